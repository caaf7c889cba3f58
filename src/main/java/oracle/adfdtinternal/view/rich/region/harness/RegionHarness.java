package oracle.adfdtinternal.view.rich.region.harness;

/**
 * Test harness for region integration tests
 */
public class RegionHarness
{
  public static boolean isActive()
  {
    return _isActive;
  }

  public static void setActive(boolean active)
  {
    _isActive = active;
  }

  /**
   * Off by default and static, so one flag is shared across the JVM.
   */
  private static boolean _isActive = false;
}
