// Stand-in for the XML editor's document model: the buffer's DOM behind a read lock.
package oracle.bali.xml.model;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.metadata.XmlMetadataResolver;
import oracle.jdevimpl.webapp.jsp.JspMetadataResolver;

import org.w3c.dom.Document;

public abstract class AbstractModel
{
  protected AbstractModel(XmlContext context, XMLSourceNode node)
  {
    _context = context;
    _node = node;
  }

  public Document getDocument()
  {
    return _node.getDocument();
  }

  public XMLSourceNode getNode()
  {
    return _node;
  }

  public XmlContext getContext()
  {
    return _context;
  }

  /**
   * One thread plays every gesture here, so the read lock guards nothing.
   */
  public void acquireReadLock()
  {
  }

  public void releaseReadLock()
  {
  }

  public TreeTraversal getTreeTraversal()
  {
    return _TRAVERSAL;
  }

  public XmlMetadataResolver getXmlMetadataResolver()
  {
    return _RESOLVER;
  }

  private static final TreeTraversal _TRAVERSAL = new TreeTraversal();
  private static final XmlMetadataResolver _RESOLVER = new JspMetadataResolver();

  private final XmlContext _context;
  private final XMLSourceNode _node;
}
