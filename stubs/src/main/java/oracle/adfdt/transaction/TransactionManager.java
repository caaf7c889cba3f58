// Stand-in for a binding model document's transaction manager: runs the task and marks the
// document changed.
package oracle.adfdt.transaction;

import oracle.ide.model.Node;

public class TransactionManager
{
  public TransactionManager(Node node)
  {
    _node = node;
  }

  public void runTaskUnderTransaction(String name, Task task)
  {
    task.run();
    _node.markChanged();
  }

  public Object fetchUnderTransaction(String name, FetchingTask task)
  {
    Object result = task.run();
    _node.markChanged();
    return result;
  }

  public Object fetchUnderReadLock(FetchingTask task)
  {
    return task.run();
  }

  private final Node _node;
}
