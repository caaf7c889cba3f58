// Stand-in for a task flow's data-control-scope element.
package oracle.adfdt.controller.adfc.source.taskflow;

import oracle.adfdt.controller.adfc.source.model.ModelElement;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class DataControlScope extends ModelElement
{
  public DataControlScope(Element element)
  {
    super(element);
  }

  /**
   * @return the shared element's text, or null when the scope is not shared.
   */
  public String getShared()
  {
    return DomUtils.getChildText(getElement(), "shared");
  }
}
