// Stand-in for the IDE's mnemonic helpers: '&' marks the mnemonic letter.
package oracle.bali.share.nls;

public class StringUtils
{
  public static String stripMnemonic(String text)
  {
    int index = text.indexOf('&');
    return index < 0 ? text : text.substring(0, index) + text.substring(index + 1);
  }

  /**
   * @return the key code of the letter after '&', or 0 when there is none.
   */
  public static int getMnemonicKeyCode(String text)
  {
    int index = text.indexOf('&');
    if (index < 0 || index + 1 >= text.length())
      return 0;
    return java.awt.event.KeyEvent.getExtendedKeyCodeForChar(text.charAt(index + 1));
  }
}
