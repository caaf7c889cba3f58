// Stand-in for a task-flow-call activity.
package oracle.adfdt.controller.adfc.source.taskflowcall;

import oracle.adfdt.controller.adfc.source.activity.Activity;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;

import org.w3c.dom.Element;

public class TaskFlowCall extends Activity
{
  public TaskFlowCall(TaskFlow taskFlow, Element element)
  {
    super(taskFlow, element);
  }

  public TaskFlowReference createTaskFlowReference()
  {
    return new TaskFlowReference(createChild("task-flow-reference"));
  }

  public void setTaskFlowReference(TaskFlowReference reference)
  {
    getElement().appendChild(reference.getElement());
  }
}
