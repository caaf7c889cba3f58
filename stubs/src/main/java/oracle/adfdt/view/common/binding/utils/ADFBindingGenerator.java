// Stand-in for the binding generator: makes an executable element in the page definition.
package oracle.adfdt.view.common.binding.utils;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.PageDefinition;

public class ADFBindingGenerator
{
  /**
   * @return the new executable, not yet added to the page definition
   */
  public static Executable createExecutableBinding(Application application, PageDefinition pageDefinition,
                                                   String nameSpace, String elementTag)
  {
    return Executable.wrap(pageDefinition.getNode(),
                           pageDefinition.getDocument().createElementNS(nameSpace, elementTag));
  }
}
