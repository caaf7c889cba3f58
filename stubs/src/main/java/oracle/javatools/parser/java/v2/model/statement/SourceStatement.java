// Stand-in for the Java source model's statement.
package oracle.javatools.parser.java.v2.model.statement;

import com.github.javaparser.ast.stmt.Statement;

import oracle.javatools.parser.java.v2.model.SourceBlock;

public class SourceStatement
{
  public SourceStatement(Statement statement)
  {
    _statement = statement;
  }

  /**
   * Appends this statement to the block.
   */
  public void addSelf(SourceBlock block)
  {
    block.getBlock().addStatement(_statement);
  }

  private final Statement _statement;
}
