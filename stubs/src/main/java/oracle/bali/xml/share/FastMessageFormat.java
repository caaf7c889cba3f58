// Stand-in for the XML editor's message formatter: fills {n} with the n-th argument.
package oracle.bali.xml.share;

public class FastMessageFormat
{
  public static String formatMessage(String pattern, String... parts)
  {
    String result = pattern;
    for (int i = 0; parts != null && i < parts.length; i++)
      result = result.replace("{" + i + "}", String.valueOf(parts[i]));
    return result;
  }
}
