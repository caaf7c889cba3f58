// Stand-in for the text buffer's read-only signal.
package oracle.javatools.buffer;

public class ReadOnlyException extends RuntimeException
{
  public ReadOnlyException(String message)
  {
    super(message);
  }
}
