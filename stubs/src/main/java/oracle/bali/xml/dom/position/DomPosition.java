// Stand-in for the XML editor's insert position: the parent the new node goes into.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition
{
  public DomPosition(Node parent)
  {
    _parent = parent;
  }

  public Node getParent()
  {
    return _parent;
  }

  private final Node _parent;
}
