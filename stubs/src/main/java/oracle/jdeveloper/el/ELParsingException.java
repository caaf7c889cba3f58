// Stand-in for the expression language's parse error.
package oracle.jdeveloper.el;

public class ELParsingException extends Exception
{
  public ELParsingException(String message)
  {
    super(message);
  }
}
