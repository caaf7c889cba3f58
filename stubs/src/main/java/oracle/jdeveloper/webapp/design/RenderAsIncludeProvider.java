// Stand-in for the visual editor's render-as-include resolver.
package oracle.jdeveloper.webapp.design;

import java.net.URL;

import javax.servlet.ServletRequest;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface RenderAsIncludeProvider
{
  URL getIncludeUrl(ServletRequest request, XmlContext xmlContext, Node sourceNode, ClassLoader loader);
}
