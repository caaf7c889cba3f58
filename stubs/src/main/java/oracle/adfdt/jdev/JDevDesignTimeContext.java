// Stand-in for the IDE's design-time context of a page: finds or makes the binding model
// documents the page needs, and reloads them when the drop is given up.
package oracle.adfdt.jdev;

import java.util.LinkedHashSet;
import java.util.Set;

import oracle.adfdt.ADFDesignTimeContext;
import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.adfdt.view.common.binding.creator.CancelCreationException;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.share.TransactionToken;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;

public class JDevDesignTimeContext implements ADFDesignTimeContext
{
  public JDevDesignTimeContext(XmlContext xmlContext)
  {
    _xmlContext = xmlContext;
  }

  public XmlContext getXmlContext()
  {
    return _xmlContext;
  }

  public Context getIdeContext()
  {
    return ((JDevXmlContext)_xmlContext).createContext();
  }

  /**
   * The page's model keeps its own token, so nothing needs recording here.
   */
  public void ensureTokenSet(TransactionToken token)
  {
  }

  /**
   * @return the application, or null when its file cannot be made
   */
  public Application findOrCreateApplication()
  {
    Application application = Application.findOrCreate(getIdeContext().getProject());
    if (application != null)
      _touched.add(application.getNode());
    return application;
  }

  public PageDefinitionUsage findOrCreatePageDefinitionUsage(Application application)
  {
    String id = PageDefinitionManager.getPageDefinitionId(getIdeContext());
    return application.findOrAddPageDefinitionUsage(id, "pageDefs." + id);
  }

  public PageDefinition findOrCreatePageDefinition(PageDefinitionUsage usage)
  {
    PageDefinition pageDefinition = PageDefinition.find(getIdeContext().getProject(), usage.getId(), true);
    _touched.add(pageDefinition.getNode());
    return pageDefinition;
  }

  /**
   * Throws when the application file does not exist and cannot be made.
   */
  public void checkForArtifactCreation()
  {
    java.io.File file = Application.getFile(getIdeContext().getProject());
    if (!file.isFile() && !oracle.ide.model.Project.isWritable(file))
      throw new CancelCreationException("Could not create the application CPX file.");
  }

  public boolean launchBindingEditor(Executable binding)
  {
    System.out.println("binding editor: " + binding.getId());
    return !Ide.isCancelDialogs();
  }

  public void setupEnvironmentForView()
  {
    getIdeContext().getProject().addTechnology("ADF Faces");
  }

  public void setupEnvironmentForADFModelController()
  {
    getIdeContext().getProject().addTechnology("ADF Model");
  }

  /**
   * @return the page's path under the web root, starting with '/'.
   */
  public String getNormalizedPagePath()
  {
    Context context = getIdeContext();
    String root = context.getProject().getWebRoot().toURI().getPath();
    String page = context.getNode().getFile().toURI().getPath();
    return "/" + page.substring(root.length());
  }

  /**
   * Reloads every binding model document this context changed.
   */
  public void rollbackAllTransactions()
  {
    for (Node node : _touched)
      node.reload();
    _touched.clear();
  }

  private final XmlContext _xmlContext;
  private final Set<Node> _touched = new LinkedHashSet<Node>();
}
