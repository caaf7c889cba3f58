// Stand-in for the controller's string helpers.
package oracle.adfdt.controller.common.util;

import java.util.regex.Pattern;

public class StringUtils
{
  /**
   * @return whether the text is an XML name (letters, digits, '.', '-', '_', ':'; no leading
   * digit, '.' or '-').
   */
  public static boolean isXmlId(String text)
  {
    return text != null && _XML_NAME.matcher(text).matches();
  }

  private static final Pattern _XML_NAME = Pattern.compile("[\\p{L}_:][\\p{L}\\p{Nd}._:\\-\\u00B7]*");
}
