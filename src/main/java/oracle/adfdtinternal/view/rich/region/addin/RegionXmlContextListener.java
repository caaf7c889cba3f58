package oracle.adfdtinternal.view.rich.region.addin;

import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.binding.addin.FacesDesignTimeContext;
import oracle.adfdtinternal.view.rich.fragment.FragmentSourceNode;
import oracle.adfdtinternal.view.rich.region.action.RegionActionProvider;
import oracle.adfdtinternal.view.rich.region.transform.TaskflowToDocFragTransformFactory;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlContextSetupHook;
import oracle.ide.Context;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;

/**
 * XmlContext listener that registers various DataTransfer components.
 * <p/>
 * This listener limits region support to fragment files or pages
 * supporting JSF databinding. We do not want to enable the DataTransfer
 * artifacts for other JSPs.
 */
public class RegionXmlContextListener implements XmlContextSetupHook
{
  /**
   * Called whenever a new context is set up. Registers DataTransfer
   * components used to transform the currently selected task flow
   * to a drag-able Region source fragment.
   *
   * @param xmlContext The new XML context
   */
  @Override
  public void setup(XmlContext xmlContext)
  {
    // Only the JDeveloper context can supply an IDE context and source node. Every other context
    // gets no region support.
    if (!(xmlContext instanceof JDevXmlContext))
    {
      return;
    }
    
    JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
    Context ideContext = jdevXmlContext.createContext();
    // Only handle source nodes supported by ADF Faces.
    XMLSourceNode sourceNode = jdevXmlContext.getIdeDocument();
    // Documents that ADF Faces does not support are left untouched.
    if (!ADFFacesDTUtils.isSupportedNode(ideContext, sourceNode))
    {
      return;
    }
    // Only enable the drag artifacts for fragments or for pages
    // supporting JSF databinding.
    AbstractModel model = xmlContext.getSourceModel();
    // Fragments qualify whether or not they support databinding. Other pages qualify only if their
    // model supports JSF databinding, which keeps region dragging out of plain JSPs.
    if (sourceNode instanceof FragmentSourceNode 
        || JDevFacesBindingUtils.supportsJSFDatabinding(model))
    {
      // Register transform factory
      JDevDesignTimeContext designContext = new FacesDesignTimeContext(xmlContext);
      // Both the transform factory and the action provider are registered on this context alone.
      // They therefore apply only to the document that passed the checks above.
      DataTransferPluginRegistry registry = xmlContext.getDataTransferPluginRegistry();
      registry.registerFactory(new TaskflowToDocFragTransformFactory(designContext));
      xmlContext.registerGlobalContextualActionProvider(new RegionActionProvider());
    }
  }
}
