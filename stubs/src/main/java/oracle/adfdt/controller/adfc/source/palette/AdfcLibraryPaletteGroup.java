// Stand-in for a palette group of a task flow library: its flows that use page fragments, or
// the others.
package oracle.adfdt.controller.adfc.source.palette;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.adf.share.services.DescriptorContext;
import oracle.ide.palette2.PaletteGroup;

public class AdfcLibraryPaletteGroup extends PaletteGroup
{
  public AdfcLibraryPaletteGroup(String name, String description, DescriptorContext context,
                                 boolean showTaskFlows, boolean regions)
  {
    _name = name;
    _context = context;
    _regions = regions;
  }

  public String getName()
  {
    return _name;
  }

  public List<String> getItems()
  {
    List<String> items = new ArrayList<String>();
    try
    {
      for (Map.Entry<String, Boolean> taskFlow : _context.getTaskFlows().entrySet())
      {
        if (taskFlow.getValue() == _regions)
          items.add(taskFlow.getKey());
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException("Cannot read " + _context.getJar(), e);
    }
    return items;
  }

  private final String _name;
  private final DescriptorContext _context;
  private final boolean _regions;
}
