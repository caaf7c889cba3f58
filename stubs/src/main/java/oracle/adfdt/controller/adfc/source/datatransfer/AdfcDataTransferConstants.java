// Stand-in for the controller's data transfer flavors.
package oracle.adfdt.controller.adfc.source.datatransfer;

import java.awt.datatransfer.DataFlavor;

public class AdfcDataTransferConstants
{
  public static final DataFlavor TASK_FLOW_TRANSFER_DATA_FLAVOR =
    new DataFlavor(TaskFlowTransferData.class, "Task Flow");
}
