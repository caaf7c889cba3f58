package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RegionDropTest
{
  private static final String EMP_FLOW = "/WEB-INF/emp-flow.xml#emp-flow";

  @Test
  public void droppingAsRegionBindsTheFlowAndConfiguresTheProject() throws Exception
  {
    Workspace ws = new Workspace();
    String out = ws.run("drop", "main.jspx", EMP_FLOW);
    assertTrue(out, out.contains("1. 5.0 Region\n2. 5.0 Dynamic Region\n"));
    assertFalse(out, out.contains("3."));

    out = ws.run("drop", "main.jspx", EMP_FLOW, "1", "--into", "f1");
    assertTrue(out, out.contains("region created: " + EMP_FLOW));
    assertTrue(out, out.contains("inserted: <af:region id=\"r1\" value=\"#{bindings.empflow1.regionModel}\"/>"));
    assertFalse(out, out.contains("binding editor"));
    String pageDef = ws.read("adfmsrc/pageDefs/mainPageDef.xml");
    assertTrue(pageDef, pageDef.matches("(?s).*<taskFlow[^>]* activation=\"deferred\" id=\"empflow1\" taskFlowId=\""
                                        + EMP_FLOW + "\".*"));
    String cpx = ws.read("adfmsrc/DataBindings.cpx");
    assertTrue(cpx, cpx.contains("<page path=\"/main.jspx\" usageId=\"mainPageDef\"/>"));
    assertTrue(cpx, cpx.contains("<page id=\"mainPageDef\" path=\"pageDefs.mainPageDef\"/>"));
    assertTrue(cpx, cpx.contains("TaskFlowBindingDefFactoryImpl"));
    assertTrue(cpx, cpx.contains("<dtfactory className=\"oracle.adf.controller.internal.dtrt.binding.BindingDTObjectFactory\"/>"));
    assertTrue(ws.read("public_html/WEB-INF/web.xml").contains("<url-pattern>*.jsff</url-pattern>"));
    assertTrue(ws.read("public_html/main.jspx").contains("<af:form id=\"f1\"><af:region"));

    out = ws.run("drop", "main.jspx", EMP_FLOW, "1");
    assertTrue(out, out.contains("inserted: <af:region id=\"r2\" value=\"#{bindings.empflow2.regionModel}\"/>"));
    cpx = ws.read("adfmsrc/DataBindings.cpx");
    assertEquals(cpx, cpx.indexOf("<factory "), cpx.lastIndexOf("<factory "));
    assertEquals(cpx, cpx.indexOf("<dtfactory "), cpx.lastIndexOf("<dtfactory "));
    assertEquals(1, ws.read("public_html/WEB-INF/web.xml").split("\\*\\.jsff").length - 1);

    out = ws.run("bindings", "main.jspx");
    assertTrue(out, out.contains("binding: empflow1 " + EMP_FLOW + "\nbinding: empflow2 " + EMP_FLOW + "\n"));
  }

  @Test
  public void inputParametersShowTheBindingEditorAndCancelChangesNothing() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/WEB-INF/param-flow.xml", Workspace.flow("param-flow",
      "<input-parameter-definition><name>deptId</name><value>#{pageFlowScope.deptId}</value></input-parameter-definition>"
      + "<input-parameter-definition><name>other</name></input-parameter-definition><use-page-fragments/>"));
    String page = ws.read("public_html/main.jspx");
    String webXml = ws.read("public_html/WEB-INF/web.xml");
    String out = ws.run("drop", "main.jspx", "/WEB-INF/param-flow.xml#param-flow", "1", "--cancel");
    assertTrue(out, out.contains("binding editor: paramflow1\nnothing inserted"));
    assertFalse(out, out.contains("saved:"));
    assertFalse(ws.file("adfmsrc").exists());
    assertEquals(page, ws.read("public_html/main.jspx"));
    assertEquals(webXml, ws.read("public_html/WEB-INF/web.xml"));

    out = ws.run("drop", "main.jspx", "/WEB-INF/param-flow.xml#param-flow", "1");
    assertTrue(out, out.contains("binding editor: paramflow1"));
    String pageDef = ws.read("adfmsrc/pageDefs/mainPageDef.xml");
    assertTrue(pageDef, pageDef.contains("<parameter id=\"deptId\" value=\"#{pageFlowScope.deptId}\"/>"));
    assertFalse(pageDef, pageDef.contains("other"));
  }

  @Test
  public void readOnlyWebXmlGivesUpTheDrop() throws Exception
  {
    Workspace ws = new Workspace();
    String webXml = ws.read("public_html/WEB-INF/web.xml");
    ws.file("public_html/WEB-INF/web.xml").setWritable(false, false);
    String out = ws.run("drop", "main.jspx", EMP_FLOW, "1");
    assertTrue(out, out.contains("Could Not Create Region: Could not write fragment configuration"));
    assertTrue(out, out.contains("nothing inserted"));
    assertFalse(out, out.contains("saved:"));
    assertFalse(out, out.contains("region created"));
    assertFalse(ws.file("adfmsrc").exists());
    assertEquals(webXml, ws.read("public_html/WEB-INF/web.xml"));
  }

  @Test
  public void choicesFollowTheLocale() throws Exception
  {
    String out = new Workspace().run("drop", "main.jspx", EMP_FLOW, "--locale", "ja");
    assertTrue(out, out.contains("1. 5.0 \u30EA\u30FC\u30B8\u30E7\u30F3\n"));
  }
}
