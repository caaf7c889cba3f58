// Stand-in for the binding model's transaction task that returns a value.
package oracle.adfdt.transaction;

public interface FetchingTask
{
  Object run();
}
