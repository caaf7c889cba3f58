// Stand-in for the controller runtime's exception.
package oracle.adf.controller;

public class ControllerException extends RuntimeException
{
  public ControllerException(String message)
  {
    super(message);
  }
}
