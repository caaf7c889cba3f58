// Stand-in for the IDE's wrapping label.
package oracle.bali.ewt.text;

import javax.swing.JComponent;

public class MultiLineLabel extends JComponent
{
  public MultiLineLabel(WordWrapper wrapper, String text)
  {
  }
}
