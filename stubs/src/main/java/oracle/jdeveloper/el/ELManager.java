// Stand-in for the expression language parser: finds each ${...} and #{...} in a text.
package oracle.jdeveloper.el;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ELManager
{
  public static ELManager getELManager()
  {
    return _INSTANCE;
  }

  /**
   * @throws ELParsingException for an expression that is not closed
   */
  public ELExpressionInfo[] parseText(String text, ELType type) throws ELParsingException
  {
    List<ELExpressionInfo> infos = new ArrayList<ELExpressionInfo>();
    int index = 0;
    while (text != null && index < text.length() - 1)
    {
      char c = text.charAt(index);
      if ((c == '$' || c == '#') && text.charAt(index + 1) == '{')
      {
        // This stub ends an expression at the first '}' and splits on every dot, while the EL
        // grammar allows '}' and '.' inside quoted string literals.
        int end = text.indexOf('}', index + 2);
        if (end < 0)
          throw new ELParsingException("Unclosed expression in " + text);
        List<String> tokens = new ArrayList<String>();
        for (String token : Arrays.asList(text.substring(index + 2, end).split("\\.")))
          tokens.add(token.trim());
        infos.add(new ELExpressionInfo(tokens));
        index = end + 1;
      }
      else
      {
        index++;
      }
    }
    return infos.toArray(new ELExpressionInfo[0]);
  }

  private static final ELManager _INSTANCE = new ELManager();
}
