/*
 * Holds the default-locale text for region design-time labels as a key/value table and offers
 * static helpers to read it. getBundle loads the bundle for the default locale through
 * ResourceBundle once and caches it. get and res look a key up in that cached bundle, and format
 * also fills {n} placeholders with MessageFormat. The public String constants equal their keys, so
 * callers can pass a constant instead of a literal, but each constant must stay in step with a row
 * of contents.
 */
package oracle.adfdtinternal.view.rich.region.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class RegionBundle extends ListResourceBundle
{
    /**
     * @return lazily loaded, cached instance of this bundle
     */
  public static final ResourceBundle getBundle()
    {
        // The bundle is resolved against the default locale on the first call only; because the
        // result is cached, get, res and format never see later changes to the default locale.
        if (instance == null)
            instance = ResourceBundle.getBundle("oracle.adfdtinternal.view.rich.region.resource.RegionBundle");
        return instance;
    }

    /**
     * Utility method to get a resource in the RegionBundle
     * @param key resource key
     * @return resource
     */
    public static String get(String key)
    {
        // getString throws MissingResourceException when the key is absent from the chosen bundle
        // and all its parents, so an unknown key fails here rather than returning null.
        return getBundle().getString(key);
    }

    /**
     * Utility method to get a resource in the RegionBundle
     * @param key resource key
     * @return resource
     */
    public static String res(String key)
    {
        // Gives the same result as get, under a second name.
        return get(key);
    }

    /**
     * Utility method to format a resource with arguments
     * @param key resource key
     * @param arguments format arguments
     * @return formatted resource
     */
    public static String format(String key, Object ...arguments)
    {
        // Example: format(RGN_DESC_WITH_TASKFLOW, "Checkout") reads "Region - {0}" and returns
        // "Region - Checkout" in the base locale. MessageFormat ignores extra arguments, and a
        // missing argument leaves its {n} in the output.
        return MessageFormat.format(get(key), arguments);
    }

    /**
     * ResourceBundle.getBundle creates bundle classes reflectively, which needs this public
     * no-argument constructor.
     */
    public RegionBundle()
  {
  }

  /**
   * ListResourceBundle reads this table on the first key lookup; every call returns the same
   * static array.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key followed by its text, and the keys must match the constants below and the
   * rows of RegionBundle_ja. Placeholders such as {0} are filled only when the text is read
   * through format.
   */
  static final Object[][] contents = {
    //-------------------------------------------------------------
    // ADF Internal Messages
    //-------------------------------------------------------------
    {"RGN_DESC_WITH_TASKFLOW"                , "Region - {0}"},
    {"ACTION_GOTO_TASKFLOW"                  , "Go to Bounded &Task Flow"},
    {"TRAIN_CREATOR_TITLE"                   , "Bind {0}"},
    {"TRAIN_CREATOR_ATTR_TITLE"              , "Value:"},
    {"TRAIN_CREATOR_INSTR"                   , "Select a train model to bind to. This page is a train stop in a taskflow, so the taskflow's train model has been selected for you."},
    {"RGN_DISCO_REGION_PAGE"                 , "ADF Library Regions and Task Flows"},
    {"RGN_DISCO_REGION_GROUP"                , "Regions"},
    {"RGN_DISCO_TSKFLW_GROUP"                , "Task Flows"},
    {"TRANSFER_RGN_DOC_FRAG_DESC"            , "Region"},
    {"TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON"  , "Task Flow Call as Button"},
    {"TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK"    , "Task Flow Call as Link "},
    {"TRANSFER_TRAIN_GROUP"                  , "Task Flow as Train"},
    {"TRANSFER_TRAIN_DOCFRAG"                , "Train"},
    {"TRANSFER_TRAINBUTTONBAR_DOCFRAG"       , "Train Button Bar"},
    {"TRANSFER_DYN_RGN_DOC_FRAG_DESC"        , "Dynamic Region"},
    {"TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC"    , "{0}"},
    {"TRANSFER_DYN_RGN_GROUP"                , "Dynamic Region Link"},
    {"DIALOG_DYN_RGN_TITLE"                  , "Choose Managed Bean for Dynamic Region"},
    {"DIALOG_DYN_RGN_DESC"                   , "Choose a managed bean that will store the current value of the dynamic region, and respond to events when this value is changed."},
    //-------------------------------------------------------------
  };

  //-------------------------------------------------------------------------
  // The instance of this resource bundle
  //-------------------------------------------------------------------------
    private static ResourceBundle instance;

    //-------------------------------------------------------------------------
    // String keys for each resource
    //-------------------------------------------------------------------------
    // ---------------------------------------------------------------
    // ADF Internal Messages
    // ---------------------------------------------------------------
    
    // Region related Strings:
    public static final String RGN_DESC_WITH_TASKFLOW           = "RGN_DESC_WITH_TASKFLOW";
    /**
     * Each constant's value is its own name, so a rename must change the constant, its row in
     * contents and the matching Japanese row together.
     */
    public static final String ACTION_GOTO_TASKFLOW             = "ACTION_GOTO_TASKFLOW";
    public static final String TRAIN_CREATOR_TITLE              = "TRAIN_CREATOR_TITLE";
    public static final String TRAIN_CREATOR_ATTR_TITLE         = "TRAIN_CREATOR_ATTR_TITLE";
    public static final String TRAIN_CREATOR_INSTR              = "TRAIN_CREATOR_INSTR";
    public static final String RGN_DISCO_REGION_PAGE            = "RGN_DISCO_REGION_PAGE";
    public static final String RGN_DISCO_REGION_GROUP           = "RGN_DISCO_REGION_GROUP";
    public static final String RGN_DISCO_TSKFLW_GROUP           = "RGN_DISCO_TSKFLW_GROUP";
    public static final String TRANSFER_RGN_DOC_FRAG_DESC           = "TRANSFER_RGN_DOC_FRAG_DESC";
    public static final String TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON = "TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON";
    public static final String TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK   = "TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK";
    public static final String TRANSFER_TRAIN_GROUP                 = "TRANSFER_TRAIN_GROUP";
    public static final String TRANSFER_TRAIN_DOCFRAG               = "TRANSFER_TRAIN_DOCFRAG";
    public static final String TRANSFER_TRAINBUTTONBAR_DOCFRAG      = "TRANSFER_TRAINBUTTONBAR_DOCFRAG";
    public static final String TRANSFER_DYN_RGN_DOC_FRAG_DESC       = "TRANSFER_DYN_RGN_DOC_FRAG_DESC";
    /**
     * Its text is just "{0}", so format(TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC, "Orders") returns
     * "Orders".
     */
    public static final String TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC   = "TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC";
    public static final String TRANSFER_DYN_RGN_GROUP               = "TRANSFER_DYN_RGN_GROUP";
    public static final String DIALOG_DYN_RGN_TITLE                 = "DIALOG_DYN_RGN_TITLE";
    public static final String DIALOG_DYN_RGN_DESC                  = "DIALOG_DYN_RGN_DESC";
}
