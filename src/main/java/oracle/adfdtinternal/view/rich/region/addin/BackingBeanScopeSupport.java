package oracle.adfdtinternal.view.rich.region.addin;

import oracle.adfdt.controller.adfc.source.navigator.AdfcConfigNodeUtils;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.faces.ExclusiveBackingBeanScopeFeatureEnabler;

/**
 * A BackingBeanScopeSupport implementation for supporting the exclusive backing
 * bean scope Jsf feature.
 */
public class BackingBeanScopeSupport implements ExclusiveBackingBeanScopeFeatureEnabler
{
  /**
   * Determine whether the exclusive backing bean scope feature should be enabled
   * or not. We only enable this feature if the project has an ADF controller
   * configuration node under WEB-INF.
   * @param prj The project.
   * @return true if the feature is enabled for the project
   */
  @Override
  public boolean isFeatureEnabled(Project prj)
  {
    // Return true if the web project has an ADF controller configuration.
    return AdfcConfigNodeUtils.findWebInfAdfcConfigNode(prj) != null;
  }
}
