package oracle.adfdtinternal.view.rich.region.visualization;

import java.net.URL;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Element;

public class VisualizationUtils
{
  public VisualizationUtils()
  {
    super();
  }

  /**
   * Resolves the runtime taskflow URL of the default activity
   * of the bounded task flow referenced by a region component.
   *
   * @param xmlContext the XML context of the page
   * @param regionElem the region component
   * @param pClassLoader the web application class loader
   * @return the runtime taskflow URL of the default activity or null
   */
  public static final URL resolveTaskFlowDefaultActivityUrl(XmlContext xmlContext,
                                                            Element regionElem,
                                                            ClassLoader pClassLoader)
  {
    BoundedTaskFlow btf = RegionUtils.resolveBoundedTaskflow(xmlContext, regionElem, pClassLoader);
    // Null here means the region names no resolvable bounded task flow. Callers take it as the cue
    // to render a fallback page.
    if (btf == null)
    {
      return null;
    }
    else
    {
      // Whatever findFirstPage returns, null included, is passed back unchanged.
      return btf.findFirstPage();
    }
  }
}
