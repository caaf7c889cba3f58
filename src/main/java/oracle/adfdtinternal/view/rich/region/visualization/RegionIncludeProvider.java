package oracle.adfdtinternal.view.rich.region.visualization;

import java.net.URL;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

import oracle.bali.xml.model.XmlContext;
import oracle.jdeveloper.webapp.design.IncludeProvider;
import oracle.jdeveloper.webapp.design.RenderAsIncludeProvider;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RegionIncludeProvider
  implements IncludeProvider, RenderAsIncludeProvider
{
  public RegionIncludeProvider()
  {
  }

  public URL resolveUrl(PageContext pageContext,
                        XmlContext xmlContext,
                        Node sourceNode,
                        ClassLoader ldr)
  {
     return getIncludeUrl(null, xmlContext, sourceNode, ldr);
   }

  /**
   * Expects sourceNode to be the region element, so any other node type throws ClassCastException.
   * The request is never read, which is why resolveUrl can pass null.
   */
  @SuppressWarnings("deprecation")
public URL getIncludeUrl(ServletRequest request,
                           XmlContext xmlContext,
                           Node sourceNode,
                           ClassLoader ldr)
   {
       // if the region refers to a taskflow, return the url of the default activity in the
       // taskflow
       URL defaultActivityUrl = VisualizationUtils.
         resolveTaskFlowDefaultActivityUrl(xmlContext, (Element)sourceNode, ldr);
       // Null means no bounded task flow or first page was found. The fallback JSP is then looked
       // up beside this class, in its package.
       if (defaultActivityUrl == null)
       {
         // otherwise, return the url to render a fallback JSP page
         return RegionIncludeProvider.class.getResource("fallback-region-display.jsp");
       }
       return defaultActivityUrl;
   }
}
