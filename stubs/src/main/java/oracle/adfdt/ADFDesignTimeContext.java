// Stand-in for the binding model's design-time context of a drop.
package oracle.adfdt;

import oracle.adfdt.model.objects.Executable;

public interface ADFDesignTimeContext
{
  /**
   * Shows the binding editor on that binding.
   * @return false when the user cancels it
   */
  boolean launchBindingEditor(Executable binding);
}
