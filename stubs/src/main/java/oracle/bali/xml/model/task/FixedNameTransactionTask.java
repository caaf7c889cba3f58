// Stand-in for the XML editor's model task: runs inside the model's transaction, opening one when
// none is open.
package oracle.bali.xml.model.task;

import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;

public abstract class FixedNameTransactionTask
{
  public FixedNameTransactionTask(String name)
  {
    _name = name;
  }

  public void run(AbstractModel model)
  {
    XmlModel xmlModel = (XmlModel)model;
    xmlModel.startTransaction(_name);
    try
    {
      performTask(model);
      xmlModel.commitTransaction();
    }
    catch (RuntimeException e)
    {
      xmlModel.rollbackTransaction();
      throw e;
    }
  }

  protected abstract void performTask(AbstractModel model);

  private final String _name;
}
