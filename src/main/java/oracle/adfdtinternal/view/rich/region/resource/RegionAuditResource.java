/*
 * Holds the English audit texts for the region and task flow rules as a ListResourceBundle and
 * offers static lookups over a bundle loaded on first use. The bundle is resolved once by its base
 * name for the default locale and cached, so get, res and format all read from that one instance.
 * Each key in contents has a matching constant, and the _en and _ja bundles serve the same keys
 * for their locales.
 */
package oracle.adfdtinternal.view.rich.region.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class RegionAuditResource extends ListResourceBundle {

    /**
     * Cached bundle, null until the first getBundle call; later changes of the default locale are
     * not picked up.
     */
    private static ResourceBundle instance;
    
    /**
     * The first call loads the bundle for the default locale and later calls return the same
     * instance, so the language chosen on first use stays in force.
     */
    public static final ResourceBundle getBundle(){
        if(instance == null){
            instance = ResourceBundle.getBundle("oracle.adfdtinternal.view.rich.region.resource.RegionAuditResource");
        }
        return instance;
    }
    
    /**
     * ResourceBundle.getString throws MissingResourceException when the key is in neither the
     * locale bundle nor its parents.
     */
    public static String get(String key) {
        return getBundle().getString(key);
    }
    
    /**
     * Same result as get; it only forwards the key.
     */
    public static String res(String key) {
        return get(key);
    }
    
    /**
     * The looked-up text is the MessageFormat pattern, so {0} becomes the first argument and
     * single quotes act as escapes; none of the texts here has placeholders, so they come back as
     * written.
     */
    public static String format(String key, Object... arguments){
        return MessageFormat.format(get(key), arguments);
    }
    
    
    /**
     * Returns the shared contents array itself, which the _en subclass inherits as its own.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Key and text pairs; the same text often serves as tip, description and message for one rule.
     */
    static final Object[][] contents =
    {
        {
            "region.label",
            "Region and Taskflow Errors and Warnings"
        },
        {
            "region.tip",
            "Region and Taskflow Errors and Warnings"
        },
        {
            "region.description",
            "Errors and warnings found in JSF pages using regions or taskflows."
        },
        
        {
            "shared-datacontrol.label",
            "Check for url usage for taskflow that shares datacontrol frames."
        },
        {
            "shared-datacontrol.tip",
            "Taskflows with shared datacontrol scope may not be referenced as an url."
        },
        {
            "shared-datacontrol.description",
            "Taskflows with shared datacontrol scope may not be referenced as an url."
        },
        {
            "shared-datacontrol.message",
            "Taskflows with shared datacontrol scope may not be referenced as an url."
        },
        
        {
            "single-root-in-fragment.label",
            "Check for fragment containing more than one root component."
        },
        {
            "single-root-in-fragment.tip",
            "Fragments with more than one root component may not display correctly in a region."
        },
        {
            "single-root-in-fragment.description",
            "Fragments with more than one root component may not display correctly in a region."
        },
        {
            "single-root-in-fragment.message",
            "Fragments with more than one root component may not display correctly in a region."
        },
        
        {
            "single-root-in-fragment-transform.label",
            "Wrap top level components."
        },
        {
            "single-root-in-fragment-transform.description",
            "Wrap top level components."
        }
    };
    
    //
    // constants for aliases within the bundle
    //
    public static final String REGION_LABEL = "region.label";
    /**
     * Each constant equals one key in contents, so code can name entries without writing the
     * strings.
     */
    public static final String REGION_TIP = "region.tip";
    public static final String REGION_DESCRIPTION = "region.description";
    
    public static final String SHARED_DATACONTROL_LABEL = "shared-datacontrol.label";
    public static final String SHARED_DATACONTROL_TIP = "shared-datacontrol.tip";
    public static final String SHARED_DATACONTROL_DESCRIPTION = "shared-datacontrol.description";
    public static final String SHARED_DATACONTROL_MESSAGE = "shared-datacontrol.message";
    
    public static final String SINGLE_ROOT_IN_FRAGMENT_LABEL = "single-root-in-fragment.label";
    public static final String SINGLE_ROOT_IN_FRAGMENT_TIP = "single-root-in-fragment.tip";
    public static final String SINGLE_ROOT_IN_FRAGMENT_DESCRIPTION = "single-root-in-fragment.description";
    public static final String SINGLE_ROOT_IN_FRAGMENT_MESSAGE = "single-root-in-fragment.message";
    
    public static final String SINGLE_ROOT_IN_FRAGMENT_TRANSFORM_LABEL = "single-root-in-fragment-transform.label";
    public static final String SINGLE_ROOT_IN_FRAGMENT_TRANSFORM_DESCRIPTION = "single-root-in-fragment-transform.description";

}
