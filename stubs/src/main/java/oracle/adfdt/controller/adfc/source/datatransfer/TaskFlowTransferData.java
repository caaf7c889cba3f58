// Stand-in for the data of a task flow dragged from the project.
package oracle.adfdt.controller.adfc.source.datatransfer;

import java.util.Map;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlowType;

public class TaskFlowTransferData
{
  /**
   * Takes the dragged task flow's document reference and what its definition declares.
   */
  public TaskFlowTransferData(String documentReference, BoundedTaskFlow taskFlow)
  {
    _documentReference = documentReference;
    _taskFlowId = taskFlow.getId();
    _usesPageFragments = taskFlow.usesPageFragments();
    _inputParameters = taskFlow.getInputParameters();
  }

  public String getDocumentReference()
  {
    return _documentReference;
  }

  public String getTaskFlowId()
  {
    return _taskFlowId;
  }

  public BoundedTaskFlowType getBoundedTaskFlowType()
  {
    return BoundedTaskFlowType.TASK_FLOW_DEFINITION;
  }

  public boolean usesPageFragments()
  {
    return _usesPageFragments;
  }

  public Map<String, String> getInputParameters()
  {
    return _inputParameters;
  }

  private final String _documentReference;
  private final String _taskFlowId;
  private final boolean _usesPageFragments;
  private final Map<String, String> _inputParameters;
}
