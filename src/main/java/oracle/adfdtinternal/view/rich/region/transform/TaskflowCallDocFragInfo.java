package oracle.adfdtinternal.view.rich.region.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.activity.Activity;
import oracle.adfdt.controller.adfc.source.activity.ActivityType;
import oracle.adfdt.controller.adfc.source.controlflow.ControlFlowCase;
import oracle.adfdt.controller.adfc.source.controlflow.ControlFlowRule;
import oracle.adfdt.controller.adfc.source.controlflow.FromOutcome;
import oracle.adfdt.controller.adfc.source.controlflow.XxxActivityId;
import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.controller.adfc.source.model.DocumentReference;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.adfdt.controller.adfc.source.taskflowcall.TaskFlowCall;
import oracle.adfdt.controller.adfc.source.taskflowcall.TaskFlowReference;
import oracle.adfdt.controller.adfc.source.taskflowcall.TaskFlowReferenceId;
import oracle.adfdt.controller.adfc.source.view.PageUtils;
import oracle.adfdt.controller.adfc.source.view.View;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.adfdtinternal.view.rich.region.util.TaskflowUtils;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferAbortedException;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdeveloper.webapp.design.DTEManager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

// Provides a "go" or "commandButton/Link" command component for a taskflow call.
public class TaskflowCallDocFragInfo extends TransferDataInfo
  {

    /**
     * Constructor
     * @param jdevDtContext the design time context
     * @param taskFlow the taskflow for which to use for this command component
     * @param taskFlowTransferDataInfo the transfer data info of the taskflow
     * @param commandXmlKey the XMLKey to use for the command action component
     * @param goXmlKey the XMLKey to use for the go component
     * @param description the description of the command action component
     */
    public TaskflowCallDocFragInfo(JDevDesignTimeContext jdevDtContext,
                                   TaskFlowTransferData taskFlow,
                                   TransferDataInfo taskFlowTransferDataInfo,
                                   XmlKey commandXmlKey,
                                   XmlKey goXmlKey,
                                   String description)
      {
        _jdevDtContext            = jdevDtContext;
        _taskFlow                 = taskFlow;
        _taskFlowTransferDataInfo = taskFlowTransferDataInfo;
        _commandXmlKey            = commandXmlKey;
        _goXmlKey                 = goXmlKey;
        _description              = description;
      }

    /**
     * @return the relative rank of this data info among those for this data
     * transfer ({@code Source}).
     */
    public float getSuitabilityRank()
      {
        // This ranks below TrainDocFragInfo, which returns 9.0.
        return 5.0f;
      }

    /**
     * @param  key The metadata key.
     * @return The metadata value, or null
     */
    public Object getMetadata(Object key)
      {
        if (METADATA_LONG_DESCRIPTION.equals(key))
          return getDescription();
        if (METADATA_MEDIUM_DESCRIPTION.equals(key))
          return getDescription();
        // Only the command key is reported, even when the built fragment holds the go element.
        if (XmlTransferUtils.FLAVOR_XMLKEY.equals(key) ||
            XmlTransferUtils.KEY_XMLKEY_LIST.equals(key)
          )
          return Collections.singletonList(_commandXmlKey);
        return null;
      }

    /**
     * Obtains the data represented this data.
     * @param mode the fetch mode; either {@code FetchMode.STANDARD} or
     * {@code FetchMode.NO_SIDE_EFFECTS}.
     * @param asReference if {@code true} no fragment is returned.
     * @return An {@code Object} containing the data that makes up this
     *         {@code DataInfo}.
     * @throws IOException if the fetch fails.
     */
    @Override
    public Object getData(FetchMode mode, boolean asReference) throws IOException
      {
        // A fragment is built only for a STANDARD, non-reference fetch, because building it edits
        // the referring task flows. Every other combination returns null.
        if (FetchMode.STANDARD.equals(mode) && !asReference )
        {
            return constructTaskflowCallDocumentFragment();
        }
        return null;
      }

    /**
     * @return the data flavor of the data resulting from a call to
     *         {@code getData(FetchMode.STANDARD)}.
     */
    public DataFlavor getDataFlavor()
      {
        return XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT;
      }

    /**
     * @return the localized description of this data.
     */
    public String getDescription()
      {
        return _description;
      }

    /**
     * @return the localized description of this data.
     */
    @Override
    public String toString()
      {
        return getDescription();
      }
    

    /**
     * constructs a taskflow call definition document fragment
     * @return the document fragment for the taskflow call component.
     */
    @SuppressWarnings({"oracle.jdevimpl.java.problems.WLS-RESOURCE-LEAK",
                       "oracle.jdevimpl.java.problems.WLS-LOCK-LEAK"})
    protected DocumentFragment constructTaskflowCallDocumentFragment()
      {
        // The fragment is built at most once per instance, and later calls return the same object.
        // An early return below leaves it null, so the next fetch tries again and repeats the
        // edits to the referring views.
        if (_taskflowCallFragment == null)
          {
                  
            try 
            { 
                // The returned value is discarded; this standard fetch runs only for its side
                // effects. A TransferAbortedException returns null without logging. Any other
                // failure is logged and also returns null.
                _taskFlowTransferDataInfo.getData(FetchMode.STANDARD, true); 
            }
            catch (TransferAbortedException tae)
              {
                return null;
              }
            catch (Exception e)
              {
                _LOGGER.log(Level.SEVERE, e.getMessage(), e);     
                return null;
              }
              
            Context     ideContext     = _jdevDtContext.getIdeContext();
            XmlContext  viewXmlContext = _jdevDtContext.getXmlContext();
            URL         nodeUrl        = ideContext.getNode().getURL();
            XmlModel    viewModel      = _jdevDtContext.getXmlContext().getModel();
            String      outcomeToUse   = null;
            
            // Each view that refers to the current node gets its own task flow call, control flow
            // rule and case. outcomeToUse keeps the call id from the last view whose edit was
            // committed. With none it stays null, and a go component is produced instead.
            Collection<View> relatedViews = PageUtils.findReferringViews(ideContext, nodeUrl);
            for (View relatedView : relatedViews)
              {
                String     viewId            = relatedView.getId();
                XmlContext relatedViewContext = relatedView.getXmlContext();
                XmlModel   relatedViewModel   = relatedViewContext.getModel();
                
                // Each view is edited in its own transaction on that view's model. ThreadDeath is
                // rethrown after rollback. Any other exception is logged and rolled back, and the
                // loop moves on to the next view.
                relatedViewModel.startTransaction("Setup taskflow for new call");
                try
                  {
                    // The read lock on the current view's model covers only the token read. It is
                    // released before the related view's model is edited. The token is copied only
                    // when the current view has one.
                    viewModel.acquireReadLock();
                    try
                      {
                        TransactionToken token = viewXmlContext.getTransactionToken();              
                        if (token != null)
                          relatedViewContext.setTransactionToken(token);
                      }
                    finally
                      {
                        viewModel.releaseReadLock();
                      }
                        
                    // Setup Control Flow Case
                    TaskFlow viewTaskflow = relatedView.getContainingTaskFlow();
                    // The generated id serves as the activity id, the from-outcome and the
                    // to-activity id. A component whose action is this outcome therefore navigates
                    // from the view to the new call.
                    TaskFlowCall taskflowCall = _createUniqueTaskFlowCall(viewTaskflow, _taskFlow.getTaskFlowId());
                    String callId = taskflowCall.getId();
                    viewTaskflow.addActivity(taskflowCall);
                    
                    TaskFlowReference taskflowReference = taskflowCall.createTaskFlowReference(); 
                    taskflowCall.setTaskFlowReference(taskflowReference);
                    TaskFlowReferenceId taskFlowReferenceId =  taskflowReference.createId();
                    taskFlowReferenceId.setValue(_taskFlow.getTaskFlowId());
                    taskflowReference.setId(taskFlowReferenceId);
                    DocumentReference docRef = taskflowReference.createDocumentReference();
                    docRef.setValue(_taskFlow.getDocumentReference());
                    taskflowReference.setDocumentReference(docRef);                    
                    
                    // The rule starts at the referring view's id. Its single case maps outcome ==
                    // call id to activity == call id.
                    ControlFlowRule cfRule = viewTaskflow.createControlFlowRule();
                    viewTaskflow.addControlFlowRule(cfRule);
                    
                    XxxActivityId activityId = cfRule.createFromActivityId();
                    activityId.setValue(viewId);
                    cfRule.setFromActivityId(activityId);
                    
                    ControlFlowCase cfCase = cfRule.createControlFlowCase();
                    cfRule.addControlFlowCase(cfCase);
                    
                    XxxActivityId toActivity = cfCase.createToActivityId();
                    cfCase.setToActivityId(toActivity);
                    
                    toActivity.setValue(callId);
                    
                    FromOutcome fromOutcome = cfCase.createFromOutcome();
                    cfCase.setFromOutcome(fromOutcome);
                    fromOutcome.setValue(callId);
                                
                    relatedViewModel.commitTransaction();
                    outcomeToUse = callId;
                  }
                catch (ThreadDeath td)
                  {
                    relatedViewModel.rollbackTransaction();
                    throw td;
                  }
                catch (Exception e)
                  {
                    relatedViewModel.rollbackTransaction();
                    _LOGGER.log(Level.SEVERE, e.getMessage(), e);
                  }
              }

            // The read lock is held for the whole fragment build and the environment setup, and
            // released in the finally block below.
            viewModel.acquireReadLock();
            try
              {
                Document document = viewModel.getDocument();

                // This code creates a document fragment that contains our
                // control
                DocumentFragment taskflowCallFrag = document.createDocumentFragment();
                // The command key is used when at least one call was created, so its "action" can
                // name the outcome. Otherwise the go key is used with a "destination" URL.
                XmlKey toUse = outcomeToUse != null ? _commandXmlKey : _goXmlKey;
                Element linkComponent = document.createElementNS(toUse.getNamespace(),
                                                                 toUse.getLocalName());
                taskflowCallFrag.appendChild(linkComponent);

                // set label
                linkComponent.setAttributeNS(null, "text", _taskFlow.getTaskFlowId());
                
                // set destination/action
                if (outcomeToUse != null) 
                  {
                    linkComponent.setAttributeNS(null, "action", outcomeToUse);
                  }
                else
                  {
                    String urlPath = TaskflowUtils.generateTaskflowCallUrl(_taskFlow);
                    linkComponent.setAttributeNS(null, "destination", urlPath);
                  }

                // Configure the environment for the view and the ADF controller
                Project project = _jdevDtContext.getIdeContext().getProject();
                // Auto restart is paused while the project is configured, and resumed in finally
                // even if setup throws.
                DTEManager.getInstance().stopWebAppAutoRestart(project);
                try
                  {
                    _jdevDtContext.setupEnvironmentForView();
                    _jdevDtContext.setupEnvironmentForADFModelController(); 
                    RegionUtils.configureForAdfController(ideContext.getProject());
                  } finally
                  {
                    DTEManager.getInstance().startWebAppAutoRestart(project);
                  }

                // The fragment is cached only after the environment setup has finished.
                _taskflowCallFragment = taskflowCallFrag;
              }
            finally
              {
                viewModel.releaseReadLock();
              }
          }

        return _taskflowCallFragment;
      }
    
    /**
      * Finds an unused task flow call id and creates an activity for it.
      * @param taskflow the taskflow to create the call on
      * @param referredTaskflowId the taskflow that is being referenced
    */
     private TaskFlowCall _createUniqueTaskFlowCall(TaskFlow taskflow, String referredTaskflowId)
      {
        // The numeric suffix starts at 1 and grows until no activity of any type has that id.
        // For example, if fixupId yields "emp" and "emp1" and "emp2" exist, the result is "emp3".
        // The new activity is not added here; the caller adds it.
        List<Activity> activities = taskflow.getActivities();
        
        int i = 1;
        boolean unique = false; 
        String iterationName = null; 
        while (unique == false)
         {
           unique = true; 
           iterationName = RegionUtils.fixupId(referredTaskflowId) + i++; 
           for (Activity activity : activities)
             {
               if (iterationName.equals(activity.getId()))
                 {
                   unique = false; 
                   break; 
                 }
             }
         }
        
         TaskFlowCall ret =  (TaskFlowCall)taskflow.createActivity(ActivityType.TASK_FLOW_CALL);
         ret.setId(iterationName);             

         return ret; 
      }

    private static final Logger _LOGGER =
                        Logger.getLogger(TaskflowCallDocFragInfo.class.getName());

    /**
     * The taskflow call fragment that has previously been created
     */
    private DocumentFragment _taskflowCallFragment;

    /**
     * The jdev design time context
     */
    private final JDevDesignTimeContext _jdevDtContext;

    /**
     * The taskflow to create a call for
     */
    private final TaskFlowTransferData _taskFlow;
    
    /**
     * The taskflow transfer data info
     */
    private final TransferDataInfo _taskFlowTransferDataInfo;

    /**
     * The XmlKey of the command component
     */
    private final XmlKey _commandXmlKey;
    
    /**
     * The XmlKey of the go component
     */
    private final XmlKey _goXmlKey;

    /**
     * Description for this data.
     */
    private final String _description;

  }
