// Stand-in for the data transfer's abort signal.
package oracle.javatools.datatransfer;

import java.io.IOException;

public class TransferAbortedException extends IOException
{
  public TransferAbortedException()
  {
  }
}
