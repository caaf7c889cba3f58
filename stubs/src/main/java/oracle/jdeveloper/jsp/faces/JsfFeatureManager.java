// Stand-in for the JSF feature registry.
package oracle.jdeveloper.jsp.faces;

import java.util.ArrayList;
import java.util.List;

public class JsfFeatureManager
{
  public static JsfFeatureManager getJsfFeatureManager()
  {
    return _INSTANCE;
  }

  public synchronized void registerExclusiveBackingBeanScopeFeatureEnabler(ExclusiveBackingBeanScopeFeatureEnabler enabler)
  {
    _enablers.add(enabler);
  }

  public synchronized List<ExclusiveBackingBeanScopeFeatureEnabler> getExclusiveBackingBeanScopeFeatureEnablers()
  {
    return new ArrayList<ExclusiveBackingBeanScopeFeatureEnabler>(_enablers);
  }

  private static final JsfFeatureManager _INSTANCE = new JsfFeatureManager();

  private final List<ExclusiveBackingBeanScopeFeatureEnabler> _enablers =
    new ArrayList<ExclusiveBackingBeanScopeFeatureEnabler>();
}
