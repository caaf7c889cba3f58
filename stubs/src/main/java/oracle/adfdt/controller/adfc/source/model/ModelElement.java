// Stand-in for the controller model's base object: one element of a task flow file.
package oracle.adfdt.controller.adfc.source.model;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class ModelElement
{
  public ModelElement(Element element)
  {
    _element = element;
  }

  public Element getElement()
  {
    return _element;
  }

  public void setValue(String value)
  {
    _element.setTextContent(value);
  }

  /**
   * Makes a child element of that name in this element's namespace, not yet attached.
   */
  protected Element createChild(String localName)
  {
    return DomUtils.createSibling(_element, localName);
  }

  private final Element _element;
}
