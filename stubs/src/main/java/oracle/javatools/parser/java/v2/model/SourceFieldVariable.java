// Stand-in for the Java source model's field variable.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.body.VariableDeclarator;

import oracle.javatools.parser.java.v2.model.expression.SourceExpression;

public class SourceFieldVariable
{
  SourceFieldVariable(VariableDeclarator variable)
  {
    _variable = variable;
  }

  /**
   * @return the initializer, or null without one
   */
  public SourceExpression getInitializer()
  {
    return _variable.getInitializer().map(SourceExpression::new).orElse(null);
  }

  public void setInitializer(SourceExpression initializer)
  {
    _variable.setInitializer(initializer.getExpression());
  }

  private final VariableDeclarator _variable;
}
