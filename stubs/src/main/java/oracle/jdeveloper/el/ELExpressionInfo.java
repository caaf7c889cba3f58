// Stand-in for one expression found in a text, split into its dot tokens.
package oracle.jdeveloper.el;

import java.util.List;

public class ELExpressionInfo
{
  public ELExpressionInfo(List<String> tokens)
  {
    _tokens = tokens;
  }

  public List<String> getTokens()
  {
    return _tokens;
  }

  private final List<String> _tokens;
}
