/*
 * Turns each task flow data info on a transfer into the page components the user can drop for it.
 * For each source info, handleTaskflowTransform fetches the task flow data without side effects
 * and skips it unless it is a bounded task flow definition whose id is a valid XML id. It then
 * adds one of three groups: train and train button bar infos when the page being edited is a train
 * stop of that flow; region, dynamic region and per-dynamic-region command link infos when the
 * flow uses page fragments; otherwise command button and command link call infos. Every info
 * created shares the one design time context.
 */
package oracle.adfdtinternal.view.rich.region.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.datatransfer.AdfcDataTransferConstants;
import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlowType;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlowUtils;
import oracle.adfdt.controller.common.util.StringUtils;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.adfdtinternal.view.rich.region.util.DynamicRegionUtils;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.ide.Context;
import oracle.javatools.datatransfer.AbstractTransformingDataTransferPlugin;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

// Augments task flow transfer data with document fragment infos for the task flow
public class TaskflowToDocFragTransform
        extends AbstractTransformingDataTransferPlugin
  {
    /**
     * Constructor
     * @param jdevDtContext the design time context for creating a region
     */
    public TaskflowToDocFragTransform(JDevDesignTimeContext jdevDtContext)
      {
        _jdevDtContext = jdevDtContext;
      }

    /**
     * Source infos are handled one at a time in iteration order. An IOException while reading one
     * info is logged inside handleTaskflowTransform, so the loop goes on to the next.
     */
    protected void augmentImpl(AugmentableTransferable trans,
                               @SuppressWarnings("rawtypes") Collection sourceDataInfos)
      {
        @SuppressWarnings("rawtypes")
        Iterator dataInfoItor = sourceDataInfos.iterator();
        while (dataInfoItor.hasNext())
          {
            TransferDataInfo dataInfo = (TransferDataInfo)dataInfoItor.next();
            handleTaskflowTransform(trans, dataInfo);
          }
      }

    protected void handleTaskflowTransform(AugmentableTransferable trans,
                                           TransferDataInfo dataInfo)
      {
        try
          {
            // The side-effect-free fetch is only used to decide which infos to offer. The standard
            // fetch runs later, in the infos' own getData, when a fragment is actually built, as
            // TaskflowCallDocFragInfo and TrainDocFragInfo do.
            TaskFlowTransferData taskFlow = (TaskFlowTransferData)dataInfo.getData(FetchMode.NO_SIDE_EFFECTS,
                                                                                 false);
            if (taskFlow == null)
                return;
            // Only task flow definitions get components; other bounded task flow types add
            // nothing.
            if (taskFlow.getBoundedTaskFlowType() != BoundedTaskFlowType.TASK_FLOW_DEFINITION)
                return;
            // The task flow id is later written into markup, as the text attribute of call
            // components and, through fixupId, as the base of generated call ids, so ids that are
            // not valid XML ids are rejected here.
            if (!StringUtils.isXmlId(taskFlow.getTaskFlowId()))
                return;
            Context ideContext = _jdevDtContext.getIdeContext();
            // Resolution can yield null. In that case the train test below is false and the choice
            // falls to the page fragment test.
            BoundedTaskFlow taskFlowDefinition  = BoundedTaskFlowUtils.resolveBoundedTaskFlow(ideContext,
                                                                                               taskFlow.getDocumentReference(),
                                                                                               taskFlow.getTaskFlowId());

            // The train stop check uses the URL of the node open in the IDE, so the same flow can
            // get train infos on one page and call infos on another.
            if (taskFlowDefinition != null && 
                 taskFlowDefinition.isTrainStop(ideContext.getNode().getURL())
                )
              {
                // The two train infos share the same source data info and differ only in element
                // key and description. Both rank 9.0, above the 5.0 of the call infos.
                trans.augment(new TrainDocFragInfo(_jdevDtContext, taskFlow,
                                                   dataInfo,
                                                   ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                    _TRAIN),
                                                   RegionResources.getResource("TRANSFER_TRAIN_DOCFRAG")));

                trans.augment(new TrainDocFragInfo(_jdevDtContext, taskFlow,
                                                   dataInfo,
                                                   ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                    _TRAIN_BUTTON_BAR),
                                                   RegionResources.getResource("TRANSFER_TRAINBUTTONBAR_DOCFRAG")));
              } else
              {
                // Flows made of page fragments get region-based infos; all other flows get the
                // navigation components below.
                if (taskFlow.usesPageFragments())
                  {
                    trans.augment(new RegionDocFragInfo(_jdevDtContext, taskFlow, dataInfo));
                    trans.augment(new DynamicRegionDocFragInfo(_jdevDtContext, taskFlow, dataInfo));
                    

                    
                    // For each dynamic region found, create a DynamicRegionLinkDocFragInfo.
                    Collection<DynamicRegionUtils.TaskflowIdAndManagedBeanName> refs = 
                    DynamicRegionUtils.findDynamicRegions(_jdevDtContext.getIdeContext());
                    
                    // If no dynamic regions are found, no link infos are added. Each link info
                    // generates a commandLink element.
                    for (DynamicRegionUtils.TaskflowIdAndManagedBeanName ref : refs)
                      {
                        trans.augment(new DynamicRegionLinkDocFragInfo(_jdevDtContext,
                                                                       ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                        _COMMAND_LINK),
                                      ref,
                                      taskFlow,
                                      dataInfo));
                      }
                  }
                else
                {
                    // Each call info holds a command key and a go key. It emits the go element
                    // only when no referring view could be given a task flow call, so the button
                    // info pairs commandButton with goButton and the link info pairs commandLink
                    // with goLink.
                    trans.augment(new TaskflowCallDocFragInfo(_jdevDtContext, taskFlow,
                                                                     dataInfo,
                                                                     ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                                      _COMMAND_BUTTON),
                                                                     ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                                      _GO_BUTTON),
                                                                     RegionResources.getResource("TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON")));
                    
                    trans.augment(new TaskflowCallDocFragInfo(_jdevDtContext, taskFlow,
                                                                      dataInfo,
                                                                      ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                                       _COMMAND_LINK),
                                                                      ImmutableXmlKey.createElementKey(_ADF_FACES_RICH_NAMESPACE,
                                                                                                       _GO_LINK),
                                                                      RegionResources.getResource("TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK")));
                  }
              }
          }
        catch (IOException e)
          {
            // After this, no infos have been added for this data info.
            _LOGGER.log(Level.SEVERE, e.getMessage(), e);
          }
      }

    /**
     * The cast to TaskFlowTransferData in handleTaskflowTransform relies on source data being of
     * this flavor.
     */
    protected DataFlavor getSourceFlavor()
      {
        return AdfcDataTransferConstants.TASK_FLOW_TRANSFER_DATA_FLAVOR;
      }


    private static final Logger _LOGGER =
                        Logger.getLogger(TaskflowToDocFragTransform.class.getName());

    /**
     * The jdev design time context
     */
    private final JDevDesignTimeContext _jdevDtContext;

    /**
     * Every element key built in this class uses this namespace with one of the local names below.
     */
    private static final String _ADF_FACES_RICH_NAMESPACE = "http://xmlns.oracle.com/adf/faces/rich";

    private static final String _TRAIN_BUTTON_BAR = "trainButtonBar";
    private static final String _TRAIN            = "train";
    private static final String _COMMAND_BUTTON   = "commandButton";
    private static final String _COMMAND_LINK     = "commandLink";  
    private static final String _GO_BUTTON        = "goButton";
    private static final String _GO_LINK          = "goLink";  
  }
