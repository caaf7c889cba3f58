// Stand-in for the IDE's node cache: one node per file for the open workspace.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.adfdtinternal.view.rich.fragment.FragmentSourceNode;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.jdeveloper.model.JspSourceNode;

public class NodeFactory
{
  public static synchronized Node findOrCreate(URL url)
  {
    String key = url.toString();
    Node node = _nodes.get(key);
    if (node == null)
    {
      String path = url.getPath();
      if (path.endsWith(".jsff"))
        node = new FragmentSourceNode(url);
      else if (path.endsWith(".jspx") || path.endsWith(".jsp"))
        node = new JspSourceNode(url);
      else if (path.endsWith(".xml") || path.endsWith(".cpx"))
        node = new XMLSourceNode(url);
      else if (path.endsWith(".java"))
        node = new JavaSourceNode(url);
      else
        node = new Node(url);
      _nodes.put(key, node);
    }
    return node;
  }

  /**
   * Save All: writes every changed buffer.
   * @return the nodes written
   */
  public static synchronized List<Node> saveAll() throws Exception
  {
    List<Node> saved = new ArrayList<Node>();
    for (Node node : _nodes.values())
    {
      if (node.isChanged())
      {
        node.save();
        saved.add(node);
      }
    }
    return saved;
  }

  public static synchronized void clear()
  {
    _nodes.clear();
  }

  private static final Map<String, Node> _nodes = new LinkedHashMap<String, Node>();
}
