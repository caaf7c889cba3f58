// Stand-in for the audit framework's context of one fix.
package oracle.jdeveloper.audit.xml;

import oracle.jdevimpl.audit.xml.XmlModelAdapter;

public class XmlTransformContext
{
  public XmlTransformContext(XmlModelAdapter adapter)
  {
    _adapter = adapter;
  }

  public XmlModelAdapter getAdapter()
  {
    return _adapter;
  }

  private final XmlModelAdapter _adapter;
}
