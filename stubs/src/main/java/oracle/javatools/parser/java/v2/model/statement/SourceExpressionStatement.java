// Stand-in for the Java source model's expression statement.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.stmt.ExpressionStmt;

public class SourceExpressionStatement extends SourceStatement
{
  public SourceExpressionStatement(ExpressionStmt statement)
  {
    super(statement);
  }
}
