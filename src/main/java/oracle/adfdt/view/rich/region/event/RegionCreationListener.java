package oracle.adfdt.view.rich.region.event;

import java.util.EventListener;

/**
 * An interface definition for the callback to be invoked when a region has been 
 * created.
 */
public interface RegionCreationListener extends EventListener
{
  /**
   * Callback invoked to indicate that a region has been created.
   * @param event which represents the occurrence of the region creation.
   */
  public void regionCreated(RegionCreatedEvent event);
}
