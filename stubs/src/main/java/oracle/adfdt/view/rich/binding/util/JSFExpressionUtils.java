// Stand-in for the binding expression helpers: #{bindings.<id>.<property>}.
package oracle.adfdt.view.rich.binding.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JSFExpressionUtils
{
  public static String createBaseExpression(String bindingId, String property)
  {
    return "#{bindings." + bindingId + "." + property + "}";
  }

  /**
   * @return the binding id of a bindings expression, or null for any other text
   */
  public static String getBindingIdFromExpression(String expression)
  {
    if (expression == null)
      return null;
    Matcher matcher = _BINDING.matcher(expression.trim());
    return matcher.matches() ? matcher.group(1) : null;
  }

  private static final Pattern _BINDING = Pattern.compile("[#$]\\{bindings\\.([^.}]+)(\\.[^}]*)?\\}");
}
