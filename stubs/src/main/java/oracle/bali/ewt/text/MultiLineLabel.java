// Stand-in for the IDE's wrapping label.
package oracle.bali.ewt.text;

import javax.swing.JComponent;

public class MultiLineLabel extends JComponent
{
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
    _text = text;
  }

  public String getText()
  {
    return _text;
  }

  private final String _text;
}
