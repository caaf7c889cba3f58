// Stand-in for a control-flow-rule element.
package oracle.adfdt.controller.adfc.source.controlflow;

import oracle.adfdt.controller.adfc.source.model.ModelElement;

import org.w3c.dom.Element;

public class ControlFlowRule extends ModelElement
{
  public ControlFlowRule(Element element)
  {
    super(element);
  }

  public XxxActivityId createFromActivityId()
  {
    return new XxxActivityId(createChild("from-activity-id"));
  }

  public void setFromActivityId(XxxActivityId id)
  {
    getElement().appendChild(id.getElement());
  }

  public ControlFlowCase createControlFlowCase()
  {
    return new ControlFlowCase(createChild("control-flow-case"));
  }

  public void addControlFlowCase(ControlFlowCase flowCase)
  {
    getElement().appendChild(flowCase.getElement());
  }
}
