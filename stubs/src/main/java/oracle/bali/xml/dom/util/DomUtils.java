// Stand-in for the XML editor's DOM helpers.
package oracle.bali.xml.dom.util;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class DomUtils
{
  public static boolean isElement(Node node)
  {
    return node != null && node.getNodeType() == Node.ELEMENT_NODE;
  }

  public static String getLocalName(Node node)
  {
    return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
  }

  /**
   * @return the child elements of that local name, or all child elements for a null name.
   */
  public static List<Element> getChildElements(Node parent, String localName)
  {
    List<Element> children = new ArrayList<Element>();
    for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling())
    {
      if (isElement(child) && (localName == null || localName.equals(getLocalName(child))))
        children.add((Element)child);
    }
    return children;
  }

  public static Element getChildElement(Node parent, String localName)
  {
    List<Element> children = getChildElements(parent, localName);
    return children.isEmpty() ? null : children.get(0);
  }

  /**
   * @return the trimmed text of the first child element of that name, or null without one.
   */
  public static String getChildText(Node parent, String localName)
  {
    Element child = getChildElement(parent, localName);
    return child == null ? null : child.getTextContent().trim();
  }

  /**
   * Makes an element in the parent's namespace and with its prefix, not yet attached.
   */
  public static Element createSibling(Element parent, String localName)
  {
    String prefix = parent.getPrefix();
    return parent.getOwnerDocument().createElementNS(parent.getNamespaceURI(),
                                                     prefix == null ? localName : prefix + ":" + localName);
  }

  /**
   * @return the child element of that name, appended first when there is none.
   */
  public static Element findOrAppendChild(Element parent, String localName)
  {
    Element child = getChildElement(parent, localName);
    if (child == null)
      child = (Element)parent.appendChild(createSibling(parent, localName));
    return child;
  }

  /**
   * @return whether the element declares that namespace on itself.
   */
  public static boolean declaresNamespace(Element element, String namespace)
  {
    if (element == null)
      return false;
    org.w3c.dom.NamedNodeMap attributes = element.getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
    {
      Node attribute = attributes.item(i);
      if ("http://www.w3.org/2000/xmlns/".equals(attribute.getNamespaceURI())
          && namespace.equals(attribute.getNodeValue()))
        return true;
    }
    return false;
  }
}
