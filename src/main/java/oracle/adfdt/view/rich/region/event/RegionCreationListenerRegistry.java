package oracle.adfdt.view.rich.region.event;

import java.util.ArrayList;
import java.util.List;

import oracle.adfdt.ADFDesignTimeContext;

/**
 * A global registry for region creation listeners.
 */
public final class RegionCreationListenerRegistry
{
  /**
   * Add a listener to receive events when a region is created.
   * @param listener The listener callback to be notified when a region is created.
   */
  public static synchronized void addCreationListener(RegionCreationListener listener)
  {
    _listeners.add(listener);
  }

  /**
   * Remove a listener from the registry.
   * @param listener The listener to be removed from the registry.
   */
  public static synchronized void removeCreationListener(RegionCreationListener listener)
  {
    _listeners.remove(listener);
  }

 /**
   * Fires an event to the set of listeners previously added to the registry.
   * The listeners are notified synchronously, so should not do anything
   * which requires the design-time to be brought forward,
   * such as prompting with user information.
   * @param dtContext which contains drop information.
    * @param taskFlowId The id of the taskflow that was dropped.
   */
  public static synchronized void fireRegionCreated(
                               ADFDesignTimeContext dtContext, 
                               String taskFlowId)
  {
    final RegionCreatedEvent event = new RegionCreatedEvent(dtContext, taskFlowId);

    // Listeners run on the caller's thread while the class lock is held. An exception from one
    // listener stops the later ones and reaches the caller. A listener that adds or removes
    // listeners from regionCreated changes the list during this loop, and the ArrayList iterator
    // reports that with ConcurrentModificationException.
    for (RegionCreationListener listener : _listeners)
    {
      listener.regionCreated(event);
    }
  }

  /**
   * Duplicates are allowed: a listener added twice is notified twice, and each remove drops one
   * occurrence. Touch this list only from the synchronized methods above.
   */
  private static List<RegionCreationListener> _listeners = new ArrayList<RegionCreationListener>();
}
