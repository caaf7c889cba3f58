// Stand-in for the IDE's Java class lookup over the sources under src/.
package oracle.jdeveloper.java;

import java.io.File;

import oracle.ide.model.JavaSourceNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class JavaManager
{
  private JavaManager(Project project)
  {
    _project = project;
  }

  public static JavaManager getInstance(Project project)
  {
    return new JavaManager(project);
  }

  public static JavaManager getJavaManager(Project project)
  {
    return getInstance(project);
  }

  /**
   * @return the class of that qualified name from its source under src/, or null without one
   */
  public SourceClass getSourceClass(String className)
  {
    if (className == null)
      return null;
    File file = new File(_project.getBaseDirectory(), "src/" + className.replace('.', '/') + ".java");
    JavaSourceNode node = (JavaSourceNode)NodeFactory.findOrCreate(_project.getURL(file));
    if (node.getText() == null)
      return null;
    return SourceFile.forNode(node).getSourceClass(className.substring(className.lastIndexOf('.') + 1));
  }

  private final Project _project;
}
