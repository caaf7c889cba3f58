// Stand-in for the Java source model's write transaction: commit prints the changed file into
// its buffer and returns an edit that restores the text before it.
package oracle.javatools.parser.java.v2.write;

import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.UndoableEdit;

import oracle.ide.model.JavaSourceNode;
import oracle.javatools.parser.java.v2.model.SourceFile;

public class SourceTransaction
{
  public SourceTransaction(SourceFile file)
  {
    _node = file.getNode();
    _file = file;
    _textBefore = _node.getText();
    _changedBefore = _node.isChanged();
  }

  public UndoableEdit commit()
  {
    _node.setText(_file.getCompilationUnit().toString());
    _node.setParsed(_file);
    return new AbstractUndoableEdit()
    {
      @Override
      public void undo()
      {
        super.undo();
        _restore();
      }
    };
  }

  /**
   * Drops the changes: the next read parses the text again.
   */
  public void abort()
  {
    _node.setParsed(null);
  }

  private void _restore()
  {
    if (_changedBefore)
      _node.setText(_textBefore);
    else
      _node.reload();
  }

  private final JavaSourceNode _node;
  private final SourceFile _file;
  private final String _textBefore;
  private final boolean _changedBefore;
}
