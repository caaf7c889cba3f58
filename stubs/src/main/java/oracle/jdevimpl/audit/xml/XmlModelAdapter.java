// Stand-in for the audit framework's view of an XML document.
package oracle.jdevimpl.audit.xml;

import oracle.bali.xml.model.XmlModel;
import oracle.ide.model.Node;

public class XmlModelAdapter
{
  public XmlModelAdapter(XmlModel model)
  {
    _model = model;
  }

  public XmlModel getXmlModel()
  {
    return _model;
  }

  public Node getNode()
  {
    return _model.getNode();
  }

  private final XmlModel _model;
}
