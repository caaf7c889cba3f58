// Stand-in for the IDE's dialog: holds title and content; WizardLauncher answers it.
package oracle.bali.ewt.dialog;

import java.awt.Component;
import java.awt.Frame;

public class JEWTDialog
{
  public JEWTDialog(Frame owner, String title, int buttonMask)
  {
    _title = title;
  }

  public String getTitle()
  {
    return _title;
  }

  public void setPreferredSize(int width, int height)
  {
  }

  public void setResizable(boolean resizable)
  {
  }

  public void setContent(Component content)
  {
  }

  public void dispose()
  {
  }

  private final String _title;
}
