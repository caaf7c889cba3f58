// Stand-in for the XML editor's insert position.
package oracle.bali.xml.dom.position;

import org.w3c.dom.Node;

public class DomPosition
{
  public DomPosition(Node parent)
  {
  }
}
