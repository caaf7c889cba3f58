// Stand-in for the IDE's page fragment (.jsff) node.
package oracle.adfdtinternal.view.rich.fragment;

import java.net.URL;

import oracle.jdeveloper.model.JspSourceNode;

public class FragmentSourceNode extends JspSourceNode
{
  public FragmentSourceNode(URL url)
  {
    super(url);
  }
}
