// Stand-in for a faces configuration: the managed beans of one file, or of several merged.
package oracle.jdeveloper.faces.model;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;

import org.w3c.dom.Element;

public class FacesConfig
{
  /**
   * @param nodes the configuration files; only a single one may be changed
   */
  public FacesConfig(List<XMLSourceNode> nodes)
  {
    _nodes = nodes;
  }

  public void startTransaction(String name)
  {
  }

  public void commitTransaction()
  {
    _nodes.get(0).markChanged();
  }

  public ManagedBean createManagedBean(String name, String className, String scope)
  {
    Element root = _nodes.get(0).getDocument().getDocumentElement();
    Element bean = DomUtils.createSibling(root, "managed-bean");
    bean.appendChild(DomUtils.createSibling(root, "managed-bean-name")).setTextContent(name);
    bean.appendChild(DomUtils.createSibling(root, "managed-bean-class")).setTextContent(className);
    bean.appendChild(DomUtils.createSibling(root, "managed-bean-scope")).setTextContent(scope);
    return new ManagedBean(bean);
  }

  /**
   * @return the beans; adding one to a single file's list adds it to that file
   */
  public List<ManagedBean> getManagedBeans()
  {
    List<ManagedBean> found = new ArrayList<ManagedBean>();
    for (XMLSourceNode node : _nodes)
    {
      for (Element bean : DomUtils.getChildElements(node.getDocument().getDocumentElement(), "managed-bean"))
        found.add(new ManagedBean(bean));
    }
    return new ArrayList<ManagedBean>(found)
    {
      @Override
      public boolean add(ManagedBean bean)
      {
        if (_nodes.size() != 1)
          throw new UnsupportedOperationException("A merged configuration cannot be changed");
        _nodes.get(0).getDocument().getDocumentElement().appendChild(bean.getElement());
        return super.add(bean);
      }
    };
  }

  private final List<XMLSourceNode> _nodes;
}
