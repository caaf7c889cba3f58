package oracle.adfdtinternal.view.rich.region.util;

import java.lang.reflect.Method;
import java.util.Collections;

import oracle.adf.controller.ControllerException;
import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.internal.dtrt.binding.DTTaskFlowBinding;
import oracle.adfdt.controller.adfc.source.addin.AdfcTechnologyUtils;
import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlowUtils;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.view.common.binding.utils.JDevBindingUtils;
import oracle.adfdt.view.rich.binding.util.JSFExpressionUtils;
import oracle.adfdt.view.ui.editor.ManagedBeanPicker;
import oracle.adfdtinternal.view.rich.region.harness.RegionHarness;
import oracle.adfdtinternal.view.rich.region.harness.RegionHarnessUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;

import org.w3c.dom.Element;

public class RegionUtils {
    
    /**
     * "my-task-flow" becomes "mytaskflow". A single dash is a literal in the regex.
     */
    public static String fixupId(String id) {
      // remove all dashes from the id
      return id.replaceAll("-", "");
    }

    public static String fixupTaskflowId(TaskFlow taskFlow) {
      String taskflowId = taskFlow.getId();
      // A null or empty id always maps to the fixed name "unboundedTaskflow".
      if ((taskflowId == null) || ("".equals(taskflowId))) {
        return "unboundedTaskflow";
      }
      return fixupId(taskflowId);
    }
    
    /**
     * Gives "document#id", e.g. "/WEB-INF/flow.xml#flow". A null part is appended as the text
     * "null".
     */
    public static String constructTaskFlowId(TaskFlowTransferData taskflow) {
      StringBuilder taskflowIdBuilder = new StringBuilder();
      taskflowIdBuilder.append(taskflow.getDocumentReference());
      taskflowIdBuilder.append("#");
      taskflowIdBuilder.append(taskflow.getTaskFlowId());    
      return taskflowIdBuilder.toString();
    }
    
    public static void configureForAdfController(Project project) {
      AdfcTechnologyUtils.addTechnologyToProject(project);
    }
    
     /**
             * Shows dialog with Managed Bean pickup up control. 
             * @param jdevXmlContext a JDevXmlContext to locate the relevant Managed Bean.
             * @param mbFilter used to show certain types of Managed Beans only.
             * @return a resulting managed bean.
             */
    
    public static ManagedBean getManagedBeanFromUser(JDevXmlContext jdevXmlContext,
                                                     String title,
                                                     String description,
                                                     ManagedBeanPicker.Filter mbFilter) {
      // While the region harness is active, no dialog is shown.
      if (RegionHarness.isActive())
      {
        return RegionHarnessUtils.createAnyManagedBean(jdevXmlContext.createContext());
      }
      ManagedBeanPicker mbPicker =
        new ManagedBeanPicker(jdevXmlContext, title, description, mbFilter, false);
      mbPicker.setRestrictedScopes(Collections.singletonList("backingBean"));
      mbPicker.setHelpTopicId("f1_adfc_dynamic_region_bean_html");

      // Returns null if the dialog does not complete or nothing is selected.
      if (!mbPicker.launch()) {
        return null;
      }

      return mbPicker.getSelectedManagedBean();
    }
    
    
  /**
   * Finds the task flow this region refers to. Can deal with dynamic task flow Ids, and is generally robust and can cope a little with missing information
   */
  public static final BoundedTaskFlow resolveBoundedTaskflow(JDevXmlContext context,
                                                             final Element regionElem) {
    ClassLoader loader = DesignTimeUtil.getDesignTimeWebApp(context.getProject()).getClassLoader();
    return resolveBoundedTaskflow(context, regionElem, loader);
  }  


