// Stand-in for the faces configuration lookup of a project.
package oracle.jdeveloper.webapp.faces.config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.jdeveloper.faces.model.FacesConfig;

import org.w3c.dom.Document;

public class FacesConfigManager
{
  /**
   * @return the beans of WEB-INF/faces-config.xml and WEB-INF/adfc-config.xml together
   */
  public static FacesConfig getMergedFacesConfig(Context context)
  {
    List<XMLSourceNode> nodes = new ArrayList<XMLSourceNode>();
    for (String path : new String[] { "WEB-INF/faces-config.xml", "WEB-INF/adfc-config.xml" })
    {
      Node node = context.getProject().findWebNode(path);
      if (node != null)
        nodes.add((XMLSourceNode)node);
    }
    return new FacesConfig(nodes);
  }

  /**
   * @return WEB-INF/faces-config.xml, made in the buffer when it does not exist
   */
  public static FacesConfig findOrCreate(Context context)
  {
    Project project = context.getProject();
    File file = new File(project.getWebRoot(), "WEB-INF/faces-config.xml");
    XMLSourceNode node = (XMLSourceNode)NodeFactory.findOrCreate(project.getURL(file));
    if (node.getDocument() == null)
    {
      Document document = XMLSourceNode.newDocument();
      document.appendChild(document.createElementNS("http://java.sun.com/xml/ns/javaee", "faces-config"));
      node.setDocument(document);
    }
    return new FacesConfig(Collections.singletonList(node));
  }
}
