/*
 * Audits rich goButton and goLink elements whose destination URL names a bounded task flow, and
 * reports the shared-datacontrol rule when that task flow declares a shared data control scope.
 * The document-level enter sets a flag when the document is a supported ADF Faces node with the
 * rich grammar loaded. The element-level enter checks that flag first, and exit clears it.
 */
package oracle.adfdtinternal.view.rich.region.audit;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.DataControlScope;
import oracle.adfdt.view.common.binding.utils.Two;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.adfdtinternal.view.rich.region.util.TaskflowUtils;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.extension.ExtensionResource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Analyzer for region elements.
 */
public class RegionAnalyzer extends Analyzer
{

  public RegionAnalyzer() 
  {
    super();
  }

  @Override
  public void enter(AuditContext ctxt, Element elem)
  {
    // The flag is set by the document-level enter, so element checks depend on that callback
    // having run first for the same document.
    if (!_isAdfFacesLoaded) 
    {
      return;
    }

    if (!"http://xmlns.oracle.com/adf/faces/rich".equals(elem.getNamespaceURI()))
    {
      return;
    }
    Context ideContext = ctxt.getIdeContext();
    if ("goButton".equals(elem.getLocalName()) || "goLink".equals(elem.getLocalName()))
    {
      String dest = elem.getAttributeNS(null, "destination");
      // An absent or empty destination is skipped before any URL parsing.
      if (dest == null || "".equals(dest))
      {
        return;
      }
      // A null result means the destination does not identify a task flow. Otherwise the pair's
      // two strings are passed as they are to the task flow lookup.
      Two<String, String> taskflowInfo = TaskflowUtils.getTaskflowIdFromUrl(dest);
      if (taskflowInfo != null)
      {
        BoundedTaskFlow taskflow = RegionUtils.getBoundedTaskFlow(
            ideContext, taskflowInfo.getOne(), taskflowInfo.getTwo());
        if (taskflow != null)
        {
          DataControlScope dataControlScope = taskflow.getDataControlScope();
          if (dataControlScope != null)
          {
            // Any non-null shared setting triggers the report, whatever its value. A scope with no
            // shared setting passes.
            if (dataControlScope.getShared() != null)
            {
              ctxt.report(_sharedDataControlRule, elem);
            }
          }
        }
      }
    }
  }

  @Override
  public void enter(AuditContext ctxt, Document document)
  {
    Context ideContext = ctxt.getIdeContext();
    if (ADFFacesDTUtils.isSupportedNode(ideContext, ctxt.getModel().getNode()))
    {
      XmlContext xmlContext = XMLSourceNode.getXmlContext(ideContext);
      _isAdfFacesLoaded = XMLUtils.containsGrammarForNamespace(xmlContext, "http://xmlns.oracle.com/adf/faces/rich");
    }
    else
    {
      _isAdfFacesLoaded = false;
    }
  }

  @Override
  public void exit(AuditContext ctxt, Document document)
  {
    _isAdfFacesLoaded = false;
  }

  @ExtensionResource("shared-datacontrol") 
  private Rule _sharedDataControlRule;
  
  /**
   * Carries state between the document and element callbacks, and is reset at exit so a true value
   * never carries over into the next document.
   */
  private boolean _isAdfFacesLoaded = false;
}
