// Stand-in for the controller's factory of a library palette group.
package oracle.adfdt.controller.adfc.source.palette;

import oracle.adf.share.services.DescriptorContext;
import oracle.ide.palette2.PaletteGroup;

public interface AdfcLibraryPaletteGroupFactory
{
  PaletteGroup createPaletteGroup(DescriptorContext context);
}
