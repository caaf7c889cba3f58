// Stand-in for the binding model's application: adfmsrc/DataBindings.cpx.
package oracle.adfdt.model.objects;

import java.io.File;

import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Application
{
  public static final String NAMESPACE = "http://xmlns.oracle.com/adfm/application";

  private Application(XMLSourceNode node)
  {
    _node = node;
  }

  /**
   * @return the project's application, made in the buffer when the file does not exist yet; null
   * when it cannot be written.
   */
  public static Application findOrCreate(Project project)
  {
    File file = getFile(project);
    XMLSourceNode node = (XMLSourceNode)NodeFactory.findOrCreate(project.getURL(file));
    if (node.getDocument() == null)
    {
      if (!Project.isWritable(file))
        return null;
      Document document = XMLSourceNode.newDocument();
      Element root = document.createElementNS(NAMESPACE, "Application");
      root.setAttribute("id", "DataBindings");
      document.appendChild(root);
      node.setDocument(document);
    }
    return new Application(node);
  }

  public static File getFile(Project project)
  {
    return new File(project.getBaseDirectory(), "adfmsrc/DataBindings.cpx");
  }

  public XMLSourceNode getNode()
  {
    return _node;
  }

  public TransactionManager getTransactionManager()
  {
    return new TransactionManager(_node);
  }

  public Factory findFactory(String nameSpace)
  {
    Element factory = _find("factory", "nameSpace", nameSpace);
    return factory == null ? null : new Factory(factory);
  }

  public Factory createFactory()
  {
    return new Factory(DomUtils.createSibling(_root(), "factory"));
  }

  public void addFactory(Factory factory)
  {
    _root().appendChild(factory.getElement());
    _node.markChanged();
  }

  public DTFactory findDTFactory(String className)
  {
    Element factory = _find("dtfactory", "className", className);
    return factory == null ? null : new DTFactory(factory);
  }

  public DTFactory createDTFactory()
  {
    return new DTFactory(DomUtils.createSibling(_root(), "dtfactory"));
  }

  public void addDTFactory(DTFactory factory)
  {
    addFactory(factory);
  }

  /**
   * @return the usage of that page definition id, added with its path when there is none.
   */
  public PageDefinitionUsage findOrAddPageDefinitionUsage(String id, String path)
  {
    Element usages = DomUtils.findOrAppendChild(_root(), "pageDefinitionUsages");
    for (Element usage : DomUtils.getChildElements(usages, "page"))
    {
      if (id.equals(usage.getAttribute("id")))
        return new PageDefinitionUsage(usage);
    }
    Element usage = DomUtils.createSibling(_root(), "page");
    usage.setAttribute("id", id);
    usage.setAttribute("path", path);
    usages.appendChild(usage);
    _node.markChanged();
    return new PageDefinitionUsage(usage);
  }

  /**
   * Maps the page path to the usage, unless the page is mapped already.
   */
  public void addPageMapEntry(String path, String usageId)
  {
    Element pageMap = DomUtils.findOrAppendChild(_root(), "pageMap");
    for (Element page : DomUtils.getChildElements(pageMap, "page"))
    {
      if (path.equals(page.getAttribute("path")))
        return;
    }
    Element page = DomUtils.createSibling(_root(), "page");
    page.setAttribute("path", path);
    page.setAttribute("usageId", usageId);
    pageMap.appendChild(page);
    _node.markChanged();
  }

  private Element _find(String localName, String attribute, String value)
  {
    for (Element element : DomUtils.getChildElements(_root(), localName))
    {
      if (value.equals(element.getAttribute(attribute)))
        return element;
    }
    return null;
  }

  private Element _root()
  {
    return _node.getDocument().getDocumentElement();
  }

  private final XMLSourceNode _node;
}
