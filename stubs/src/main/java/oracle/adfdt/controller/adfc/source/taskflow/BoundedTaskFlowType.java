// Stand-in for the kinds of bounded task flow documents.
package oracle.adfdt.controller.adfc.source.taskflow;

public enum BoundedTaskFlowType
{
  TASK_FLOW_DEFINITION,
  TASK_FLOW_TEMPLATE
}
