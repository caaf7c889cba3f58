// Stand-in for the audit framework's fix.
package oracle.jdeveloper.audit.transform;

import oracle.jdeveloper.audit.xml.XmlTransformAdapter;
import oracle.jdeveloper.audit.xml.XmlTransformContext;

import org.w3c.dom.Element;

public abstract class Transform
{
  protected Transform(XmlTransformAdapter adapter)
  {
  }

  public abstract void apply(XmlTransformContext context, Element element) throws Exception;
}
