// Stand-in for the managed bean picker dialog: offers the project's beans with source, prints
// them and the pick, and never blocks.
package oracle.adfdt.view.ui.editor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.jdeveloper.faces.model.managedBean.ManagedBean;
import oracle.jdeveloper.java.JavaManager;
import oracle.jdeveloper.webapp.faces.config.FacesConfigManager;

public class ManagedBeanPicker
{
  /**
   * Decides which beans the picker offers.
   */
  public interface Filter
  {
    boolean acceptBean(ManagedBean bean, SourceClass sourceClass);
  }

  public ManagedBeanPicker(JDevXmlContext xmlContext, String title, String description, Filter filter,
                           boolean allowCreate)
  {
    _xmlContext = xmlContext;
    _filter = filter;
  }

  public void setRestrictedScopes(List<String> scopes)
  {
    _restrictedScopes = scopes;
  }

  public void setHelpTopicId(String helpTopicId)
  {
  }

  /**
   * Offers the merged beans that have source, minus the restricted scopes, that the filter
   * accepts; picks the run's chosen bean, or the first.
   * @return false when cancelled or when the chosen bean is not offered
   */
  public boolean launch()
  {
    Context context = _xmlContext.createContext();
    JavaManager javaManager = JavaManager.getInstance(context.getProject());
    List<ManagedBean> offered = new ArrayList<ManagedBean>();
    for (ManagedBean bean : FacesConfigManager.getMergedFacesConfig(context).getManagedBeans())
    {
      SourceClass sourceClass = javaManager.getSourceClass(bean.getManagedBeanClass());
      if (sourceClass != null && !_restrictedScopes.contains(bean.getManagedBeanScope())
          && _filter.acceptBean(bean, sourceClass))
        offered.add(bean);
    }
    List<String> names = new ArrayList<String>();
    for (ManagedBean bean : offered)
      names.add(bean.getManagedBeanName());
    System.out.println("bean picker offers: " + String.join(", ", names));
    if (Ide.isCancelDialogs())
      return false;
    for (ManagedBean bean : offered)
    {
      if (Ide.getBeanChoice() == null || Ide.getBeanChoice().equals(bean.getManagedBeanName()))
      {
        _selected = bean;
        System.out.println("bean picked: " + bean.getManagedBeanName());
        return true;
      }
    }
    return false;
  }

  public ManagedBean getSelectedManagedBean()
  {
    return _selected;
  }

  private final JDevXmlContext _xmlContext;
  private final Filter _filter;
  private List<String> _restrictedScopes = Collections.emptyList();
  private ManagedBean _selected;
}
