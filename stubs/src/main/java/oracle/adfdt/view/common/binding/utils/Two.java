// Stand-in for the binding utilities' pair.
package oracle.adfdt.view.common.binding.utils;

public class Two<A, B>
{
  public Two(A one, B two)
  {
    _one = one;
    _two = two;
  }

  public A getOne()
  {
    return _one;
  }

  public B getTwo()
  {
    return _two;
  }

  private final A _one;
  private final B _two;
}
