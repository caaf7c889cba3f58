/*
 * Supplies Japanese-locale text for the same region keys as RegionBundle, written as Unicode
 * escapes. ResourceBundle.getBundle picks this class when the locale is Japanese and makes the
 * base RegionBundle its parent, so any key missing from this table falls back to the base text. It
 * extends ListResourceBundle directly rather than RegionBundle, so it has none of the static get,
 * res or format helpers. Callers reach it through RegionBundle's helpers when the default locale
 * is Japanese.
 */
package oracle.adfdtinternal.view.rich.region.resource;

import java.util.ListResourceBundle;

/**
 * Standing apart from RegionBundle in the class hierarchy does not break lookup, because
 * ResourceBundle.getBundle sets the parent link from the class names, not from inheritance.
 */
public class RegionBundle_ja extends ListResourceBundle
{

  /**
   * Returns the shared static table on each call; ListResourceBundle builds its lookup from it on
   * first use.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows pair the same keys as the base table with escaped text. A placeholder may sit at a
   * different position than in the base text, as in TRAIN_CREATOR_TITLE, because MessageFormat
   * fills {0} wherever it appears. Keys must be spelled exactly as in RegionBundle, or the entry
   * is never found and the base text is shown instead.
   */
  static final Object[][] contents = {
    //-------------------------------------------------------------
    // ADF Internal Messages
    //-------------------------------------------------------------
    {"RGN_DESC_WITH_TASKFLOW"                , "\u30EA\u30FC\u30B8\u30E7\u30F3 - {0}"},
    {"ACTION_GOTO_TASKFLOW"                  , "\u30D0\u30A4\u30F3\u30C9\u30FB\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC\u306B\u79FB\u52D5(&T)"},
    {"TRAIN_CREATOR_TITLE"                   , "{0}\u306E\u30D0\u30A4\u30F3\u30C9"},
    {"TRAIN_CREATOR_ATTR_TITLE"              , "\u5024:"},
    {"TRAIN_CREATOR_INSTR"                   , "\u30D0\u30A4\u30F3\u30C9\u3059\u308B\u30C8\u30EC\u30A4\u30F3\u30FB\u30E2\u30C7\u30EB\u3092\u9078\u629E\u3057\u307E\u3059\u3002\u3053\u306E\u30DA\u30FC\u30B8\u306F\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC\u306E\u30C8\u30EC\u30A4\u30F3\u30FB\u30B9\u30C8\u30C3\u30D7\u3067\u3042\u308B\u305F\u3081\u3001\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC\u306E\u30C8\u30EC\u30A4\u30F3\u30FB\u30E2\u30C7\u30EB\u306F\u81EA\u52D5\u7684\u306B\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u3059\u3002"},
    {"RGN_DISCO_REGION_PAGE"                 , "ADF\u30E9\u30A4\u30D6\u30E9\u30EA\u30FB\u30EA\u30FC\u30B8\u30E7\u30F3\u3068\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC"},
    {"RGN_DISCO_REGION_GROUP"                , "\u30EA\u30FC\u30B8\u30E7\u30F3"},
    {"RGN_DISCO_TSKFLW_GROUP"                , "\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC"},
    {"TRANSFER_RGN_DOC_FRAG_DESC"            , "\u30EA\u30FC\u30B8\u30E7\u30F3"},
    {"TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON"  , "\u30DC\u30BF\u30F3\u3068\u3057\u3066\u306E\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC\u30FB\u30B3\u30FC\u30EB"},
    {"TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK"    , "\u30EA\u30F3\u30AF\u3068\u3057\u3066\u306E\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC\u30FB\u30B3\u30FC\u30EB "},
    {"TRANSFER_TRAIN_GROUP"                  , "\u30C8\u30EC\u30A4\u30F3\u3068\u3057\u3066\u306E\u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC"},
    {"TRANSFER_TRAIN_DOCFRAG"                , "\u30C8\u30EC\u30A4\u30F3"},
    {"TRANSFER_TRAINBUTTONBAR_DOCFRAG"       , "\u30C8\u30EC\u30A4\u30F3\u30FB\u30DC\u30BF\u30F3\u30FB\u30D0\u30FC"},
    {"TRANSFER_DYN_RGN_DOC_FRAG_DESC"        , "\u52D5\u7684\u30EA\u30FC\u30B8\u30E7\u30F3"},
    {"TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC"    , "{0}"},
    {"TRANSFER_DYN_RGN_GROUP"                , "\u52D5\u7684\u30EA\u30FC\u30B8\u30E7\u30F3\u30FB\u30EA\u30F3\u30AF"},
    {"DIALOG_DYN_RGN_TITLE"                  , "\u52D5\u7684\u30EA\u30FC\u30B8\u30E7\u30F3\u306E\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u306E\u9078\u629E"},
    {"DIALOG_DYN_RGN_DESC"                   , "\u52D5\u7684\u30EA\u30FC\u30B8\u30E7\u30F3\u306E\u73FE\u5728\u306E\u5024\u3092\u683C\u7D0D\u3059\u308B\u30DE\u30CD\u30FC\u30B8\u30C9Bean\u3092\u9078\u629E\u3057\u3001\u3053\u306E\u5024\u304C\u5909\u66F4\u3055\u308C\u305F\u3068\u304D\u306B\u30A4\u30D9\u30F3\u30C8\u306B\u5FDC\u7B54\u3057\u307E\u3059\u3002"},
    //-------------------------------------------------------------
  };

  
  //-------------------------------------------------------------------------
  // String keys for each resource
  //-------------------------------------------------------------------------
  // ---------------------------------------------------------------
  // ADF Internal Messages
  // ---------------------------------------------------------------
  
