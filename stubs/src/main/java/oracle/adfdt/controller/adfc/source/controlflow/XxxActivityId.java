// Stand-in for a control flow's from- or to-activity id element.
package oracle.adfdt.controller.adfc.source.controlflow;

import oracle.adfdt.controller.adfc.source.model.ModelElement;

import org.w3c.dom.Element;

public class XxxActivityId extends ModelElement
{
  public XxxActivityId(Element element)
  {
    super(element);
  }
}
