// Stand-in for the binding creators' cancel signal, with an optional warning.
package oracle.adfdt.view.common.binding.creator;

public class CancelCreationException extends RuntimeException
{
  public CancelCreationException()
  {
    this(null);
  }

  public CancelCreationException(String warningMessage)
  {
    super(warningMessage);
    _warningMessage = warningMessage;
  }

  public boolean needsToDisplayWarning()
  {
    return _warningMessage != null;
  }

  public String getWarningMessage()
  {
    return _warningMessage;
  }

  private final String _warningMessage;
}
