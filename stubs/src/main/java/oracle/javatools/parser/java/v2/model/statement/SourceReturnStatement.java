// Stand-in for the Java source model's return statement.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.stmt.ReturnStmt;

public class SourceReturnStatement extends SourceStatement
{
  public SourceReturnStatement(ReturnStmt statement)
  {
    super(statement);
  }
}
