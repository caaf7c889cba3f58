// Stand-in for a plugin that turns the infos of one flavor into further infos.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class AbstractTransformingDataTransferPlugin implements DataTransferPlugin
{
  public void augment(AugmentableTransferable trans)
  {
    List<TransferDataInfo> sourceInfos = new ArrayList<TransferDataInfo>();
    for (TransferDataInfo info : trans.getTransferDataInfos())
    {
      if (getSourceFlavor().equals(info.getDataFlavor()))
        sourceInfos.add(info);
    }
    if (!sourceInfos.isEmpty())
      augmentImpl(trans, sourceInfos);
  }

  protected abstract void augmentImpl(AugmentableTransferable trans,
                                      @SuppressWarnings("rawtypes") Collection sourceDataInfos);

  protected abstract DataFlavor getSourceFlavor();
}
