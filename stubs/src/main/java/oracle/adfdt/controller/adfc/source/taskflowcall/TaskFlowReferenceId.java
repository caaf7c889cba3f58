// Stand-in for a task flow reference's id element.
package oracle.adfdt.controller.adfc.source.taskflowcall;

import oracle.adfdt.controller.adfc.source.model.ModelElement;

import org.w3c.dom.Element;

public class TaskFlowReferenceId extends ModelElement
{
  public TaskFlowReferenceId(Element element)
  {
    super(element);
  }
}
