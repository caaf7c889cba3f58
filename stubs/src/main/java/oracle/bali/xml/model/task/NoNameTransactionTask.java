// Stand-in for the XML editor's unnamed model task.
package oracle.bali.xml.model.task;

public abstract class NoNameTransactionTask extends FixedNameTransactionTask
{
  public NoNameTransactionTask()
  {
    super(null);
  }
}
