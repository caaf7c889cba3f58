// Stand-in for the JSF binding helpers.
package oracle.adfdtinternal.view.rich.binding;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;

public class JDevFacesBindingUtils
{
  /**
   * @return whether the page's root declares the JSF core namespace
   */
  public static boolean supportsJSFDatabinding(AbstractModel model)
  {
    return DomUtils.declaresNamespace(model.getDocument().getDocumentElement(), "http://java.sun.com/jsf/core");
  }

  /**
   * @return #{<scope>Scope.<bean>.<member>} for the pageFlow, view and backingBean scopes, else
   * #{<bean>.<member>}
   */
  public static String createManagedBeanBinding(ManagedBean bean, String member)
  {
    String scope = bean.getManagedBeanScope();
    String prefix = "pageFlow".equals(scope) || "view".equals(scope) || "backingBean".equals(scope)
      ? scope + "Scope." : "";
    return "#{" + prefix + bean.getManagedBeanName() + "." + member + "}";
  }
}
