// Stand-in for the controller's activity kinds, by element name.
package oracle.adfdt.controller.adfc.source.activity;

public enum ActivityType
{
  VIEW("view"),
  TASK_FLOW_CALL("task-flow-call"),
  TASK_FLOW_RETURN("task-flow-return"),
  METHOD_CALL("method-call"),
  ROUTER("router"),
  URL_VIEW("url-view"),
  PARENT_ACTION("parent-action");

  ActivityType(String tagName)
  {
    _tagName = tagName;
  }

  public String getTagName()
  {
    return _tagName;
  }

  /**
   * @return the kind of that element name, or null when it names no activity.
   */
  public static ActivityType forTagName(String tagName)
  {
    for (ActivityType type : values())
    {
      if (type._tagName.equals(tagName))
        return type;
    }
    return null;
  }

  private final String _tagName;
}
