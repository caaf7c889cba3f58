// Stand-in for the design-time task flow binding of a page definition.
package oracle.adf.controller.internal.dtrt.binding;

import java.beans.PropertyVetoException;

import oracle.adfdt.model.objects.Executable;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class DTTaskFlowBinding extends Executable
{
  public static final String NAMESPACE = "http://xmlns.oracle.com/adf/controller/binding";

  public DTTaskFlowBinding(XMLSourceNode node, Element element)
  {
    super(node, element);
  }

  public void setId(String id) throws PropertyVetoException
  {
    setAttribute("id", id);
  }

  public String getTaskFlowId()
  {
    return getElement().getAttribute("taskFlowId");
  }

  public void setTaskFlowId(String taskFlowId)
  {
    setAttribute("taskFlowId", taskFlowId);
  }

  public void setActivation(String activation)
  {
    setAttribute("activation", activation);
  }

  public void addParameter(String name, String value)
  {
    Element parameter = DomUtils.createSibling(getElement(), "parameter");
    parameter.setAttribute("id", name);
    parameter.setAttribute("value", value);
    DomUtils.findOrAppendChild(getElement(), "parameters").appendChild(parameter);
  }
}
