package oracle.adfdtinternal.view.rich.region.harness;

import oracle.ide.Context;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;
import oracle.jdevimpl.webapp.faces.config.flateditor.util.ClassGenerator;

/**
 * Utility class for region test harness interactions.
 * Used purely for testing purposes.
 */
public class RegionHarnessUtils
{
  // create a managed bean in the specified project
  public static ManagedBean createAnyManagedBean(Context context)
  {
    // Checked only when assertions are enabled; otherwise the bean is created even with the
    // harness inactive.
    assert RegionHarness.isActive();
  
    try
    {
      // programmatically create a managed bean in the model
      String className = getCreatedManagedBeanClass();
      String mbName = getCreatedManagedBeanName();
      // The class is generated first, so the registered bean names a class that exists in the
      // project.
      ClassGenerator.generateClass(className, context.getProject());
      FacesConfig facesConfig = FacesConfigManager.findOrCreate(context);
      facesConfig.startTransaction("add managed bean");
      ManagedBean mb = facesConfig.createManagedBean(mbName, className, getCreatedManagedBeanScope());
      facesConfig.getManagedBeans().add(mb);
      facesConfig.commitTransaction();
      return mb;   
    }
    catch (Exception e)
    {
      // Any failure, checked or unchecked, reaches the caller wrapped in a RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * Class, name and scope are fixed, so callers can locate the created bean through these getters.
   */
  public static String getCreatedManagedBeanClass()
  {
    return "foo.Foobar";
  }

  public static String getCreatedManagedBeanName()
  {
    return "foobar";
  }

  public static String getCreatedManagedBeanScope()
  {
    return "request";
  }
}
