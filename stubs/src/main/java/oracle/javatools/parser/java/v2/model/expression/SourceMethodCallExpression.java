// Stand-in for the Java source model's method call.
package oracle.javatools.parser.java.v2.model.expression;

import com.github.javaparser.ast.expr.MethodCallExpr;

public class SourceMethodCallExpression extends SourceExpression
{
  public SourceMethodCallExpression(MethodCallExpr call)
  {
    super(call);
  }
}
