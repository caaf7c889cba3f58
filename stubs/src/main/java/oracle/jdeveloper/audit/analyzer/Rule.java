// Stand-in for an audit rule, with its texts from the audit bundle.
package oracle.jdeveloper.audit.analyzer;

public class Rule
{
  public Rule(String id, String label, String message)
  {
    _id = id;
    _label = label;
    _message = message;
  }

  public String getId()
  {
    return _id;
  }

  public String getLabel()
  {
    return _label;
  }

  public String getMessage()
  {
    return _message;
  }

  private final String _id;
  private final String _label;
  private final String _message;
}
