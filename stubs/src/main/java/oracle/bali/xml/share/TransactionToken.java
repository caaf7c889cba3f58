// Stand-in for the XML editor's transaction token.
package oracle.bali.xml.share;

public class TransactionToken
{
  public TransactionToken(String name)
  {
    _name = name;
  }

  @Override
  public String toString()
  {
    return _name;
  }

  private final String _name;
}
