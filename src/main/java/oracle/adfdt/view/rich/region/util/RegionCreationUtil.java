package oracle.adfdt.view.rich.region.util;

import java.beans.PropertyVetoException;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.adf.controller.internal.binding.TaskFlowBindingDefFactoryImpl;
import oracle.adf.controller.internal.dtrt.binding.DTTaskFlowBinding;
import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.DTFactory;
import oracle.adfdt.model.objects.Factory;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdt.transaction.Task;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdt.view.common.binding.utils.ADFBindingGenerator;
import oracle.adfdt.view.common.binding.utils.ADFBindingUtils;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdt.view.rich.region.event.RegionCreationListenerRegistry;
import oracle.adfdtinternal.view.rich.ADFFacesUtils;
import oracle.adfdtinternal.view.rich.region.RegionConstants;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.model.Project;
import oracle.jdeveloper.webapp.design.DTEManager;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * A collection of methods useful for setting up the correct
 * structures after taskflow is successfully added to the
 * project.
 */  
public class RegionCreationUtil 
{
  /**
   * Create the taskflow binding and the application and project configuration
   * required for a region, and the region markup that uses the binding.
   * @param dtContext The design-time context in which the region is being created
   * @param taskflow The TaskFlow being used to generate ID, input parameters etc...
   * @return a XML object representing the markup to be inserted into the design view.
   */
  public static DocumentFragment createRegion(ADFDesignTimeContext dtContext, 
                                              TaskFlowTransferData taskflow)
  {
    // The fixed-up taskflow id is only the base for the binding id. The binding itself stores the
    // reference built by constructTaskFlowId.
    final String taskflowBaseId = RegionUtils.fixupId(taskflow.getTaskFlowId());
    return _createRegion(dtContext, taskflowBaseId, 
                         RegionUtils.constructTaskFlowId(taskflow), 
                         taskflow.getInputParameters());
  }

  /**
  * @see createRegion
  */
  public static DocumentFragment createRegion( ADFDesignTimeContext dtContext,
                                                      String baseRegionId,
                                                      String taskFlowId,
                                                      final Map<String,String> inputParameters)
  {
    return _createRegion(dtContext, baseRegionId, taskFlowId, inputParameters);
  }

