// Stand-in for the controller runtime's task flow id, "document#id".
package oracle.adf.controller;

public class TaskFlowId
{
  public TaskFlowId(String fullyQualifiedId)
  {
    int hash = fullyQualifiedId == null ? -1 : fullyQualifiedId.indexOf('#');
    if (hash < 0)
      throw new ControllerException("Not a task flow id: " + fullyQualifiedId);
    _documentName = fullyQualifiedId.substring(0, hash);
    _localTaskFlowId = fullyQualifiedId.substring(hash + 1);
  }

  public TaskFlowId(String documentName, String localTaskFlowId)
  {
    _documentName = documentName;
    _localTaskFlowId = localTaskFlowId;
  }

  public static TaskFlowId parse(String fullyQualifiedId)
  {
    return new TaskFlowId(fullyQualifiedId);
  }

  public String getDocumentName()
  {
    return _documentName;
  }

  public String getLocalTaskFlowId()
  {
    return _localTaskFlowId;
  }

  private final String _documentName;
  private final String _localTaskFlowId;
}
