// Stand-in for the IDE's model helpers.
package oracle.javatools.util;

public class ModelUtil
{
  public static Object as(Object object, Class<?> type)
  {
    return type.isInstance(object) ? object : null;
  }
}
