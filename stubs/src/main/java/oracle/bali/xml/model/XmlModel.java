// Stand-in for the XML editor's model with transactions and prefix fixing.
package oracle.bali.xml.model;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.gui.jdev.undo.TransactionMediator;
import oracle.bali.xml.share.TransactionToken;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XmlModel extends AbstractModel
{
  public XmlModel(XmlContext context, XMLSourceNode node)
  {
    super(context, node);
  }

  public void startTransaction(String name)
  {
    if (_depth++ == 0)
      _token = new TransactionToken(name);
  }

  /**
   * Closing the outermost transaction marks the document changed.
   */
  public void commitTransaction()
  {
    if (--_depth == 0)
    {
      getNode().markChanged();
      _token = null;
    }
  }

  /**
   * Reloads the document and undoes the edits kept under the transaction's token.
   */
  public void rollbackTransaction()
  {
    TransactionToken token = _token;
    _depth = 0;
    _token = null;
    getNode().reload();
    TransactionMediator.getInstance().undo(token);
  }

  TransactionToken getTransactionToken()
  {
    return _token;
  }

  void setTransactionToken(TransactionToken token)
  {
    if (_depth > 0)
      _token = token;
  }

  /**
   * Gives each element of the new subtree the prefix the document already declares for its
   * namespace.
   */
  public void fixPrefixes(Element context, Element newElement)
  {
    Element root = context.getOwnerDocument().getDocumentElement();
    for (Node node = newElement; node != null; node = getTreeTraversal().getNextNode(node, newElement))
    {
      String namespace = node.getNamespaceURI();
      if (node.getNodeType() == Node.ELEMENT_NODE && namespace != null && node.getPrefix() == null)
      {
        String prefix = context.lookupPrefix(namespace);
        if (prefix == null)
          prefix = root.lookupPrefix(namespace);
        if (prefix != null)
          node.setPrefix(prefix);
      }
    }
  }

  private int _depth;
  private TransactionToken _token;
}
