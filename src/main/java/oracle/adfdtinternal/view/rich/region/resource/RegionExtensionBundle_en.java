/*
 * Empty English-locale subclass that serves only entries inherited from RegionExtensionBundle.
 */
package oracle.adfdtinternal.view.rich.region.resource;

public class RegionExtensionBundle_en extends RegionExtensionBundle
{
}
