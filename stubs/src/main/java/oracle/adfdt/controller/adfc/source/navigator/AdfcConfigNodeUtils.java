// Stand-in for the controller's navigator lookups.
package oracle.adfdt.controller.adfc.source.navigator;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class AdfcConfigNodeUtils
{
  /**
   * @return the node of WEB-INF/adfc-config.xml, or null when the project has none.
   */
  public static Node findWebInfAdfcConfigNode(Project project)
  {
    return project.findWebNode("WEB-INF/adfc-config.xml");
  }
}
