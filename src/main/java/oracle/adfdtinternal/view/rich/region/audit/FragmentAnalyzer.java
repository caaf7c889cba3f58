package oracle.adfdtinternal.view.rich.region.audit;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNodeUtils;
import oracle.adfdtinternal.view.rich.fragment.FragmentSourceNode;
import oracle.ide.model.Node;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;
import oracle.jdevimpl.audit.xml.XmlModelAdapter;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * An analyzer that checks whether the JSF document fragment has a
 * single top-level component. We do not validate other content
 * such as jsp directives, imports, taglibs or scripting elements.
 */
public class FragmentAnalyzer extends Analyzer
{

  public FragmentAnalyzer()
  {
    super();
  }

  /**
   * Check whether the fragment has a single root.
   * @param auctxt the audit context
   * @param document the fragment document
   */
  @Override
  public void enter(AuditContext auctxt, Document document)
  {
    // Only apply to fragments and ADF 
    Node node = auctxt.getModelAdapter().getNode();
    // The single-root rule applies only to fragment files.
    if (!(node instanceof FragmentSourceNode))
    {
      return;
    }
    // The rule applies only in projects with an ADF controller configuration under WEB-INF. This
    // is the same condition that enables the exclusive backing bean scope feature.
    if (AdfcConfigNodeUtils.findWebInfAdfcConfigNode(auctxt.getProject()) == null)
    {
      return;
    }
    // Check whether the fragment has a single faces component at the root.
    Element documentElem = document.getDocumentElement();
    // A document with no root element has nothing to check.
    if (documentElem == null)
    {
      return;
    }
    XmlModelAdapter adapter = (XmlModelAdapter)auctxt.getModel();
    JspMetadataResolver resolver = (JspMetadataResolver)adapter.getXmlModel().getXmlMetadataResolver();
    boolean foundFirstFacesComponent = false;
    // Only direct children of the root are examined. Components nested deeper are never counted.
    for (org.w3c.dom.Node elem = documentElem.getFirstChild();
         elem != null;
         elem = elem.getNextSibling())
    {
      // Find top element with namespace not equal to JSP page.
      if (org.w3c.dom.Node.ELEMENT_NODE != elem.getNodeType() 
       || "http://java.sun.com/JSP/Page".equals(elem.getNamespaceURI()))
      {
        // Text, comments and JSP namespace elements such as directives are skipped so they never
        // count as a root.
        continue;
      }
      if (resolver.isFacesUIComponent(elem))
       {
         // The first faces component is accepted and each later one is reported. Three top-level
         // components therefore produce two reports.
         if (foundFirstFacesComponent)
         {
           // Report multiple top-level faces component. That is an error.
           auctxt.report(_singleRootInFragment, elem);
         }
         foundFirstFacesComponent = true;
       }
    }
  }

  @ExtensionResource("single-root-in-fragment") 
  private Rule _singleRootInFragment;
  
  /** 
   * A Transform that wraps the components in a panelGroupLayout.
   */
  public static class FixSingleRootInFragmentTransform extends Transform
  {
    public FixSingleRootInFragmentTransform()
    {
      super(new XmlTransformAdapter());
    }
    
    @Override
    public void apply(XmlTransformContext ctx, Element element) throws Exception
    {
      // Create a panelGroupLayout element and move top level nodes into it.
      Document document = element.getOwnerDocument();
      Element panelGroupLayoutElem = document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", "panelGroupLayout");
      // The reported element is a top-level component, so its parent is the document root.
      Element documentElement = (Element)element.getParentNode();
      org.w3c.dom.Node elem = documentElement.getFirstChild();
      while (elem != null)
      {
        // The next sibling is read before removal, because a removed node no longer has siblings.
        org.w3c.dom.Node nextElem = elem.getNextSibling();
        if (org.w3c.dom.Node.ELEMENT_NODE == elem.getNodeType() && 
            !"http://java.sun.com/JSP/Page".equals(elem.getNamespaceURI()))
        {
          // Each moved element is deep-copied before removal, and document order is kept. JSP
          // elements and non-element nodes stay at the root.
          panelGroupLayoutElem.appendChild(elem.cloneNode(true));
          documentElement.removeChild(elem);
        }
        elem = nextElem;
      }
      
      // Insert required namespace declarations for children of the PanelGroupLayout.
      ctx.getAdapter().getXmlModel().fixPrefixes(documentElement, panelGroupLayoutElem);
      
      // Put the PanelGroupLayout back in the document. 
      documentElement.appendChild(panelGroupLayoutElem);
    }
  }
}
