// Stand-in for the Java source model's expression.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.expr.Expression;

public class SourceExpression
{
  public SourceExpression(Expression expression)
  {
    _expression = expression;
  }

  public Expression getExpression()
  {
    return _expression;
  }

  /**
   * @return the expression as source text; a string literal keeps its quotes
   */
  public String getText()
  {
    return _expression.toString();
  }

  private final Expression _expression;
}
