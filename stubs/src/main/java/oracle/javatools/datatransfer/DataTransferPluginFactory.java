// Stand-in for a data transfer plugin factory.
package oracle.javatools.datatransfer;

public interface DataTransferPluginFactory
{
  DataTransferPlugin createPlugin(AugmentableTransferable trans);
}
