// Stand-in for a task flow: the activities and control flow rules of adfc-config or of one
// task-flow-definition, read from and written to its file's buffer.
package oracle.adfdt.controller.adfc.source.taskflow;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.controller.adfc.source.activity.Activity;
import oracle.adfdt.controller.adfc.source.activity.ActivityType;
import oracle.adfdt.controller.adfc.source.controlflow.ControlFlowRule;
import oracle.adfdt.controller.adfc.source.model.ModelElement;
import oracle.adfdt.controller.adfc.source.taskflowcall.TaskFlowCall;
import oracle.adfdt.controller.adfc.source.view.View;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class TaskFlow extends ModelElement
{
  public static final String NAMESPACE = "http://xmlns.oracle.com/adf/controller";

  public TaskFlow(Project project, XMLSourceNode node, Element element)
  {
    super(element);
    _project = project;
    _node = node;
  }

  public String getId()
  {
    return getElement().getAttribute("id");
  }

  public Project getProject()
  {
    return _project;
  }

  public XMLSourceNode getNode()
  {
    return _node;
  }

  public List<Activity> getActivities()
  {
    List<Activity> activities = new ArrayList<Activity>();
    for (Element child : DomUtils.getChildElements(getElement(), null))
    {
      ActivityType type = ActivityType.forTagName(DomUtils.getLocalName(child));
      if (type != null)
        activities.add(_wrap(type, child));
    }
    return activities;
  }

  public List<View> getViews()
  {
    List<View> views = new ArrayList<View>();
    for (Activity activity : getActivities())
    {
      if (activity instanceof View)
        views.add((View)activity);
    }
    return views;
  }

  public Activity createActivity(ActivityType type)
  {
    return _wrap(type, createChild(type.getTagName()));
  }

  public void addActivity(Activity activity)
  {
    getElement().appendChild(activity.getElement());
  }

  public ControlFlowRule createControlFlowRule()
  {
    return new ControlFlowRule(createChild("control-flow-rule"));
  }

  public void addControlFlowRule(ControlFlowRule rule)
  {
    getElement().appendChild(rule.getElement());
  }

  private Activity _wrap(ActivityType type, Element element)
  {
    if (type == ActivityType.VIEW)
      return new View(this, element);
    if (type == ActivityType.TASK_FLOW_CALL)
      return new TaskFlowCall(this, element);
    return new Activity(this, element);
  }

  private final Project _project;
  private final XMLSourceNode _node;
}
