// Stand-in for the Java source model's block.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.stmt.BlockStmt;

public class SourceBlock
{
  public SourceBlock(BlockStmt block)
  {
    _block = block;
  }

  public BlockStmt getBlock()
  {
    return _block;
  }

  private final BlockStmt _block;
}
