// Stand-in for the rich components' design-time helpers.
package oracle.adfdt.view.rich;

import java.io.File;
import java.io.IOException;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.jdeveloper.model.JspSourceNode;

import org.w3c.dom.Element;

public class ADFFacesDTUtils
{
  public static final String RICH_NAMESPACE = "http://xmlns.oracle.com/adf/faces/rich";

  /**
   * @return whether the node is a JSP document whose root declares the rich namespace
   */
  public static boolean isSupportedNode(Context context, Node node)
  {
    return node instanceof JspSourceNode
      && DomUtils.declaresNamespace(((JspSourceNode)node).getDocument().getDocumentElement(), RICH_NAMESPACE);
  }

  /**
   * Gives web.xml a JSP property group for *.jsff unless it has one.
   * @throws IOException when web.xml must change and cannot be written
   */
  public static void addADFFragmentSupport(Project project) throws IOException
  {
    File file = new File(project.getWebRoot(), "WEB-INF/web.xml");
    XMLSourceNode webXml = (XMLSourceNode)project.findWebNode("WEB-INF/web.xml");
    if (webXml == null)
      throw new IOException("No web.xml in " + project.getWebRoot());
    Element root = webXml.getDocument().getDocumentElement();
    for (Element config : DomUtils.getChildElements(root, "jsp-config"))
    {
      for (Element group : DomUtils.getChildElements(config, "jsp-property-group"))
      {
        if ("*.jsff".equals(DomUtils.getChildText(group, "url-pattern")))
          return;
      }
    }
    if (!Project.isWritable(file))
      throw new IOException(file + " is read-only");
    Element group = DomUtils.createSibling(root, "jsp-property-group");
    group.appendChild(DomUtils.createSibling(root, "url-pattern")).setTextContent("*.jsff");
    group.appendChild(DomUtils.createSibling(root, "is-xml")).setTextContent("true");
    DomUtils.findOrAppendChild(root, "jsp-config").appendChild(group);
    webXml.markChanged();
  }
}
