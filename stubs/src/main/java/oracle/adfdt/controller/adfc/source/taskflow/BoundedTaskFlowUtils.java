// Stand-in for the controller's task flow lookup.
package oracle.adfdt.controller.adfc.source.taskflow;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.Context;
import oracle.ide.model.Node;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class BoundedTaskFlowUtils
{
  /**
   * @return the task-flow-definition of that id in the document under the web root, or null.
   */
  public static BoundedTaskFlow resolveBoundedTaskFlow(Context context, String documentReference, String id)
  {
    Node node = context.getProject().findWebNode(documentReference);
    if (!(node instanceof XMLSourceNode))
      return null;
    Document document = ((XMLSourceNode)node).getDocument();
    for (Element definition : DomUtils.getChildElements(document.getDocumentElement(), "task-flow-definition"))
    {
      if (definition.getAttribute("id").equals(id))
        return new BoundedTaskFlow(context.getProject(), (XMLSourceNode)node, definition);
    }
    return null;
  }
}