  private static DocumentFragment _createRegion(ADFDesignTimeContext dtContext,
                                                String baseRegionId,
                                                String taskFlowId,
                                                Map<String,String> inputParameters)
  {
    // Callers must pass a JDevDesignTimeContext, otherwise this throws ClassCastException.
    final JDevDesignTimeContext jdevDtContext = (JDevDesignTimeContext)dtContext;
    final XmlContext context = jdevDtContext.getXmlContext();
    final XmlModel model = context.getModel();
    
    // Get transactions initialized correctly
    FixedNameTransactionTask initTask = new FixedNameTransactionTask("ensure token is set for regions")
    {
      @Override
      @SuppressWarnings("synthetic-access")
      protected void performTask(AbstractModel model) 
      {
        final TransactionToken token = context.getTransactionToken();
        jdevDtContext.ensureTokenSet(token);
      }
    };
    // This runs as a model transaction task before the read lock is taken. It registers the
    // context's transaction token on the design-time context before any of the edits below.
    initTask.run(model);

    // Ensure a read-lock to traverse the model and ensure that it's stable
    model.acquireReadLock();
    // The matching finally releases the read lock on every exit, including a
    // CancelCreationException.
    try {

    Application application = jdevDtContext.findOrCreateApplication();
    if (application == null)
    {
      throw new CancelCreationException("Could not create the application " +
                                        "CPX file, please make sure that " +
                                        "your directory structure is " +
                                        "writable.");
    }
    
    FetchingTask createPageDefUsageTask = 
      new FetchingTask()
      {
        @SuppressWarnings("synthetic-access")
        public Object run()
        {
          return jdevDtContext.findOrCreatePageDefinitionUsage(application);
        }
      };
    PageDefinitionUsage pdUsage;
    // The page definition usage is found or created under the application's transaction manager,
    // because creating it changes the application.
    pdUsage = (PageDefinitionUsage)application.getTransactionManager().
                fetchUnderTransaction("get pdusage from application", 
                createPageDefUsageTask);
      
    final PageDefinition pageDefinition = 
          jdevDtContext.findOrCreatePageDefinition(pdUsage);

    // The namespace and "taskFlow" element name select the taskflow binding type. The same
    // namespace is registered as a runtime factory further down.
    DTTaskFlowBinding taskFlowBinding = 
      (DTTaskFlowBinding)ADFBindingGenerator.createExecutableBinding(
        application,
        pageDefinition,
        "http://xmlns.oracle.com/adf/controller/binding",
        "taskFlow");
    
    // Construct the ID of the binding from the suggested baseBindingId.
    String regionBindingId =
      ADFBindingUtils.generateUniqueBindingId(pageDefinition, baseRegionId);

    try
    {
      // A veto is ignored because the id was just generated to be unique within this page
      // definition.
      taskFlowBinding.setId(regionBindingId);
    }
    catch(PropertyVetoException pve)
    {
      // We've chosen a unique Id, we shouldn't reach here.
    }

    taskFlowBinding.setTaskFlowId(taskFlowId);
    taskFlowBinding.setActivation("deferred");

    // Add the input parameters if any exist.
    if (inputParameters != null)
    {
      Set<Map.Entry<String, String>> entries = inputParameters.entrySet();
      for(Map.Entry<String, String> entry : entries)
      {
        final String inputParameterValue = entry.getValue();
        // Entries with a null value are skipped here. They still count toward the size check in
        // _promptOnAcceptDrop.
        if (inputParameterValue != null)
        {
          taskFlowBinding.addParameter(entry.getKey(), entry.getValue()); 
        }
      }
    }

   Task addNestedRegionTask = 
      new Task()
      {
        @SuppressWarnings("synthetic-access")
        public void run()
        {
          pageDefinition.addExecutable(taskFlowBinding);
        }
      };

      // The binding is added only after its id, taskflow id and parameters are set, and it is
      // added in one named transaction.
      pageDefinition.getTransactionManager().
        runTaskUnderTransaction("add nesting region binding", 
          addNestedRegionTask);
    
    // As we've created child bindings we have to register their factories
    // in the application: a runtime factory for the taskflow binding
    // namespace and the design-time factory for the binding objects.
    if ( application.findFactory("http://xmlns.oracle.com/adf/controller/binding")   == null)
    {
      // Reached only when no factory exists for the namespace, so repeated region drops do not add
      // duplicate entries.
      Factory rtFactory = application.createFactory();
      rtFactory.setNameSpace("http://xmlns.oracle.com/adf/controller/binding");
      rtFactory.setClassName(TaskFlowBindingDefFactoryImpl.class.getName());
      application.addFactory(rtFactory);
    }
      
    if ( application.findDTFactory("oracle.adf.controller.internal.dtrt.binding.BindingDTObjectFactory") == null)
    {
      // Registered once per application, like the runtime factory above.
      DTFactory dtFactory = application.createDTFactory();
      dtFactory.setClassName("oracle.adf.controller.internal.dtrt.binding.BindingDTObjectFactory");
      application.addDTFactory(dtFactory);
    }

  
    final Document document = model.getDocument();
    // The fragment is owned by the model's document, so the caller can insert it there. It is
    // returned unattached.
    final DocumentFragment regionFrag = document.createDocumentFragment();
    
    // Stop the webapp from auto-restarting as we're about to 
    // update a whole bunch of files.
    Project project = jdevDtContext.getIdeContext().getProject();
    final DTEManager dteManager = DTEManager.getInstance();
    // The matching finally restarts auto-restart even when creation is cancelled.
    dteManager.stopWebAppAutoRestart(project);
    try
    {
      boolean promptOnAcceptDrop = _promptOnAcceptDrop(taskFlowId, 
                                                       inputParameters);

      // The editor works on the binding that is already in the page definition. Returning false
      // aborts with CancelCreationException.
      if (promptOnAcceptDrop && !dtContext.launchBindingEditor(taskFlowBinding))
      {
        throw new CancelCreationException();
      }
  
      jdevDtContext.setupEnvironmentForView();
      jdevDtContext.setupEnvironmentForADFModelController();

      final String normalizedPath = jdevDtContext.getNormalizedPagePath();
    
      ADFBindingUtils.setupPageDefinitionMappingsFromPath(pdUsage, 
        application, 
        normalizedPath);
  
      RegionUtils.configureForAdfController(project);
    
      // Generate an EL binding expression that can be used on the markup to access the region's 
      // model information.
      final String regionELBinding = JSFExpressionUtils.createBaseExpression(regionBindingId, "regionModel");
    
      // Create the region element bound to the taskflow binding.
      final Element regionTag = document.createElementNS("http://xmlns.oracle.com/adf/faces/rich", 
                                                         RegionConstants.REGION_TAGNAME);
      
      // The element id is made unique against every id gathered from the model, using a prefix
      // derived from the model.
      final Set<String> ids = ADFFacesUtils.gatherIds(model, true);
      final String prefix = ADFFacesUtils.generateIdPrefix(model);
      final String regionElementId = ADFFacesUtils.generateName(ids, prefix, regionTag);
      regionTag.setAttributeNS(null, RegionConstants.REGION_ATTR_MODEL_BINDING, regionELBinding);
      regionTag.setAttributeNS(null, "id", regionElementId);
      regionFrag.appendChild(regionTag);
      
      try
      {
        // Any failure becomes a CancelCreationException without the cause. Listeners are notified
        // only after this succeeds.
        ADFFacesDTUtils.addADFFragmentSupport(jdevDtContext.getIdeContext().getProject());
      }
      catch(Exception e)
      {
        throw new CancelCreationException("Could not write fragment configuration " +
                                          "to the " + 
                                          "web-inf/web.xml file. " +
                                          "Please ensure this file is writable.");
      }
      
      // Finally we can throw all of the required events to notify interested listeners that 
      // a new region has been created.
      RegionCreationListenerRegistry.fireRegionCreated(dtContext, taskFlowId);
    }
    finally
    {
      // No matter what happens now, re-enable the webapp auto restart.
      dteManager.startWebAppAutoRestart(project);
    }
    
    // Returned after auto-restart is re-enabled. The read lock is released before the caller
    // receives the fragment.
    return regionFrag;
  
    } finally {
      model.releaseReadLock();
    }
  }
  
  /** 
   * Controls whether or not the user should automatically be shown the
   * binding editor on accepting a binding metadata file drop. The editor
   * is shown if the taskflow has an identifier beginning "$" or if
   * there are any input parameters.
   */
  private static boolean _promptOnAcceptDrop(final String taskFlowId, 
                                             final Map<String, String> inputParameters)
  {
    // taskFlowId must be non-null. An id beginning "$", or any non-empty parameter map (even one
    // with only null values), shows the editor.
    if (taskFlowId.startsWith("$"))
    {
      return true;
    }

    if ((inputParameters != null) && (inputParameters.size() > 0))
    {
      return true;
    }
    
    return false;
  }

  private static final Logger _LOGGER = 
      Logger.getLogger(RegionCreationUtil.class.getName());  
}
