/*
 * Builds the fragment for a plain region that shows a dragged task flow, offered as a document
 * fragment flavor. A standard, non-reference fetch first fetches the enclosing task flow data as a
 * reference and then asks RegionCreationUtil for the region. Each failure rolls back all
 * design-time transactions and returns null. When a cancellation needs a warning, an error dialog
 * is also shown. The outcome is cached behind a flag that is set only when creation does not
 * throw.
 */
package oracle.adfdtinternal.view.rich.region.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.rich.region.util.RegionCreationUtil;
import oracle.adfdtinternal.view.rich.region.RegionConstants;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.ide.Ide;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferAbortedException;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;

import org.w3c.dom.DocumentFragment;

public class RegionDocFragInfo extends TransferDataInfo
{
  /**
   * Creates a new RegionDocFragInfo.
   * @param jdevDtContext
   * @param taskFlow
   * @param taskFlowTransferDataInfo (to execute before this one)
   */
  public RegionDocFragInfo(final JDevDesignTimeContext jdevDtContext, final TaskFlowTransferData taskFlow,
      final TransferDataInfo taskFlowTransferDataInfo)
  {
    _jdevDtContext = jdevDtContext;
    _taskFlow = taskFlow;
    _taskFlowTransferDataInfo = taskFlowTransferDataInfo;
  }

  /**
   * @return suitabilityRank
   * @see DataTransferable#getSuitabilityRank()
   */
  public float getSuitabilityRank()
  {
    // Fixed rank of 5.0, the same as the dynamic region transferables in this package.
    return 5.0F;
  }

  /**
   * @return metadata
   * @see DataTransferable#getMetadata(Object)
   */
  public Object getMetadata(Object key)
  {
    // The long and the medium description keys share the text from getDescription, and unknown
    // keys return null.
    if (METADATA_LONG_DESCRIPTION.equals(key))
      return getDescription();
    if (METADATA_MEDIUM_DESCRIPTION.equals(key))
      return getDescription();
    // Either XML key query gets a one-element list with the region element key.
    if ((XmlTransferUtils.FLAVOR_XMLKEY.equals(key)) || (XmlTransferUtils.KEY_XMLKEY_LIST.equals(key)))
      return Collections.singletonList(RegionConstants.REGION_XML_KEY);
    if (METADATA_ICON.equals(key))
      return OracleIcons.getIcon("jsffragment.png");
        
    // return null for unknown
    return null;
  }

  /**
   * @return data
   * @see DataTransferable#getData(FetchMode, boolean)
   */
  @Override
  public Object getData(FetchMode mode, boolean asReference) throws IOException
  {
    // check for null fetchmode, make sure users aren't trying to get reference
    if (FetchMode.STANDARD.equals(mode) && !asReference)
    {
      // The region is built only for a standard, non-reference fetch; every other request returns
      // null.
      return constructRegionDocumentFragment();
    }
        
    return null;
  }

  /**
   * @return dataFlavor
   * @see DataTransferable#getDataFlavor()
   */
  public DataFlavor getDataFlavor()
  {
    return XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT;
  }

  /**
   * @return description
   * @see oracle.javatools.datatransfer.DataInfo#getDescription()
   */
  public String getDescription()
  {
    // The description resource is formatted with the dragged task flow's id.
    return RegionResources.getResource("TRANSFER_RGN_DOC_FRAG_DESC", _taskFlow.getTaskFlowId());
  }

  /**
   * Return a textual description of this transferable.
   * @return description
   */
  @Override
  public String toString()
  {
    return getDescription();
  }
  
  protected DocumentFragment constructRegionDocumentFragment() 
  {
    // The flag is set only after createRegion returns without throwing, so a failed attempt is
    // retried on the next call. A null fragment returned without an exception is cached like any
    // other result.
    if (!_fragmentCreateAttempted)
    {
      try
      {
        // call the enclosingData first so the task flow data is fetched before the region is created.
        _taskFlowTransferDataInfo.getData(FetchMode.STANDARD, true);
        // The region is created directly from the task flow data, with no bean selection.
        _regionFragment  = RegionCreationUtil.createRegion(_jdevDtContext, _taskFlow);
        _fragmentCreateAttempted = true;
      } 
      catch (final CancelCreationException cce)
      {
        // A cancellation is rolled back before the optional warning dialog is shown.
        _jdevDtContext.rollbackAllTransactions();
        if (cce.needsToDisplayWarning())
          MessageDialog.error(Ide.getMainWindow(), 
                              cce.getWarningMessage(), "Could Not Create Region", null);
        return null;
      }
      catch (final TransferAbortedException tae)
      {
          // An aborted task flow transfer is rolled back silently, with no dialog and no logging.
          _jdevDtContext.rollbackAllTransactions();
          return null;
      }
      catch (final Exception e)
      {
        // Any other failure is rolled back and logged at SEVERE level.
        _jdevDtContext.rollbackAllTransactions();
        _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        return null;
      }
    }
    return _regionFragment;
  }

  private static final Logger _LOGGER = Logger.getLogger(RegionDocFragInfo.class.getName());

  /**
   * Meaningful only once _fragmentCreateAttempted is true.
   */
  private DocumentFragment _regionFragment;
  private boolean _fragmentCreateAttempted = false;

  private final JDevDesignTimeContext _jdevDtContext;
  private final TaskFlowTransferData _taskFlow;
  /**
   * The enclosing transfer for the task flow, which must be fetched before the region is created.
   */
  private final TransferDataInfo _taskFlowTransferDataInfo;
}
