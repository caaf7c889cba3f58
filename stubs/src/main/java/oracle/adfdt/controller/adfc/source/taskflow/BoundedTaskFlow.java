// Stand-in for a bounded task flow: one task-flow-definition of a task flow file.
package oracle.adfdt.controller.adfc.source.taskflow;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.adfdt.controller.adfc.source.view.View;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.Ide;
import oracle.ide.model.Project;

import org.w3c.dom.Element;

public class BoundedTaskFlow extends TaskFlow
{
  public BoundedTaskFlow(Project project, XMLSourceNode node, Element element)
  {
    super(project, node, element);
  }

  /**
   * @return whether the flow has a train and a view that shows that page.
   */
  public boolean isTrainStop(URL pageUrl)
  {
    if (DomUtils.getChildElement(getElement(), "train") == null)
      return false;
    for (View view : getViews())
    {
      if (view.showsPage(pageUrl))
        return true;
    }
    return false;
  }

  public boolean usesPageFragments()
  {
    return DomUtils.getChildElement(getElement(), "use-page-fragments") != null;
  }

  /**
   * @return each input parameter's name mapped to its value, or to null where it has none.
   */
  public Map<String, String> getInputParameters()
  {
    Map<String, String> parameters = new LinkedHashMap<String, String>();
    for (Element definition : DomUtils.getChildElements(getElement(), "input-parameter-definition"))
      parameters.put(DomUtils.getChildText(definition, "name"), DomUtils.getChildText(definition, "value"));
    return parameters;
  }

  public DataControlScope getDataControlScope()
  {
    Element scope = DomUtils.getChildElement(getElement(), "data-control-scope");
    return scope == null ? null : new DataControlScope(scope);
  }

  /**
   * @return the URL of the default activity's page, or null when that is no view with a page.
   */
  public URL findFirstPage()
  {
    String defaultActivity = DomUtils.getChildText(getElement(), "default-activity");
    for (View view : getViews())
    {
      if (view.getId().equals(defaultActivity))
        return view.getPageURL();
    }
    return null;
  }

  /**
   * Opens the flow's file in the IDE.
   */
  public void goToThis()
  {
    Ide.openEditor(getNode());
  }
}
