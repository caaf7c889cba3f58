// Stand-in for the palette pages one provider contributes: each page's name and groups.
package oracle.ide.palette2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PalettePages
{
  protected void addPage(String name, List<PaletteGroup> groups)
  {
    _pages.put(name, groups);
  }

  public Map<String, List<PaletteGroup>> getPages()
  {
    return _pages;
  }

  private final Map<String, List<PaletteGroup>> _pages = new LinkedHashMap<String, List<PaletteGroup>>();
}
