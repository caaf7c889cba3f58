/*
 * Builds the XML fragment for a dynamic region that shows a dragged task flow, and offers it to
 * the IDE's transfer framework as a document fragment flavor. A standard, non-reference fetch
 * starts the work. It first fetches the enclosing task flow data and checks that its artifacts can
 * be created. It then asks the user for a managed bean and adds dynamic region code for the task
 * flow to that bean's Java source. That Java edit is attached to the view document's current
 * transaction. Finally it creates a dynamicRegion element bound to the bean, and caches the
 * fragment once creation succeeds.
 */
package oracle.adfdtinternal.view.rich.region.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.undo.UndoableEdit;

import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.rich.region.util.RegionCreationUtil;
import oracle.adfdt.view.ui.editor.ManagedBeanPicker;
import oracle.adfdtinternal.view.rich.region.RegionConstants;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.adfdtinternal.view.rich.region.util.DynamicRegionUtils;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferAbortedException;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;

import org.w3c.dom.DocumentFragment;

public class DynamicRegionDocFragInfo extends TransferDataInfo
{
  /**
   * Creates a new DynamicRegionDocFragInfo.
   * @param jdevDtContext
   * @param taskFlow
   * @param taskFlowTransferDataInfo 
   */
  public DynamicRegionDocFragInfo(final JDevDesignTimeContext jdevDtContext, final TaskFlowTransferData taskFlow,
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
    // Fixed rank of 5.0, the same value the region and dynamic region link transferables in this
    // package report.
    return 5.0F;
  }

