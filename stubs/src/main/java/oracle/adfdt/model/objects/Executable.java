// Stand-in for a page definition executable: one element of a page definition file.
package oracle.adfdt.model.objects;

import oracle.adf.controller.internal.dtrt.binding.DTTaskFlowBinding;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class Executable
{
  public Executable(XMLSourceNode node, Element element)
  {
    _node = node;
    _element = element;
  }

  /**
   * @return a task flow binding for a taskFlow element of the controller binding namespace, else
   * a plain executable.
   */
  public static Executable wrap(XMLSourceNode node, Element element)
  {
    if (DTTaskFlowBinding.NAMESPACE.equals(element.getNamespaceURI())
        && "taskFlow".equals(DomUtils.getLocalName(element)))
      return new DTTaskFlowBinding(node, element);
    return new Executable(node, element);
  }

  public Element getElement()
  {
    return _element;
  }

  public String getId()
  {
    return _element.getAttribute("id");
  }

  public String getNameSpaceUrl()
  {
    return _element.getNamespaceURI();
  }

  public String getXMLElementTag()
  {
    return DomUtils.getLocalName(_element);
  }

  protected void setAttribute(String name, String value)
  {
    _element.setAttribute(name, value);
    _node.markChanged();
  }

  private final XMLSourceNode _node;
  private final Element _element;
}
