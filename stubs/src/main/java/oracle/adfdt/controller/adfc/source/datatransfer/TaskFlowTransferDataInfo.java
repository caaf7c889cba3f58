// Stand-in for the source info of a dragged task flow.
package oracle.adfdt.controller.adfc.source.datatransfer;

import java.awt.datatransfer.DataFlavor;

import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

public class TaskFlowTransferDataInfo extends TransferDataInfo
{
  public TaskFlowTransferDataInfo(TaskFlowTransferData data)
  {
    _data = data;
  }

  @Override
  public Object getData(FetchMode mode, boolean asReference)
  {
    return _data;
  }

  @Override
  public DataFlavor getDataFlavor()
  {
    return AdfcDataTransferConstants.TASK_FLOW_TRANSFER_DATA_FLAVOR;
  }

  @Override
  public Object getMetadata(Object key)
  {
    return METADATA_MEDIUM_DESCRIPTION.equals(key) ? _data.getTaskFlowId() : null;
  }

  private final TaskFlowTransferData _data;
}
