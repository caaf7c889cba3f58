// Stand-in for the design-time web application: its class loader reads the project's classes/.
package oracle.jdevimpl.webapp.design;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import oracle.ide.model.Project;

public class DesignTimeUtil
{
  public static DesignTimeWebApp getDesignTimeWebApp(Project project)
  {
    return new DesignTimeWebApp(project);
  }

  /**
   * The design-time web application of a project.
   */
  public static class DesignTimeWebApp
  {
    DesignTimeWebApp(Project project)
    {
      _project = project;
    }

    /**
     * @return a loader over the project's classes/ whose parent sees the IDE's libraries
     */
    public ClassLoader getClassLoader()
    {
      URL classes = _project.getURL(new File(_project.getBaseDirectory(), "classes"));
      return new URLClassLoader(new URL[] { classes }, DesignTimeUtil.class.getClassLoader());
    }

    private final Project _project;
  }
}
