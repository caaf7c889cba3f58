package oracle.adfdtinternal.view.rich.region.resource;

import java.util.ListResourceBundle;

/**
 * Base bundle of the extension's name and owner, as the extension manifest shows them. It is the
 * parent of each locale class of the RegionExtensionBundle family.
 */
public class RegionExtensionBundle extends ListResourceBundle
{

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    //-------------------------------------------------------------
    // ADF Internal Messages
    //-------------------------------------------------------------
    {"EXTENSION_NAME"                   , "ADF Region Design Time"},
    {"EXTENSION_OWNER"                  , "Jordan Vale (jordan.vale@mail.example)"},
    //-------------------------------------------------------------
  };

  //-------------------------------------------------------------------------
  // String keys for each resource
  //-------------------------------------------------------------------------
  public static final String EXTENSION_NAME           = "EXTENSION_NAME";
  public static final String EXTENSION_OWNER          = "EXTENSION_OWNER";
}
