// Stand-in for an application's page definition usage entry.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class PageDefinitionUsage
{
  PageDefinitionUsage(Element element)
  {
    _element = element;
  }

  public String getId()
  {
    return _element.getAttribute("id");
  }

  private final Element _element;
}
