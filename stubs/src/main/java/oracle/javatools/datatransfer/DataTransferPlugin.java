// Stand-in for a data transfer plugin.
package oracle.javatools.datatransfer;

public interface DataTransferPlugin
{
  void augment(AugmentableTransferable trans);
}
