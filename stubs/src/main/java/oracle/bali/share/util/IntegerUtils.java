// Stand-in for the IDE's boxed integer cache.
package oracle.bali.share.util;

public class IntegerUtils
{
  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }
}
