package oracle.adfdt.view.rich.region.event;

import java.util.EventObject;

import oracle.adfdt.ADFDesignTimeContext;

/**
 * An event fired when a region has been created.
 */
public final class RegionCreatedEvent extends EventObject
{
  /**
   * Returns the id of the taskflow used to create the event.
   * @return a non-null String identifying the taskflow that created the region
   */
  public String getTaskflowId()
  {
    // The taskflow id is held as the EventObject source, so this cast always succeeds for events
    // built by the constructor below.
    return (String)getSource();
  }

  /**
   * Return an instance of ADFDesignTimeContext that has more information 
   * about the project and the view that this region was added to.
   * @return an instance of ADFDesignTimeContext containing the drop location
   * information.
   */
  public ADFDesignTimeContext getADFDesignTimeContext() 
  {
    return _dtContext;
  }
  
  /**
   * Constructor for this event.
   * @param dtContext which contains drop information.
   * @param source the id of the taskflow the region was created from.
   */
  RegionCreatedEvent(ADFDesignTimeContext dtContext, String source)
  {
    // Only this package can construct events. EventObject rejects a null source, so a null
    // taskflow id throws IllegalArgumentException here.
    super(source);
    _dtContext = dtContext;
  }

  private final ADFDesignTimeContext _dtContext;
}
