/*
 * Empty English-locale subclass that serves RegionBundle's inherited entries unchanged.
 */
package oracle.adfdtinternal.view.rich.region.resource;

public class RegionBundle_en extends RegionBundle
{
}
