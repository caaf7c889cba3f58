package oracle.adfdtinternal.view.rich.region.action;

import java.util.Collections;
import java.util.List;

import javax.swing.Action;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.ContextualActionProvider2;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A ContextualActionProvider for the rich region component.
 */
public class RegionActionProvider extends ContextualActionProvider2
{

  @Override
  public List<Action> getContextualActions(Param param)
  {
    // If the currently selected node is a rich region component, return one
    // additional action - go to task flow.
    Node node = param.getNode();
    JDevXmlContext jdevXmlContext = (JDevXmlContext)param.getContext();

    // Only an element named region in the ADF Faces rich namespace qualifies. Any other node,
    // including a region in another namespace, gets an empty list.
    if (DomUtils.isElement(node)
        && "region".equals(DomUtils.getLocalName(node))
        && "http://xmlns.oracle.com/adf/faces/rich".equals(node.getNamespaceURI()))
    {
      Element regionElem = (Element)node;
      // Verify that the element references a valid bounded task flow.
      BoundedTaskFlow taskflow = RegionUtils.resolveBoundedTaskflow(jdevXmlContext, regionElem);
      // The action is offered only when the region already resolves to a bounded task flow, so the
      // menu never shows an entry that could not navigate.
      if (taskflow != null)
      {
        Action gotoTaskflow = new GoToTaskflowAction(jdevXmlContext, regionElem);
        return Collections.singletonList(gotoTaskflow);
      }
      else
      {
        return Collections.emptyList();
      }
   }

    return Collections.emptyList();
  }

}