  // Region related Strings:
  public static final String RGN_DESC_WITH_TASKFLOW           = "RGN_DESC_WITH_TASKFLOW";
  /**
   * These constants repeat RegionBundle's with identical values; because this class is not a
   * RegionBundle subclass, they are separate copies that must be kept in step by hand.
   */
  public static final String ACTION_GOTO_TASKFLOW             = "ACTION_GOTO_TASKFLOW";
  public static final String TRAIN_CREATOR_TITLE              = "TRAIN_CREATOR_TITLE"; 
  public static final String TRAIN_CREATOR_ATTR_TITLE         = "TRAIN_CREATOR_ATTR_TITLE";
  public static final String TRAIN_CREATOR_INSTR              = "TRAIN_CREATOR_INSTR";
  public static final String RGN_DISCO_REGION_PAGE            = "RGN_DISCO_REGION_PAGE";
  public static final String RGN_DISCO_REGION_GROUP           = "RGN_DISCO_REGION_GROUP";
  public static final String RGN_DISCO_TSKFLW_GROUP           = "RGN_DISCO_TSKFLW_GROUP";
  /**
   * From here to the end, only TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC has a placeholder in its text;
   * the other keys need no arguments.
   */
  public static final String TRANSFER_RGN_DOC_FRAG_DESC           = "TRANSFER_RGN_DOC_FRAG_DESC";
  public static final String TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON = "TRANSFER_TSKFLW_DOC_FRAG_DESC_BUTTON";
  public static final String TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK   = "TRANSFER_TSKFLW_DOC_FRAG_DESC_LINK"; 
  public static final String TRANSFER_TRAIN_GROUP                 = "TRANSFER_TRAIN_GROUP";
  public static final String TRANSFER_TRAIN_DOCFRAG               = "TRANSFER_TRAIN_DOCFRAG";
  public static final String TRANSFER_TRAINBUTTONBAR_DOCFRAG      = "TRANSFER_TRAINBUTTONBAR_DOCFRAG";
  public static final String TRANSFER_DYN_RGN_DOC_FRAG_DESC       = "TRANSFER_DYN_RGN_DOC_FRAG_DESC";
  /**
   * Its text is "{0}" in both locales, so the formatted result is the argument alone whatever the
   * locale.
   */
  public static final String TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC   = "TRANSFER_DYN_RGN_LNK_DOC_FRAG_DESC";
  public static final String TRANSFER_DYN_RGN_GROUP               = "TRANSFER_DYN_RGN_GROUP";
  public static final String DIALOG_DYN_RGN_TITLE                 = "DIALOG_DYN_RGN_TITLE"; 
  /**
   * A newly added key needs a row in this table and in RegionBundle's. Without the Japanese row,
   * lookup falls back to the base text; if the base row is missing too, getString throws
   * MissingResourceException.
   */
  public static final String DIALOG_DYN_RGN_DESC                  = "DIALOG_DYN_RGN_DESC"; 
}
