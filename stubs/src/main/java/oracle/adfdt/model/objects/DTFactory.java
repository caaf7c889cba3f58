// Stand-in for an application's design-time binding factory entry.
package oracle.adfdt.model.objects;

import org.w3c.dom.Element;

public class DTFactory extends Factory
{
  DTFactory(Element element)
  {
    super(element);
  }
}
