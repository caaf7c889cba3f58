/*
 * Japanese-locale table of the extension's name and owner text, looked up by the two key constants
 * below.
 */
package oracle.adfdtinternal.view.rich.region.resource;

import java.util.ListResourceBundle;

public class RegionExtensionBundle_ja extends ListResourceBundle
{

  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Neither of the two rows contains a placeholder, so getString returns the text as written.
   */
  static final Object[][] contents = {
    //-------------------------------------------------------------
    // ADF Internal Messages
    //-------------------------------------------------------------
    {"EXTENSION_NAME"                   , "ADF\u30EA\u30FC\u30B8\u30E7\u30F3\u30FB\u30C7\u30B6\u30A4\u30F3\u30BF\u30A4\u30E0"},
    {"EXTENSION_OWNER"                  , "Jordan Vale (jordan.vale@mail.example)"},
    //-------------------------------------------------------------
  };

  //-------------------------------------------------------------------------
  // String keys for each resource
  //-------------------------------------------------------------------------
  public static final String EXTENSION_NAME           = "EXTENSION_NAME";
  /**
   * Each key constant equals its string, matching the rows of contents above.
   */
  public static final String EXTENSION_OWNER          = "EXTENSION_OWNER";
}
