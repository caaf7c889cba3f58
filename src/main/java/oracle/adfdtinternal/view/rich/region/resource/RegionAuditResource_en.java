/*
 * Gives the English locale a bundle of its own that inherits every key and text of the base
 * bundle.
 */
package oracle.adfdtinternal.view.rich.region.resource;

public class RegionAuditResource_en extends RegionAuditResource {
}
