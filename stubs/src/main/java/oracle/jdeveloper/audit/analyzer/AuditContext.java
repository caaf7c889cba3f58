// Stand-in for the audit framework's context of one audited document; keeps the reports.
package oracle.jdeveloper.audit.analyzer;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.jdevimpl.audit.xml.XmlModelAdapter;

import org.w3c.dom.Node;

public class AuditContext
{
  public AuditContext(Context ideContext, XmlModelAdapter adapter)
  {
    _ideContext = ideContext;
    _adapter = adapter;
  }

  public XmlModelAdapter getModelAdapter()
  {
    return _adapter;
  }

  public XmlModelAdapter getModel()
  {
    return _adapter;
  }

  public Project getProject()
  {
    return _ideContext.getProject();
  }

  public Context getIdeContext()
  {
    return _ideContext;
  }

  public void report(Rule rule, Node node)
  {
    _reports.add(new Report(rule, node));
  }

  public List<Report> getReports()
  {
    return _reports;
  }

  /**
   * One violation of a rule, at an element.
   */
  public static class Report
  {
    Report(Rule rule, Node node)
    {
      _rule = rule;
      _node = node;
    }

    public Rule getRule()
    {
      return _rule;
    }

    public Node getNode()
    {
      return _node;
    }

    private final Rule _rule;
    private final Node _node;
  }

  private final Context _ideContext;
  private final XmlModelAdapter _adapter;
  private final List<Report> _reports = new ArrayList<Report>();
}
