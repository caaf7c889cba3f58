/*
 * Builds a fragment holding one link component whose action calls a generated managed bean method
 * that switches an existing dynamic region to a dragged task flow. After fetching the enclosing
 * task flow data, it takes the view model's read lock. It then picks the modifiable bean whose
 * name matches the dynamic region's bean, adds the switching method to that bean's source, and
 * attaches that edit to the view's transaction. The link gets its text, action and, when the
 * matching region element is found on the page, a unique id. The region and the id are kept in
 * fields. The post-insert task this class hands out through its metadata reads those fields to add
 * the link to the region's partialTriggers.
 */
package oracle.adfdtinternal.view.rich.region.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.undo.UndoableEdit;

import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.view.common.binding.utils.JDevBindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdtinternal.view.rich.ADFFacesUtils;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.metadata.util.ScopedIdUtils;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.adfdtinternal.view.rich.region.util.DynamicRegionUtils;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.task.NoNameTransactionTask;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferAbortedException;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * Generates a link component that switches a dynamic region to a task flow.
 */
public class DynamicRegionLinkDocFragInfo extends TransferDataInfo
{
  /**
   * Creates a new DynamicRegionLinkDocFragInfo.
   * @param jdevDtContext
   * @param keyToGen
   * @param dynamicRegion
   * @param taskFlow
   * @param taskFlowTransferDataInfo 
   */
  public DynamicRegionLinkDocFragInfo(final JDevDesignTimeContext jdevDtContext, final XmlKey keyToGen,
      final DynamicRegionUtils.TaskflowIdAndManagedBeanName dynamicRegion, final TaskFlowTransferData taskFlow,
      final TransferDataInfo taskFlowTransferDataInfo)
  {
    _keyToGen = keyToGen;
    _dynamicRegion = dynamicRegion;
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
    // Fixed rank of 5.0, matching the other region transferables in this package.
    return 5.0F;
  }