  /**
   * Follows the region's value attribute to a binding id, then to a DTTaskFlowBinding. A static id
   * is parsed directly; a dynamic one is looked up through its managed bean. Any missing step
   * gives null. The cast on the context throws for a non-JDev context before any catch applies.
   */
  public static final BoundedTaskFlow resolveBoundedTaskflow(XmlContext context,
                                                             final Element regionElem,
                                                             ClassLoader classLoader) {
    Context ideContext = JDevXmlContext.createContext((JDevXmlContext)context);
    String id =
      JSFExpressionUtils.getBindingIdFromExpression(regionElem.getAttributeNS(null, "value"));
    if(id == null){
      return null;
    }
    Executable executable =
      JDevBindingUtils.locateExecutableById(id, ideContext);
    if(executable == null){
      return null;
    }
    if (!(executable instanceof DTTaskFlowBinding)) {
      return null;
    }
    DTTaskFlowBinding taskFlowBinding = (DTTaskFlowBinding)executable;
    DynamicRegionUtils.TaskflowIdAndManagedBeanName dynamicRegion =
      DynamicRegionUtils.findDynamicRegion(taskFlowBinding);
    if (dynamicRegion == null) {
      //not dynamic task flow
      TaskFlowId taskFlowId = null;
      try {
        taskFlowId = new TaskFlowId(taskFlowBinding.getTaskFlowId());
      } catch (ControllerException ce) {
        return null;
      }
      return getBoundedTaskFlow(ideContext, taskFlowId);
    } else {
      try {
        // Load this taskflow's id from the managed bean's field.
        FacesConfig mergedConfig =
          FacesConfigManager.getMergedFacesConfig(ideContext);
        ManagedBean theBean = null;
        // There is no break, so if several beans share the name, the last one wins.
        for (ManagedBean mb : mergedConfig.getManagedBeans()) {
          String mbName = mb.getManagedBeanName();
          if (mbName == null) {
            continue;
          }                    
          if (mbName.equals(dynamicRegion.getManagedBeanName())) {
            theBean = mb;
          }
        }
        if (theBean == null) {
          return null;
        }
        String className = theBean.getManagedBeanClass();
        String methodName = "dynamicTaskFlowId";
        // Produces "getDynamicTaskFlowId", the getter that createDynamicRegion generates.
        methodName =
                methodName.length() > 0 ?
             Character.toUpperCase(methodName.charAt(0)) +
              methodName.substring(1) : methodName;
        methodName = String.format("get%s", methodName);
        //now we have to check if the class has a source and the taskflow id is hard coded there
        JavaManager javaManager = JavaManager.getInstance(ideContext.getProject());
        TaskFlowId taskflowId = null;
        SourceClass sourceClass = javaManager.getSourceClass(className);
        //we check the Java source for sourceClass based on the className given in managed beans
        if (sourceClass != null) {
          SourceFieldVariable testField =
            sourceClass.getSourceFieldVariable("taskFlowId");
          if (testField != null) {
            SourceExpression expr = testField.getInitializer();
            String declaredId = expr != null ? expr.getText() : null;
            // Only a string-literal initializer is used. "\"/a.xml#flow\"" becomes "/a.xml#flow".
            // Any other initializer falls through to reflection.
            if (declaredId != null && declaredId.startsWith("\"")) {
              declaredId = declaredId.substring(1, declaredId.length()-1);
              taskflowId = new TaskFlowId(declaredId);
            }
          }
        }
        //no source or the id was not defined there
        if (taskflowId == null) {
          //get property from mBean by reflection
          Class mBeanClass = classLoader.loadClass(className);
          Object mBeanInstance = mBeanClass.newInstance();
          Method m = mBeanClass.getMethod(methodName);
          Object taskFlowId = m.invoke(mBeanInstance);
          //read the document name and local id through the getters
          Class taskFlowClass = taskFlowId.getClass();
          Method getDocumentName = taskFlowClass.getMethod("getDocumentName");
          Method getLocalTaskFlowId = taskFlowClass.getMethod("getLocalTaskFlowId");
          String documentName = (String)getDocumentName.invoke(taskFlowId);
          String documentId = (String)getLocalTaskFlowId.invoke(taskFlowId);
          taskflowId = new TaskFlowId(documentName, documentId);
        }

        return getBoundedTaskFlow(ideContext, taskflowId);
      } catch (Exception e) {
        // any failure means the task flow can't be resolved
        return null;
      }
    }
  }


    /**
     * Finds a bounded taskflow based on instanceId and documentReference from TaskFlowId.
     * @param ideContext a Context for TaskFlowBinding
     * @param taskFlowId the taskFlowId, ex. "/dt/admin/admin.xml#admin"
     * @return bounded taskflow or null if it can't be found
     */
    public static BoundedTaskFlow getBoundedTaskFlow(Context ideContext, final TaskFlowId taskFlowId) {
        final String id = taskFlowId.getLocalTaskFlowId();
        final String documentName = taskFlowId.getDocumentName();
        
        return getBoundedTaskFlow(ideContext, id, documentName);
}
    
    
    
    /**
     * Finds a bounded taskflow based on instanceId and documentReference
     * @param ideContext a Context for TaskFlowBinding
     * @param instanceId the instance id, ex. "admin"
     * @param documentReference the document reference, ex "/dt/admin/admin.xml"
     * @return bounded taskflow or null if it can't be found
     */
    public static BoundedTaskFlow getBoundedTaskFlow(Context ideContext, String instanceId, String documentReference) {
      // Returns null if either part is null. Both parts are trimmed before the expression
      // delimiters are removed.
      String id = instanceId;
      String documentName = documentReference;
      
      if (id == null || documentName == null) {
            return null;
        }
        
        documentName = documentName.trim(); 
        if (documentName.startsWith("/${\'")) {
            // strip the expression delimiters from the document name
            documentName = documentName.substring(4);
        }
        id = id.trim();
        // "flow'}" becomes "flow". Together with the prefix strip, this pairs "/${'/a.xml" with
        // "/a.xml".
        if (id.endsWith("\'}")) {
            id = id.substring(0, id.length() - 2);
        }
            
        return BoundedTaskFlowUtils.resolveBoundedTaskFlow(ideContext, documentName,
                                                           id);
    }

}
