// Stand-in for the IDE's selection context: a document node in a project.
package oracle.ide;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Context
{
  public Context(Node node, Project project)
  {
    _node = node;
    _project = project;
  }

  public Node getNode()
  {
    return _node;
  }

  public Project getProject()
  {
    return _project;
  }

  private final Node _node;
  private final Project _project;
}
