// Stand-in for the rich components' id helpers.
package oracle.adfdtinternal.view.rich;

import java.util.HashSet;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ADFFacesUtils
{
  /**
   * @return every id attribute value in the model's document
   */
  public static Set<String> gatherIds(AbstractModel model, boolean includeAll)
  {
    Set<String> ids = new HashSet<String>();
    for (Node node = model.getDocument().getDocumentElement(); node != null;
         node = model.getTreeTraversal().getNextNode(node))
    {
      if (DomUtils.isElement(node) && ((Element)node).hasAttribute("id"))
        ids.add(((Element)node).getAttribute("id"));
    }
    return ids;
  }

  public static String generateIdPrefix(AbstractModel model)
  {
    return "";
  }

  /**
   * @return the prefix, the element name's first letter and capitals lowercased, and the lowest
   * n from 1 that gives an unused id: r1 for a region, cl1 for a commandLink
   */
  public static String generateName(Set<String> ids, String prefix, Element element)
  {
    String name = DomUtils.getLocalName(element);
    StringBuilder base = new StringBuilder(prefix).append(Character.toLowerCase(name.charAt(0)));
    for (char c : name.substring(1).toCharArray())
    {
      if (Character.isUpperCase(c))
        base.append(Character.toLowerCase(c));
    }
    int n = 1;
    while (ids.contains(base.toString() + n))
      n++;
    return base.toString() + n;
  }
}
