// Stand-in for a managed-bean element of faces-config.xml or adfc-config.xml.
package oracle.jdeveloper.faces.model.managedBean;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class ManagedBean
{
  public ManagedBean(Element element)
  {
    _element = element;
  }

  public Element getElement()
  {
    return _element;
  }

  public String getManagedBeanName()
  {
    return DomUtils.getChildText(_element, "managed-bean-name");
  }

  public String getManagedBeanClass()
  {
    return DomUtils.getChildText(_element, "managed-bean-class");
  }

  public String getManagedBeanScope()
  {
    return DomUtils.getChildText(_element, "managed-bean-scope");
  }

  private final Element _element;
}
