// Stand-in for the controller's page lookups over the task flow files under WEB-INF.
package oracle.adfdt.controller.adfc.source.view;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class PageUtils
{
  /**
   * @return every view, in every task flow file under WEB-INF, whose page is that document.
   */
  public static Collection<View> findReferringViews(Context context, URL pageUrl)
  {
    List<View> views = new ArrayList<View>();
    for (TaskFlow taskFlow : _allTaskFlows(context.getProject()))
    {
      for (View view : taskFlow.getViews())
      {
        if (view.showsPage(pageUrl))
          views.add(view);
      }
    }
    return views;
  }

  /**
   * @return the task flows with a view whose page is that document.
   */
  public static Collection<TaskFlow> findReferringTaskFlows(Context context, URL pageUrl)
  {
    List<TaskFlow> taskFlows = new ArrayList<TaskFlow>();
    for (View view : findReferringViews(context, pageUrl))
    {
      if (!taskFlows.contains(view.getContainingTaskFlow()))
        taskFlows.add(view.getContainingTaskFlow());
    }
    return taskFlows;
  }

  private static List<TaskFlow> _allTaskFlows(Project project)
  {
    List<TaskFlow> taskFlows = new ArrayList<TaskFlow>();
    List<File> files = new ArrayList<File>();
    _collectXml(new File(project.getWebRoot(), "WEB-INF"), files);
    for (File file : files)
    {
      XMLSourceNode node = (XMLSourceNode)NodeFactory.findOrCreate(project.getURL(file));
      Element root = node.getDocument().getDocumentElement();
      if (!TaskFlow.NAMESPACE.equals(root.getNamespaceURI()) || !"adfc-config".equals(root.getLocalName()))
        continue;
      taskFlows.add(new TaskFlow(project, node, root));
      for (Element definition : DomUtils.getChildElements(root, "task-flow-definition"))
        taskFlows.add(new BoundedTaskFlow(project, node, definition));
    }
    return taskFlows;
  }

  private static void _collectXml(File folder, List<File> files)
  {
    File[] children = folder.listFiles();
    if (children == null)
      return;
    java.util.Arrays.sort(children);
    for (File child : children)
    {
      if (child.isDirectory())
        _collectXml(child, files);
      else if (child.getName().endsWith(".xml"))
        files.add(child);
    }
  }
}
