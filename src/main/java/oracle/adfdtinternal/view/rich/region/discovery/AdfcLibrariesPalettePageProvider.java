package oracle.adfdtinternal.view.rich.region.discovery;

import oracle.adfdt.controller.adfc.source.palette.AdfcLibrariesPalettePages;
import oracle.adfdt.controller.adfc.source.palette.AdfcLibraryPaletteGroupFactory;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdtinternal.view.rich.binding.JDevFacesBindingUtils;
import oracle.adfdtinternal.view.rich.fragment.FragmentSourceNode;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.palette2.PalettePageProvider;
import oracle.ide.palette2.PalettePages;
import oracle.jdeveloper.model.JspSourceNode;

/**
 * Provides the palette pages that contribute ADF Task Flow library items
 * to the Palette for supported fragments and JSF pages.
 * @see AdfcLibrariesPalettePages
 */
public class AdfcLibrariesPalettePageProvider
  extends PalettePageProvider
{
  /**
   * Returns the palette pages for the specified context.
   */
  @Override
  public PalettePages createPalettePages(Context context)
  {
    // Returning null contributes no Task Flow library pages for this context.
    if (appliesToContext(context))
    {
      // One shared static factory array serves every palette page set, listing the task flow calls
      // group before the regions group.
      return new AdfcLibrariesPalettePages(context, PALETTE_GROUP_FACTORIES);
    }

    return null;
  }

  /**
   * Returns true if the palette provider applies to the specified context.
   */
  private boolean appliesToContext(Context context)
  {
    if (context != null)
    {
      // only enable palette for fragments or pages supporting JSF databinding
      Node ideNode = context.getNode();
      if(ADFFacesDTUtils.isSupportedNode(context, ideNode))
      {
        // The cast assumes every node that isSupportedNode accepts is a JspSourceNode; any other
        // node type throws ClassCastException here.
        JspSourceNode jspNode = (JspSourceNode)ideNode;
        JDevXmlContext xmlContext = JspSourceNode.getXmlContext(context);
        AbstractModel model = xmlContext.getModel();
        
        // Fragments qualify without the databinding check, while other pages must support JSF
        // databinding in their XML model.
        if (ideNode instanceof FragmentSourceNode || JDevFacesBindingUtils.supportsJSFDatabinding(model))
        {
          return true;
        }
      }
    }
    
    return false;
  }

  /**
   * List of palette group factories to use.
   */
  private static final AdfcLibraryPaletteGroupFactory[]
                          PALETTE_GROUP_FACTORIES = new  AdfcLibraryPaletteGroupFactory[] {
                                       new AdfcLibraryTaskFlowCallsPaletteGroupFactory(),
                                       new AdfcLibraryRegionsPaletteGroupFactory()};
}
