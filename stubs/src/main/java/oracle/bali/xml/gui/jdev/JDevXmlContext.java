// Stand-in for the IDE's XML context of an open document.
package oracle.bali.xml.gui.jdev;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.model.Project;

public class JDevXmlContext extends XmlContext
{
  public JDevXmlContext(XMLSourceNode node, Project project)
  {
    super(node);
    _node = node;
    _project = project;
  }

  public Context createContext()
  {
    return new Context(_node, _project);
  }

  public static Context createContext(JDevXmlContext context)
  {
    return context.createContext();
  }

  public XMLSourceNode getIdeDocument()
  {
    return _node;
  }

  public Project getProject()
  {
    return _project;
  }

  private final XMLSourceNode _node;
  private final Project _project;
}
