// Stand-in for an application's runtime binding factory entry.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class Factory
{
  Factory(Element element)
  {
    _element = element;
  }

  Element getElement()
  {
    return _element;
  }

  public void setNameSpace(String nameSpace)
  {
    _element.setAttribute("nameSpace", nameSpace);
  }

  public void setClassName(String className)
  {
    _element.setAttribute("className", className);
  }

  private final Element _element;
}