  /**
   * @return metadata
   * @see DataTransferable#getMetadata(Object)
   */
  public Object getMetadata(Object key)
  {
    if (METADATA_LONG_DESCRIPTION.equals(key))
      return getDescription();
    if (METADATA_MEDIUM_DESCRIPTION.equals(key))
      return getDescription();
    if ((XmlTransferUtils.FLAVOR_XMLKEY.equals(key)) || (XmlTransferUtils.KEY_XMLKEY_LIST.equals(key)))
      return Collections.singletonList(_keyToGen);
    if (XmlTransferUtils.KEY_SUBGROUP_NAME.equals(key))
      return RegionResources.getResource("TRANSFER_DYN_RGN_GROUP");
    if (METADATA_ICON.equals(key))
      return OracleIcons.getIcon("dynamicRegionLink.png");
    if (XmlTransferUtils.KEY_TASK_TO_EXECUTE_AFTER_INSERTING_FRAGMENT.equals(key))
    {
      // A new task is returned on each query. Its work depends on _region and _linkId, which are
      // set only while the fragment is being built.
      return new FixPartialTriggersOnDynamicRegionLinkTask();
    }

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
      // Only a standard, non-reference fetch builds the link; all other requests return null.
      return constructDynamicRegionLinkDocumentFragment();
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
    // Uses the dynamic region's task flow id, not the id of the dragged task flow.
    return RegionResources.getResource("TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC", _dynamicRegion.getTaskFlowId());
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

  protected DocumentFragment constructDynamicRegionLinkDocumentFragment()
  {
    // Only a completed build is stored, so a null return leaves the field unset and a later call
    // repeats the whole sequence.
    if (_dynamicRegionLinkFragment == null)
    {
      try
      {
        // call the enclosingData to ensure the region has been created.
        _taskFlowTransferDataInfo.getData(FetchMode.STANDARD, true);
      }
      catch (final TransferAbortedException tae)
      {
        // An aborted or failed fetch of the task flow data returns null before the view model is
        // touched.
        return null;
      }
      catch (final Exception e)
      {
        _LOGGER.log(Level.SEVERE, e.getMessage(), e);
        return null;
      }

      DocumentFragment dynamicRegionLinkFragment;
      XmlContext viewXmlContext = _jdevDtContext.getXmlContext();
      // An IDE context derived from the view's XML context supplies the project for the Java
      // manager, the merged faces configuration and the ADF controller setup.
      Context ideContext = ((JDevXmlContext) viewXmlContext).createContext();
      XmlModel viewModel = _jdevDtContext.getXmlContext().getModel();
      // The read lock covers every step down to caching the fragment and is released by the
      // finally, including on the early null return.
      viewModel.acquireReadLock();
      try
      {
        final Document document = viewModel.getDocument(); // useful for creating nodes in the destination's Document context

        dynamicRegionLinkFragment = document.createDocumentFragment();
        // The region is found before anything is added, so a page without a matching region still
        // gets a link, only without an id.
        Element viewRegion = _findRegion(viewModel);
        // The method name comes from the dragged task flow's id, and the same name is used both
        // for the generated method and for the action binding.
        final String methodName = DynamicRegionUtils.generateDynamicRegionLinkMethodName(_taskFlow.getTaskFlowId());

        final JavaManager javaManager = JavaManager.getInstance(ideContext.getProject());
        ManagedBean theBean = null;

        final FacesConfig mergedConfig = FacesConfigManager.getMergedFacesConfig(ideContext);

        // The loop does not break, so if several beans share the name and are modifiable, the last
        // one in the merged configuration wins. A match whose source is not modifiable is skipped.
        for (ManagedBean mb : mergedConfig.getManagedBeans())
        {
          final String mbName = mb.getManagedBeanName();
          if (mbName != null && mbName.equals(_dynamicRegion.getManagedBeanName()))
          {
            final SourceClass source = javaManager.getSourceClass(mb.getManagedBeanClass());
            if (JDevBindingUtils.isSourceModifiable(source))
              theBean = mb;
          }
        }

        // If no modifiable bean matches, null is returned with nothing written to Java or cached.
        if (theBean == null)
          return null;

        final String taskFlowId = RegionUtils.constructTaskFlowId(_taskFlow);
        final SourceClass sourceClass = javaManager.getSourceClass(theBean.getManagedBeanClass());

        // Adds the method that switches the region to this task flow id. A null edit only skips
        // the transaction registration; the link below is still built and bound to methodName.
        final UndoableEdit edit = DynamicRegionUtils.createDynamicRegionLinkMethod(sourceClass, taskFlowId, methodName);

        if (edit != null)
        {
          TransactionToken token = null;

          // The read lock is taken a second time, nested inside the lock held since the start, and
          // released by its own finally.
          viewModel.acquireReadLock();
          try
          {
            token = viewXmlContext.getTransactionToken();
          }
          finally
          {
            viewModel.releaseReadLock();
          }

          // The Java edit is attached to the view's transaction only when a token exists; it is
          // keyed by the IDE node for the bean's source file.
          if (token != null)
          {
            final TransactionMediator transMediator = TransactionMediator.getInstance();

            try
            {
              final Node n = NodeFactory.findOrCreate(sourceClass.getOwningSourceFile().getURL());
              transMediator.addEdit(token, n, edit);
            }
            catch (Exception e)
            {
              _LOGGER.log(Level.SEVERE, e.getMessage(), e);
              // Registration failures are logged and rethrown unchecked rather than returning
              // null.
              throw new RuntimeException(e); // programming error
            }
          }
        }


        // Builds the action expression that invokes methodName on theBean.
        final String action = JDevFacesBindingUtils.createManagedBeanBinding(theBean, methodName);
        // The element is created in the destination document, with the namespace and local name of
        // the key given at construction.
        final Element component = document.createElementNS(_keyToGen.getNamespace(), _keyToGen.getLocalName());
        // The link text is the dragged task flow's id.
        component.setAttributeNS(null, "text", _taskFlow.getTaskFlowId());
        component.setAttributeNS(null, "action", action);

        dynamicRegionLinkFragment.appendChild(component);
        
        if (viewRegion != null)
        {
          // Every id already used in the view is collected so that generateName can derive a name
          // from the model's prefix that does not collide with them.
          final Set<String> ids = ADFFacesUtils.gatherIds(viewModel, true);
          
          final String prefix = ADFFacesUtils.generateIdPrefix(viewModel);
          final String commandId = ADFFacesUtils.generateName(ids, prefix, component);
  
          component.setAttributeNS(null, "id", commandId);
          
          // Recorded for FixPartialTriggersOnDynamicRegionLinkTask, which edits this element and
          // looks the link up by this id.
          _region = viewRegion;
          _linkId = commandId;
        }
        // The project's ADF controller configuration is set up before the fragment is cached.
        RegionUtils.configureForAdfController(ideContext.getProject());
        _dynamicRegionLinkFragment = dynamicRegionLinkFragment;
      }
      finally
      {
        viewModel.releaseReadLock();
      }
    }
    return _dynamicRegionLinkFragment;
  }
  
  /**
   * Scans the view document from the root element's first child, moving with the tree traversal's
   * getNextNode. It returns the first rich faces region whose value expression has a binding id
   * equal to the dynamic region's task flow id, or null when no region matches.
   */
  private Element _findRegion(AbstractModel viewModel)
  {
    Element viewRegion = null;
      
    final Document document = viewModel.getDocument();
    final TreeTraversal traversal = viewModel.getTreeTraversal();
    org.w3c.dom.Node node = traversal.getFirstChild(document.getDocumentElement());
    
    for (; node != null; node = traversal.getNextNode(node))
    {
      if (org.w3c.dom.Node.ELEMENT_NODE == node.getNodeType())
      {
        final Element e = (Element) node;
        
        if ("http://xmlns.oracle.com/adf/faces/rich".equals(e.getNamespaceURI()) && "region".equals(e.getLocalName()))
        {
          final String value = e.getAttributeNS(null, "value");
          
          if (value != null)
          {
            final String bindingId = JSFExpressionUtils.getBindingIdFromExpression(value);
            
            // The search stops at the first match, so only one region is ever linked.
            if (_dynamicRegion.getTaskFlowId().equals(bindingId))
            {
              viewRegion = e;
              break;
            }
          }
        }
      }
    }
    return viewRegion;
  }
  
  /**
   * When this inserted command button gets a name, add it to the inserted region's partialTriggers.
   */
  public final class FixPartialTriggersOnDynamicRegionLinkTask extends NoNameTransactionTask
  {
    /**
     * Returns without changes unless construction found a region and assigned a link id.
     */
    protected void performTask(final AbstractModel model)
    {
      if (_linkId == null || _region == null)
        return;
      
      // The link is located by id in the model the task runs on, so the task needs the fragment to
      // have been inserted already.
      final Element linkComponent = XMLUtils.findFirstById(model.getTreeTraversal(), model.getDocument().getDocumentElement(), _linkId);
      
      if (linkComponent == null)
        return;
      
      // The relative id path from the region to the link; a null path leaves partialTriggers
      // unchanged.
      final String path = ScopedIdUtils.calculateRelativePath(
          model.getContext(), (JspMetadataResolver) model.getXmlMetadataResolver(), _region, linkComponent);
      if (null != path)
      {
        // access the insertion point's partialTriggers attribute
        String partialTriggers = _region.getAttributeNS(null, "partialTriggers");
        
        // compute the value to set on the attribute
        if (null == partialTriggers || "".equals(partialTriggers))
        {
          // An absent or empty attribute is replaced by the path alone.
          partialTriggers = path;
        }
        else
        {
          // Otherwise the path is appended after a space, e.g. an existing "a b" with path "c"
          // becomes "a b c".
          partialTriggers = String.format("%s %s", partialTriggers, path);
        }
        
        // finally just set the new computed value as the content of the attribute
        _region.setAttributeNS(null, "partialTriggers", partialTriggers);
      }
    }
  }

  private static final Logger _LOGGER = Logger.getLogger(DynamicRegionLinkDocFragInfo.class.getName());

  private DocumentFragment _dynamicRegionLinkFragment;
  /**
   * The region element captured from the view model during construction; the task edits this
   * element rather than looking it up again.
   */
  private Element _region = null;
  /**
   * The generated id of the inserted link; it stays null when no matching region was found.
   */
  private String _linkId = null;
  private final XmlKey _keyToGen;
  /**
   * Supplies both the task flow id that identifies the target region and the bean name used to
   * find the managed bean.
   */
  private final DynamicRegionUtils.TaskflowIdAndManagedBeanName _dynamicRegion;
  private final JDevDesignTimeContext _jdevDtContext;
  private final TaskFlowTransferData _taskFlow;
  private final TransferDataInfo _taskFlowTransferDataInfo;
}
