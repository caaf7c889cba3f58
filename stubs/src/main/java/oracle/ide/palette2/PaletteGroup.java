// Stand-in for a palette group: a name and its items.
package oracle.ide.palette2;

import java.util.List;

public abstract class PaletteGroup
{
  public abstract String getName();

  public abstract List<String> getItems();
}
