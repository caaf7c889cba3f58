// Stand-in for the IDE's binding helpers.
package oracle.adfdt.view.common.binding.utils;

import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.javatools.parser.java.v2.model.SourceClass;

public class JDevBindingUtils
{
  /**
   * @return the executable of that id in the context page's definition, or null
   */
  public static Executable locateExecutableById(String id, Context context)
  {
    PageDefinition pageDefinition = PageDefinitionManager.findPageDefinition(context);
    return pageDefinition == null ? null : pageDefinition.findExecutable(id);
  }

  /**
   * @return whether the class has a source file that may be written
   */
  public static boolean isSourceModifiable(SourceClass sourceClass)
  {
    return sourceClass != null && Project.isWritable(sourceClass.getOwningSourceFile().getNode().getFile());
  }
}
