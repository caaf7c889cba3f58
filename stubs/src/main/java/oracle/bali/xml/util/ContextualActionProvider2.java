// Stand-in for the XML editor's context menu contributor.
package oracle.bali.xml.util;

import java.util.List;

import javax.swing.Action;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public abstract class ContextualActionProvider2
{
  public abstract List<Action> getContextualActions(Param param);

  /**
   * The node the menu was opened on, in its context.
   */
  public static class Param
  {
    public Param(XmlContext context, Node node)
    {
      _context = context;
      _node = node;
    }

    public XmlContext getContext()
    {
      return _context;
    }

    public Node getNode()
    {
      return _node;
    }

    private final XmlContext _context;
    private final Node _node;
  }
}
