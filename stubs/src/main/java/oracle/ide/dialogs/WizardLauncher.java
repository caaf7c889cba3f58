// Stand-in for the IDE's modal dialog runner: never blocks, answers OK unless the run cancels.
package oracle.ide.dialogs;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;

public class WizardLauncher
{
  public static boolean runDialog(JEWTDialog dialog)
  {
    System.out.println("dialog: " + dialog.getTitle());
    return !Ide.isCancelDialogs();
  }
}
