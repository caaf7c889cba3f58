// Stand-in for the palette's page provider extension point.
package oracle.ide.palette2;

import oracle.ide.Context;

public abstract class PalettePageProvider
{
  public abstract PalettePages createPalettePages(Context context);
}
