// Stand-in for the rich components' XML helpers.
package oracle.adfdtinternal.view.rich;

import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLUtils
{
  /**
   * @return the first element from root on, in document order, with that id, or null
   */
  public static Element findFirstById(TreeTraversal traversal, Element root, String id)
  {
    for (Node node = root; node != null; node = traversal.getNextNode(node, root))
    {
      if (DomUtils.isElement(node) && id.equals(((Element)node).getAttribute("id")))
        return (Element)node;
    }
    return null;
  }

  /**
   * @return whether the context's document declares that namespace on its root
   */
  public static boolean containsGrammarForNamespace(XmlContext context, String namespace)
  {
    return DomUtils.declaresNamespace(context.getModel().getDocument().getDocumentElement(), namespace);
  }
}
