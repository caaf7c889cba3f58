// Stand-in for the binding model's page definition lookup.
package oracle.adfdtinternal.model.ide.managers;

import oracle.adfdt.model.objects.PageDefinition;
import oracle.ide.Context;

public class PageDefinitionManager
{
  /**
   * @return the page definition of the context's page, or null when it has none.
   */
  public static PageDefinition findPageDefinition(Context context)
  {
    return PageDefinition.find(context.getProject(), getPageDefinitionId(context), false);
  }

  /**
   * @return the page's file name without extension, followed by PageDef.
   */
  public static String getPageDefinitionId(Context context)
  {
    String name = context.getNode().getFile().getName();
    int dot = name.lastIndexOf('.');
    return (dot < 0 ? name : name.substring(0, dot)) + "PageDef";
  }
}
