// Stand-in for the XML editor's context of one document: its model, setup hooks, data transfer
// plugins and contextual action providers.
package oracle.bali.xml.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.share.TransactionToken;
import oracle.bali.xml.util.ContextualActionProvider2;
import oracle.javatools.datatransfer.DataTransferPluginRegistry;

public abstract class XmlContext
{
  protected XmlContext(XMLSourceNode node)
  {
    _model = new XmlModel(this, node);
  }

  public static synchronized void registerSetupHook(XmlContextSetupHook hook)
  {
    _setupHooks.add(hook);
  }

  public void runSetupHooks()
  {
    List<XmlContextSetupHook> hooks;
    synchronized (XmlContext.class)
    {
      hooks = new ArrayList<XmlContextSetupHook>(_setupHooks);
    }
    for (XmlContextSetupHook hook : hooks)
      hook.setup(this);
  }

  public XmlModel getModel()
  {
    return _model;
  }

  public AbstractModel getSourceModel()
  {
    return _model;
  }

  public DataTransferPluginRegistry getDataTransferPluginRegistry()
  {
    return _registry;
  }

  public void registerGlobalContextualActionProvider(ContextualActionProvider2 provider)
  {
    _actionProviders.add(provider);
  }

  public List<ContextualActionProvider2> getContextualActionProviders()
  {
    return _actionProviders;
  }

  /**
   * @return the token of the model's open transaction, or null when none is open.
   */
  public TransactionToken getTransactionToken()
  {
    return _model.getTransactionToken();
  }

  /**
   * Joins the model's open transaction to another one, so its edits go under that token.
   */
  public void setTransactionToken(TransactionToken token)
  {
    _model.setTransactionToken(token);
  }

  private static final List<XmlContextSetupHook> _setupHooks = new ArrayList<XmlContextSetupHook>();

  private final XmlModel _model;
  private final DataTransferPluginRegistry _registry = new DataTransferPluginRegistry();
  private final List<ContextualActionProvider2> _actionProviders =
    new ArrayList<ContextualActionProvider2>();
}
