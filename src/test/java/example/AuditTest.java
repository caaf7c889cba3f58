/*
 * Runs the audit gesture on fresh workspaces and checks the printed report lines, the --fix pass
 * and localized output. The url rule is tried on a page with links to a flow of shared
 * data-control scope, a flow of isolated scope and a plain url. The single-root rule is tried on a
 * fragment whose directive is followed by three components, with and without --fix. It is also
 * tried where it must stay silent: on a full page, and on a fragment without adfc-config.xml.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AuditTest
{
  /**
   * Message that the url rule prints for a link into a flow with shared data-control scope.
   */
  private static final String SHARED = "Taskflows with shared datacontrol scope may not be referenced as an url.";
  private static final String SINGLE_ROOT = "| Fragments with more than one root component may not display correctly in a region. |";
  /**
   * A page directive followed by three top-level components; ot3 sits inside pgl1 and is not a
   * root.
   */
  private static final String THREE_ROOTS = "<jsp:directive.page contentType=\"text/html\"/><af:outputText id=\"ot1\"/>"
    + "<af:outputText id=\"ot2\"/><af:panelGroupLayout id=\"pgl1\"><af:outputText id=\"ot3\"/></af:panelGroupLayout>";

  @Test
  public void urlToSharedDataControlFlowIsReported() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/WEB-INF/flows.xml", "<adfc-config xmlns=\"http://xmlns.oracle.com/adf/controller\">"
      + "<task-flow-definition id=\"shared-flow\"><data-control-scope><shared/></data-control-scope></task-flow-definition>"
      + "<task-flow-definition id=\"isolated-flow\"><data-control-scope><isolated/></data-control-scope></task-flow-definition>"
      + "</adfc-config>");
    ws.write("public_html/links.jspx", Workspace.page(true,
      "<af:goButton id=\"gb1\" destination=\"adf.task-flow?_id=shared-flow&amp;_document=/WEB-INF/flows.xml\"/>"
      + "<af:goLink id=\"gl1\" destination=\"adf.task-flow?_id=isolated-flow&amp;_document=/WEB-INF/flows.xml\"/>"
      + "<af:goLink id=\"gl2\" destination=\"/faces/main.jspx\"/>"));
    String out = ws.run("audit", "links.jspx");
    assertTrue(out, out.contains("report: Region and Taskflow Errors and Warnings | Check for url usage for taskflow that "
                                 + "shares datacontrol frames. | " + SHARED + " | af:goButton gb1\n"));
    // Splitting on the prefix counts the report lines: only gb1 is reported, not the isolated-flow
    // link gl1 or the plain url gl2.
    assertEquals(out, 1, out.split("report:").length - 1);
    out = ws.run("audit", "links.jspx", "--locale", "ja");
    assertTrue(out, out.contains("\u5171\u6709\u30C7\u30FC\u30BF"));
  }

  @Test
  public void fragmentWithSeveralRootsIsReportedAndWrapped() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/multi.jsff", Workspace.page(false, THREE_ROOTS));
    String out = ws.run("audit", "multi.jsff");
    assertTrue(out, out.contains(SINGLE_ROOT + " af:outputText ot2\n"));
    assertTrue(out, out.contains(SINGLE_ROOT + " af:panelGroupLayout pgl1\n"));

    // After the fix the audit runs again and finds nothing.
    out = ws.run("audit", "multi.jsff", "--fix");
    assertTrue(out, out.contains("fixed: Wrap top level components.\nno reports\n"));
    String fragment = ws.read("public_html/multi.jsff");
    // The directive stays outside the new wrapper, the wrapper has no id, and the existing ids are
    // kept.
    assertTrue(fragment, fragment.contains("<jsp:directive.page contentType=\"text/html\"/><af:panelGroupLayout>"
                                           + "<af:outputText id=\"ot1\"/><af:outputText id=\"ot2\"/><af:panelGroupLayout id=\"pgl1\">"));
  }

  @Test
  public void singleRootRuleNeedsAFragmentAndAControllerConfiguration() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/multi.jspx", Workspace.page(true, THREE_ROOTS));
    // A .jspx page is not a fragment, so its three roots are not reported.
    assertTrue(ws.run("audit", "multi.jspx").contains("no reports"));
    ws.write("public_html/multi.jsff", Workspace.page(false, THREE_ROOTS));
    // With the controller configuration gone, even the fragment gets no report, and an audit
    // without --fix saves nothing.
    ws.file("public_html/WEB-INF/adfc-config.xml").delete();
    String out = ws.run("audit", "multi.jsff");
    assertTrue(out, out.contains("no reports"));
    assertFalse(out, out.contains("saved:"));
  }
}
