// Stand-in for the IDE's JSP document node.
package oracle.jdeveloper.model;

import java.net.URL;

import oracle.bali.xml.addin.XMLSourceNode;

public class JspSourceNode extends XMLSourceNode
{
  public JspSourceNode(URL url)
  {
    super(url);
  }
}
