// Stand-in for a control-flow-case element.
package oracle.adfdt.controller.adfc.source.controlflow;

import oracle.adfdt.controller.adfc.source.model.ModelElement;

import org.w3c.dom.Element;

public class ControlFlowCase extends ModelElement
{
  public ControlFlowCase(Element element)
  {
    super(element);
  }

  public XxxActivityId createToActivityId()
  {
    return new XxxActivityId(createChild("to-activity-id"));
  }

  public void setToActivityId(XxxActivityId id)
  {
    getElement().appendChild(id.getElement());
  }

  public FromOutcome createFromOutcome()
  {
    return new FromOutcome(createChild("from-outcome"));
  }

  public void setFromOutcome(FromOutcome outcome)
  {
    getElement().appendChild(outcome.getElement());
  }
}
