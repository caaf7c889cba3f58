/*
 * Builds one AdfcLibraryPaletteGroup for a descriptor context, labelled with the
 * RGN_DISCO_REGION_GROUP resource text; each call makes a new group.
 */
package oracle.adfdtinternal.view.rich.region.discovery;

import oracle.adf.share.services.DescriptorContext;
import oracle.adfdt.controller.adfc.source.palette.AdfcLibraryPaletteGroup;
import oracle.adfdt.controller.adfc.source.palette.AdfcLibraryPaletteGroupFactory;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.ide.palette2.PaletteGroup;

/**
 * Factory for creating the ADFc region palette group.
 */
class AdfcLibraryRegionsPaletteGroupFactory
  implements AdfcLibraryPaletteGroupFactory
{
  public PaletteGroup createPaletteGroup(DescriptorContext context)
  {
    // The same resource text fills both leading arguments; the final true flag and the resource
    // key are all that set this group apart from the task-flow-calls factory.
    return new AdfcLibraryPaletteGroup(RegionResources.getResource("RGN_DISCO_REGION_GROUP"),
                                       RegionResources.getResource("RGN_DISCO_REGION_GROUP"),
                                       context, true,
                                       true);
  }
}
