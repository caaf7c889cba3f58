// Stand-in for a component's reference to a page definition binding.
package oracle.adfdt.view.rich.binding.util;

import oracle.adfdt.model.objects.Executable;

public class BindingReference
{
  public BindingReference(Executable binding)
  {
    _binding = binding;
  }

  public Executable getBinding()
  {
    return _binding;
  }

  private final Executable _binding;
}
