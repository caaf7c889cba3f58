// Stand-in for the controller's library palette pages: a page for each jar in lib/, holding the
// groups its factories make.
package oracle.adfdt.controller.adfc.source.palette;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.adf.share.services.DescriptorContext;
import oracle.ide.Context;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PalettePages;

public class AdfcLibrariesPalettePages extends PalettePages
{
  public AdfcLibrariesPalettePages(Context context, AdfcLibraryPaletteGroupFactory[] factories)
  {
    File[] jars = new File(context.getProject().getBaseDirectory(), "lib").listFiles((dir, name) -> name.endsWith(".jar"));
    if (jars == null)
      return;
    Arrays.sort(jars);
    for (File jar : jars)
    {
      DescriptorContext descriptorContext = new DescriptorContext(jar);
      List<PaletteGroup> groups = new ArrayList<PaletteGroup>();
      for (AdfcLibraryPaletteGroupFactory factory : factories)
        groups.add(factory.createPaletteGroup(descriptorContext));
      addPage(jar.getName(), groups);
    }
  }
}
