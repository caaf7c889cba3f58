// Stand-in for a context's data transfer plugin registry.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;

public class DataTransferPluginRegistry
{
  public void registerFactory(DataTransferPluginFactory factory)
  {
    _factories.add(factory);
  }

  public List<DataTransferPluginFactory> getFactories()
  {
    return _factories;
  }

  /**
   * Lets a plugin of every registered factory augment the dragged data.
   */
  public void augment(AugmentableTransferable trans)
  {
    for (DataTransferPluginFactory factory : _factories)
      factory.createPlugin(trans).augment(trans);
  }

  private final List<DataTransferPluginFactory> _factories = new ArrayList<DataTransferPluginFactory>();
}
