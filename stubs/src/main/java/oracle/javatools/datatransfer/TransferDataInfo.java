// Stand-in for one offered form of dragged data.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;

public abstract class TransferDataInfo
{
  public static final String METADATA_LONG_DESCRIPTION = "long-description";
  public static final String METADATA_MEDIUM_DESCRIPTION = "medium-description";
  public static final String METADATA_ICON = "icon";

  public abstract Object getData(FetchMode mode, boolean asReference) throws IOException;

  public abstract DataFlavor getDataFlavor();

  public abstract Object getMetadata(Object key);

  public String getDescription()
  {
    return String.valueOf(getMetadata(METADATA_MEDIUM_DESCRIPTION));
  }

  public float getSuitabilityRank()
  {
    return 0.0F;
  }
}
