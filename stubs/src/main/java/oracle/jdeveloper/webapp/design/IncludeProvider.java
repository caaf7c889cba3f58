// Stand-in for the visual editor's include resolver.
package oracle.jdeveloper.webapp.design;

import java.net.URL;

import javax.servlet.jsp.PageContext;

import oracle.bali.xml.model.XmlContext;

import org.w3c.dom.Node;

public interface IncludeProvider
{
  URL resolveUrl(PageContext pageContext, XmlContext xmlContext, Node sourceNode, ClassLoader loader);
}
