// Stand-in for the binding model's transaction task.
package oracle.adfdt.transaction;

public interface Task
{
  void run();
}
