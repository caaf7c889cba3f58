// Stand-in for the controller's project technology set-up.
package oracle.adfdt.controller.adfc.source.addin;

import oracle.ide.model.Project;

public class AdfcTechnologyUtils
{
  public static void addTechnologyToProject(Project project)
  {
    project.addTechnology("ADF Page Flow");
  }
}