  /**
   * @return metadata
   * @see DataTransferable#getMetadata(Object)
   */
  public Object getMetadata(Object key)
  {
    // The long and the medium description keys both map to the same text from getDescription.
    if (METADATA_LONG_DESCRIPTION.equals(key))
      return getDescription();
    if (METADATA_MEDIUM_DESCRIPTION.equals(key))
      return getDescription();
    // Either XML key query answers with a one-element list holding the region element key, so the
    // drop is treated as inserting a region.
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
      // The fragment is built only for a standard fetch of the real data; any other mode, or a
      // reference request, gets null.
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
    return RegionResources.getResource("TRANSFER_DYN_RGN_DOC_FRAG_DESC", _taskFlow.getTaskFlowId());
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
    // Only a successful build is cached. Every early return of null leaves the field unset, so a
    // later call runs the whole sequence again, including the bean dialog.
    if (_dynamicRegionFragment == null)
    {
      try
      {
        // The result is discarded: the enclosing task flow data is fetched as a reference only for
        // its effect before anything is written for the region.
        _taskFlowTransferDataInfo.getData(FetchMode.STANDARD, true);
        // Can throw CancelCreationException, which is handled by the first catch below.
        _jdevDtContext.checkForArtifactCreation();
      }
      catch (final CancelCreationException cce)
      {
        // Every failure path in this block rolls back all design-time transactions before
        // returning null, so no partial task flow work is left behind.
        _jdevDtContext.rollbackAllTransactions();
        if (cce.needsToDisplayWarning())
          MessageDialog.error(Ide.getMainWindow(), cce.getWarningMessage(), "Could Not Creat Dynamic Region", null);
        return null;
      }
      catch (final TransferAbortedException tae)
      {
        _jdevDtContext.rollbackAllTransactions();
        return null;
      }
      catch (final Exception e)
      {
        _jdevDtContext.rollbackAllTransactions();
        _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        return null;
      }

      final String title = RegionResources.getResource("DIALOG_DYN_RGN_TITLE");
      final String desc = RegionResources.getResource("DIALOG_DYN_RGN_DESC");
      final JDevXmlContext jdevXmlContext = (JDevXmlContext) _jdevDtContext.getXmlContext();
      // The filter rejects classes that DynamicRegionUtils already treats as dynamic region beans,
      // so those never appear in the picker.
      final ManagedBeanPicker.Filter mbFilter = new ManagedBeanPicker.Filter()
      {
        public boolean acceptBean(final ManagedBean mb, final SourceClass sourceClass)
        {
          if (DynamicRegionUtils.isDynamicRegionBean(sourceClass))
            return false;
          return true;
        }
      };
      // A null bean ends construction with null before any Java source has been edited.
      final ManagedBean mBean = RegionUtils.getManagedBeanFromUser(jdevXmlContext, title, desc, mbFilter);

      if (mBean == null)
        return null;
        
      final String taskFlowId = RegionUtils.constructTaskFlowId(_taskFlow);
      // The region's value expression is derived from the chosen bean's name and scope, not from
      // its class.
      final String expr = DynamicRegionUtils.generateDynamicRegionExpression(mBean.getManagedBeanName(), mBean.getManagedBeanScope());

      final String className = mBean.getManagedBeanClass();
      // The bean's class name is resolved to a SourceClass through the Java manager of the design
      // context's project.
      JavaManager javaManager = JavaManager.getJavaManager(_jdevDtContext.getIdeContext().getProject());
      SourceClass sourceClass = javaManager.getSourceClass(className);
      
      // The edit that adds the dynamic region code for this task flow id to the bean's source; a
      // null edit means nothing was written and construction stops with an error dialog.
      final UndoableEdit edit = DynamicRegionUtils.createDynamicRegion(sourceClass, taskFlowId);
      
      if (edit == null)
      {
        MessageDialog.error(Ide.getMainWindow(), "The managed bean could not be written to.", "Could Not Write To Managed Bean", null);
        return null;
      }
      TransactionToken token = null;
      XmlContext viewXmlContext = _jdevDtContext.getXmlContext();
      XmlModel viewModel =  viewXmlContext.getModel();
      // The transaction token is read under the view model's read lock, which the finally releases
      // even if the read throws.
      viewModel.acquireReadLock();
      try
      {
        token = viewXmlContext.getTransactionToken();
      }
      finally
      {
        viewModel.releaseReadLock();
      }
      
      // Only when the view has an open transaction is the Java edit registered with the mediator,
      // keyed by the IDE node for the bean's source file.
      if (token != null)
      {
        final TransactionMediator transMediator = TransactionMediator.getInstance();
        try
        {
          final Node node = NodeFactory.findOrCreate(sourceClass.getOwningSourceFile().getURL());
          transMediator.addEdit(token, node, edit);
        }
        catch (Exception e)
        {
          _LOGGER.log(Level.SEVERE, e.getMessage(), e);
          // A failure here is logged and rethrown unchecked instead of returning null.
          throw new RuntimeException(e); // programming error
        }
      }
      
      try {
        // The element is created with the local name dynamicRegion, with the bean expression as
        // its value and no extra attributes.
        _dynamicRegionFragment = RegionCreationUtil.createRegion(_jdevDtContext, "dynamicRegion", expr, Collections.<String, String> emptyMap());
      } 
      catch (final CancelCreationException cce)
      {
        // Unlike the first block, the warning dialog is shown before the rollback here.
        if (cce.needsToDisplayWarning())
          MessageDialog.error(Ide.getMainWindow(), cce.getWarningMessage(), "Could Not Create Region", null);
        _jdevDtContext.rollbackAllTransactions();
        return null;
      }
    }
    return _dynamicRegionFragment;
  }

  private static final Logger _LOGGER = Logger.getLogger(DynamicRegionDocFragInfo.class.getName());

  /**
   * Holds the built fragment; it stays null until a build succeeds.
   */
  private DocumentFragment _dynamicRegionFragment;

  private final JDevDesignTimeContext _jdevDtContext;
  private final TaskFlowTransferData _taskFlow;
  /**
   * The enclosing transfer for the task flow itself, fetched before this fragment is built.
   */
  private final TransferDataInfo _taskFlowTransferDataInfo;
}
