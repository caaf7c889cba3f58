// Stand-in for an activity element of a task flow.
package oracle.adfdt.controller.adfc.source.activity;

import oracle.adfdt.controller.adfc.source.model.ModelElement;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;

import org.w3c.dom.Element;

public class Activity extends ModelElement
{
  public Activity(TaskFlow taskFlow, Element element)
  {
    super(element);
    _taskFlow = taskFlow;
  }

  public String getId()
  {
    return getElement().getAttribute("id");
  }

  public void setId(String id)
  {
    getElement().setAttribute("id", id);
  }

  public TaskFlow getContainingTaskFlow()
  {
    return _taskFlow;
  }

  private final TaskFlow _taskFlow;
}
