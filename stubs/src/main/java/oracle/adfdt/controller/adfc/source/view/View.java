// Stand-in for a view activity: a page shown by a task flow.
package oracle.adfdt.controller.adfc.source.view;

import java.io.File;
import java.net.URL;

import oracle.adfdt.controller.adfc.source.activity.Activity;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

public class View extends Activity
{
  public View(TaskFlow taskFlow, Element element)
  {
    super(taskFlow, element);
  }

  public XmlContext getXmlContext()
  {
    return getContainingTaskFlow().getNode().getOrCreateXmlContext();
  }

  /**
   * @return the URL of the view's page under the web root, or null when it names none.
   */
  public URL getPageURL()
  {
    String page = DomUtils.getChildText(getElement(), "page");
    if (page == null || page.isEmpty())
      return null;
    return getContainingTaskFlow().getProject().getURL(new File(getContainingTaskFlow().getProject().getWebRoot(), page));
  }

  public boolean showsPage(URL url)
  {
    URL page = getPageURL();
    return page != null && new File(page.getPath()).toPath().normalize().equals(new File(url.getPath()).toPath().normalize());
  }
}
