// Stand-in for a control flow case's from-outcome element.
package oracle.adfdt.controller.adfc.source.controlflow;

import oracle.adfdt.controller.adfc.source.model.ModelElement;

import org.w3c.dom.Element;

public class FromOutcome extends ModelElement
{
  public FromOutcome(Element element)
  {
    super(element);
  }
}
