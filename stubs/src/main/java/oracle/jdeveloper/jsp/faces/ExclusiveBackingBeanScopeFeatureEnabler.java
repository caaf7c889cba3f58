// Stand-in for the JSF feature hook that enables the exclusive backing bean scope.
package oracle.jdeveloper.jsp.faces;

import oracle.ide.model.Project;

public interface ExclusiveBackingBeanScopeFeatureEnabler
{
  boolean isFeatureEnabled(Project project);
}
