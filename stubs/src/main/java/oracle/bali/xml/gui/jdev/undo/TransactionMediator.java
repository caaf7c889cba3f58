// Stand-in for the editor's undo mediator: keeps edits to other files under the transaction token
// of the document being edited, and undoes them when that transaction rolls back.
package oracle.bali.xml.gui.jdev.undo;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.share.TransactionToken;
import oracle.ide.model.Node;

public class TransactionMediator
{
  public static TransactionMediator getInstance()
  {
    return _INSTANCE;
  }

  public synchronized void addEdit(TransactionToken token, Node node, UndoableEdit edit)
  {
    List<UndoableEdit> edits = _edits.get(token);
    if (edits == null)
    {
      edits = new ArrayList<UndoableEdit>();
      _edits.put(token, edits);
    }
    edits.add(edit);
  }

  public synchronized void undo(TransactionToken token)
  {
    List<UndoableEdit> edits = _edits.remove(token);
    if (edits != null)
    {
      for (int i = edits.size() - 1; i >= 0; i--)
        edits.get(i).undo();
    }
  }

  private static final TransactionMediator _INSTANCE = new TransactionMediator();

  private final Map<TransactionToken, List<UndoableEdit>> _edits =
    new IdentityHashMap<TransactionToken, List<UndoableEdit>>();
}
