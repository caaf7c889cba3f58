package oracle.adfdtinternal.view.rich.region.resource;

import java.util.ResourceBundle;

import oracle.bali.xml.share.FastMessageFormat;

/**
 * Utility class to access localized resources 
 */
public final class RegionResources
{
    /**
     * Uses the same base name as RegionBundle.getBundle, so both read the same texts for a given
     * locale.
     */
    private static final String _RESOURCE = "oracle.adfdtinternal.view.rich.region.resource.RegionBundle";
    
    public static final String RGN_DESC_WITH_TASKFLOW = "RGN_DESC_WITH_TASKFLOW";

  /**
   * Returns simple non-parameterized resources
   * 
   * @param key the resource's key
   * @return the resource, or a marker text if the bundle or key is missing
   */
    public static String getResource(String key)
    {
        ResourceBundle rb = null;
        
        try
          {
            // Runs on every lookup. ResourceBundle caches loaded bundles, and the current default
            // locale is read each time.
            rb = ResourceBundle.getBundle(_RESOURCE);
          }
        catch (Exception e)
          {
            // A marker is returned instead of throwing, so a missing bundle shows up as visible
            // text.
            return "##Bundle " + _RESOURCE + " not found##";
          }
        
        String resource = null; 
    
        try
          {
            resource = rb.getString(key);
          }
        catch (Exception e)
          {
            // Also reached for a null key or a non-string value. A null key gives "##key null not
            // found##".
            return "##key " + key + " not found##";
          }
         
        return resource;
    }
    
  /**
   * Returns resources with one or more parameters in language specific form
   * @param key the resource's key
   * @param parts parameter array
   * @return the resource in the language specific form
   */
    public static String getResource(String key, String[] parts) 
    {
        // A missing bundle or key yields the marker text, which is then formatted like any other
        // resource.
        String resource = getResource(key);
        if (resource == null)
            return null;

        return FastMessageFormat.formatMessage(resource, parts);
    }

  /**
   * Returns resources with one parameter in language specific form
   * @param key the resource's key
   * @param part parameter
   * @return the resource in the language specific form
   */
    public static String getResource(String key, String part) 
    {
        String resource = getResource(key);
        if (resource == null)
            return null;

        return FastMessageFormat.formatMessage(resource, part);
    }
}
