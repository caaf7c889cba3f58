// Stand-in for the IDE itself: its main window, the open project, the documents it opens and the
// answers its dialogs give in this run.
package oracle.ide;

import java.awt.Frame;

import oracle.ide.model.Node;
import oracle.ide.model.Project;

public class Ide
{
  /**
   * No window exists here; dialogs take a null owner.
   */
  public static Frame getMainWindow()
  {
    return null;
  }

  public static Project getActiveProject()
  {
    return _project;
  }

  /**
   * Opens a workspace afresh: the node buffers, the opened document and the dialog answers reset.
   */
  public static void openProject(Project project, boolean cancelDialogs, String beanChoice)
  {
    oracle.ide.model.NodeFactory.clear();
    _project = project;
    _cancel = cancelDialogs;
    _beanChoice = beanChoice;
    _opened = null;
  }

  /**
   * @return true when every dialog and editor of this run answers Cancel.
   */
  public static boolean isCancelDialogs()
  {
    return _cancel;
  }

  public static String getBeanChoice()
  {
    return _beanChoice;
  }

  public static void openEditor(Node node)
  {
    _opened = node;
  }

  public static Node getOpenedNode()
  {
    return _opened;
  }

  private static Project _project;
  private static boolean _cancel;
  private static String _beanChoice;
  private static Node _opened;
}
