// Stand-in for the data transfer fetch modes.
package oracle.javatools.datatransfer;

public enum FetchMode
{
  STANDARD,
  NO_SIDE_EFFECTS
}
