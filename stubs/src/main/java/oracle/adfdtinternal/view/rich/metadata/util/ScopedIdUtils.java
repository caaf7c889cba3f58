// Stand-in for the rich components' relative id helper.
package oracle.adfdtinternal.view.rich.metadata.util;

import java.util.Arrays;
import java.util.List;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ScopedIdUtils
{
  /**
   * @return the target's id when both elements sit in one naming container, else null
   */
  public static String calculateRelativePath(XmlContext context, JspMetadataResolver resolver, Element from,
                                             Element to)
  {
    if (_namingContainer(from) != _namingContainer(to))
      return null;
    String id = to.getAttribute("id");
    return id.isEmpty() ? null : id;
  }

  private static Node _namingContainer(Element element)
  {
    for (Node parent = element.getParentNode(); parent != null; parent = parent.getParentNode())
    {
      if (DomUtils.isElement(parent) && ADFFacesDTUtils.RICH_NAMESPACE.equals(parent.getNamespaceURI())
          && _NAMING_CONTAINERS.contains(DomUtils.getLocalName(parent)))
        return parent;
    }
    return null;
  }

  private static final List<String> _NAMING_CONTAINERS =
    Arrays.asList("region", "subform", "table", "treeTable", "tree", "iterator", "pageTemplate",
                  "declarativeComponent", "navigationPane", "panelCollection");
}
