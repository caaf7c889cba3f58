/*
 * Declares only an empty public no-argument constructor and no state.
 */
package view;

public class RegionBean
{
  public RegionBean()
  {
  }
}
