// Stand-in for the expression field panel: holds the expression the user confirms.
package oracle.jdeveloper.el;

import javax.swing.JPanel;

import oracle.ide.Context;

import org.w3c.dom.Node;

public class ELTextFieldPanel extends JPanel
{
  public ELTextFieldPanel(Context context, Node node, ELType type, String title)
  {
  }

  public void setExpression(String expression)
  {
    _expression = expression;
  }

  public String getExpression()
  {
    return _expression;
  }

  private String _expression;
}
