// Stand-in for the XML editor's DOM walker: document order.
package oracle.bali.xml.dom.traversal;

import org.w3c.dom.Node;

public class TreeTraversal
{
  public Node getFirstChild(Node node)
  {
    return node.getFirstChild();
  }

  public Node getNextNode(Node node)
  {
    return getNextNode(node, null);
  }

  /**
   * @return the node after this one in document order, staying inside root when it is given.
   */
  public Node getNextNode(Node node, Node root)
  {
    if (node.getFirstChild() != null)
      return node.getFirstChild();
    for (Node current = node; current != null && current != root; current = current.getParentNode())
    {
      if (current.getNextSibling() != null)
        return current.getNextSibling();
    }
    return null;
  }
}
