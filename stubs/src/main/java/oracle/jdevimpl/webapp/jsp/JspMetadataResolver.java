// Stand-in for the JSP editor's metadata resolver.
package oracle.jdevimpl.webapp.jsp;

import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.bali.xml.metadata.XmlMetadataResolver;

import org.w3c.dom.Node;

public class JspMetadataResolver extends XmlMetadataResolver
{
  /**
   * @return whether the node is an element of the rich or the JSF HTML namespace
   */
  public boolean isFacesUIComponent(Node node)
  {
    return node.getNodeType() == Node.ELEMENT_NODE
      && (ADFFacesDTUtils.RICH_NAMESPACE.equals(node.getNamespaceURI())
          || "http://java.sun.com/jsf/html".equals(node.getNamespaceURI()));
  }
}
