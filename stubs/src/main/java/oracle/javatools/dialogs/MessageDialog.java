// Stand-in for the IDE's message dialog: prints instead of blocking.
package oracle.javatools.dialogs;

import java.awt.Component;

public class MessageDialog
{
  public static void error(Component parent, String message, String title, String helpTopic)
  {
    System.err.println(title + ": " + message);
  }
}
