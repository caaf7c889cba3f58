// Stand-in for dragged data that plugins may add further forms to.
package oracle.javatools.datatransfer;

import java.util.ArrayList;
import java.util.List;

public class AugmentableTransferable
{
  public AugmentableTransferable(TransferDataInfo sourceInfo)
  {
    _infos.add(sourceInfo);
  }

  public void augment(TransferDataInfo info)
  {
    _infos.add(info);
  }

  public List<TransferDataInfo> getTransferDataInfos()
  {
    return new ArrayList<TransferDataInfo>(_infos);
  }

  private final List<TransferDataInfo> _infos = new ArrayList<TransferDataInfo>();
}
