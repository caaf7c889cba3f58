// Stand-in for the design-time context of a JSF page.
package oracle.adfdtinternal.view.rich.binding.addin;

import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.bali.xml.model.XmlContext;

public class FacesDesignTimeContext extends JDevDesignTimeContext
{
  public FacesDesignTimeContext(XmlContext xmlContext)
  {
    super(xmlContext);
  }
}
