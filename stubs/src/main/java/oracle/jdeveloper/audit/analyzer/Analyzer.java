// Stand-in for the audit framework's analyzer: called as the auditor walks a document.
package oracle.jdeveloper.audit.analyzer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class Analyzer
{
  public void enter(AuditContext context, Document document)
  {
  }

  public void enter(AuditContext context, Element element)
  {
  }

  public void exit(AuditContext context, Document document)
  {
  }
}
