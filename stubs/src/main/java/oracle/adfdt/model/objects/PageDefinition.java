// Stand-in for a page definition: adfmsrc/pageDefs/<page>PageDef.xml.
package oracle.adfdt.model.objects;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.transaction.TransactionManager;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PageDefinition
{
  public static final String NAMESPACE = "http://xmlns.oracle.com/adfm/uimodel";

  private PageDefinition(XMLSourceNode node)
  {
    _node = node;
  }

  /**
   * @return the page definition of that id, made in the buffer when create is set and it does
   * not exist; else null when it does not exist.
   */
  public static PageDefinition find(Project project, String id, boolean create)
  {
    File file = new File(project.getBaseDirectory(), "adfmsrc/pageDefs/" + id + ".xml");
    XMLSourceNode node = (XMLSourceNode)NodeFactory.findOrCreate(project.getURL(file));
    if (node.getDocument() == null)
    {
      if (!create)
        return null;
      Document document = XMLSourceNode.newDocument();
      Element root = document.createElementNS(NAMESPACE, "pageDefinition");
      root.setAttribute("id", id);
      root.setAttribute("Package", "pageDefs");
      root.appendChild(document.createElementNS(NAMESPACE, "parameters"));
      root.appendChild(document.createElementNS(NAMESPACE, "executables"));
      root.appendChild(document.createElementNS(NAMESPACE, "bindings"));
      document.appendChild(root);
      node.setDocument(document);
    }
    return new PageDefinition(node);
  }

  public XMLSourceNode getNode()
  {
    return _node;
  }

  public Document getDocument()
  {
    return _node.getDocument();
  }

  public TransactionManager getTransactionManager()
  {
    return new TransactionManager(_node);
  }

  public void addExecutable(Executable executable)
  {
    DomUtils.findOrAppendChild(getDocument().getDocumentElement(), "executables")
      .appendChild(executable.getElement());
    _node.markChanged();
  }

  public List<Executable> getExecutables()
  {
    List<Executable> executables = new ArrayList<Executable>();
    Element holder = DomUtils.getChildElement(getDocument().getDocumentElement(), "executables");
    if (holder != null)
    {
      for (Element element : DomUtils.getChildElements(holder, null))
        executables.add(Executable.wrap(_node, element));
    }
    return executables;
  }

  public Executable findExecutable(String id)
  {
    for (Executable executable : getExecutables())
    {
      if (executable.getId().equals(id))
        return executable;
    }
    return null;
  }

  private final XMLSourceNode _node;
}
