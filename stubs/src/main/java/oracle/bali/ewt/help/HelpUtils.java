// Stand-in for the IDE's help registry.
package oracle.bali.ewt.help;

import java.awt.Component;

import javax.swing.JComponent;

public class HelpUtils
{
  public static void setHelpID(Component component, String helpId)
  {
    if (component instanceof JComponent)
      ((JComponent)component).putClientProperty("help-id", helpId);
  }
}
