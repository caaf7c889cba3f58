// Stand-in for the lookup of the binding a component's value refers to.
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.view.common.binding.utils.JDevBindingUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

public class ADFReferenceUtils
{
  /**
   * @return the reference to the binding named by the element's value, or null without one
   */
  public static BindingReference getRankingBindingReference(XmlContext context, Element element)
  {
    String id = JSFExpressionUtils.getBindingIdFromExpression(element.getAttribute("value"));
    if (id == null)
      return null;
    Executable binding = JDevBindingUtils.locateExecutableById(id, ((JDevXmlContext)context).createContext());
    return binding == null ? null : new BindingReference(binding);
  }
}
