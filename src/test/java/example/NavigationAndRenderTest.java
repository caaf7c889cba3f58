/*
 * Checks what the menu and render gestures do with a region dropped onto main.jspx. The Go to
 * Bounded Task Flow action opens the region's flow file, and render resolves to the default
 * activity's page or to a fallback page. Further tests cover regions whose flow or binding cannot
 * be resolved, a dynamic region whose flow id is found only once the bean is compiled, and the
 * backing-bean-scope feature that follows adfc-config.xml.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.tools.ToolProvider;

import org.junit.Test;

public class NavigationAndRenderTest
{
  private static final String EMP_FLOW = "/WEB-INF/emp-flow.xml#emp-flow";

  @Test
  public void goToBoundedTaskFlowOpensTheRegionsFlow() throws Exception
  {
    Workspace ws = new Workspace();
    // Dropping emp-flow as choice 1 gives a region with id r1.
    ws.run("drop", "main.jspx", EMP_FLOW, "1");
    String out = ws.run("menu", "main.jspx", "r1", "1");
    assertTrue(out, out.contains("1. Go to Bounded Task Flow (mnemonic T)\nopened: public_html/WEB-INF/emp-flow.xml"));
  }

  @Test
  public void renderUsesTheDefaultActivitysPageOrTheFallback() throws Exception
  {
    Workspace ws = new Workspace();
    ws.run("drop", "main.jspx", EMP_FLOW, "1");
    String out = ws.run("render", "main.jspx", "r1");
    assertTrue(out, out.contains("render: " + ws.file("public_html/emp.jsff").toURI().toURL()));

    // Renaming the flow id breaks the region's reference, so render falls back to the fallback
    // display page.
    ws.write("public_html/WEB-INF/emp-flow.xml", ws.read("public_html/WEB-INF/emp-flow.xml").replace("emp-flow", "renamed"));
    out = ws.run("render", "main.jspx", "r1");
    assertTrue(out, out.matches("(?s).*render: \\S+/visualization/fallback-region-display.jsp\n.*"));
  }

  @Test
  public void regionsThatResolveToNoFlowGetNoAction() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/WEB-INF/gone-flow.xml", Workspace.flow("gone-flow", "<use-page-fragments/>"));
    ws.run("drop", "main.jspx", "/WEB-INF/gone-flow.xml#gone-flow", "1");
    ws.file("public_html/WEB-INF/gone-flow.xml").delete();
    // r1 now points at a deleted flow, and nobinding points at a binding the page definition
    // lacks.
    ws.write("public_html/main.jspx", ws.read("public_html/main.jspx").replace("</jsp:root>",
      "<af:region id=\"nobinding\" value=\"#{bindings.missing.regionModel}\"/></jsp:root>"));
    assertTrue(ws.run("menu", "main.jspx", "r1").contains("no actions"));
    assertTrue(ws.run("menu", "main.jspx", "nobinding").contains("no actions"));
  }

  @Test
  public void dynamicRegionResolvesThroughBeanSourceOrCompiledBean() throws Exception
  {
    Workspace ws = new Workspace();
    ws.run("drop", "main.jspx", EMP_FLOW, "2");
    assertTrue(ws.run("menu", "main.jspx", "r1", "1").contains("opened: public_html/WEB-INF/emp-flow.xml"));

    // The bean now holds the id through a constant. The menu then offers nothing, while render
    // resolves the flow once the bean is compiled into classes.
    String bean = "package view;\nimport oracle.adf.controller.TaskFlowId;\npublic class RegionBean {\n"
      + "  private static final String FLOW = \"" + EMP_FLOW + "\";\n  private String taskFlowId = FLOW;\n"
      + "  public TaskFlowId getDynamicTaskFlowId() { return TaskFlowId.parse(taskFlowId); }\n}\n";
    ws.write("src/view/RegionBean.java", bean);
    assertTrue(ws.run("menu", "main.jspx", "r1").contains("no actions"));
    ws.file("classes").mkdirs();
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", ws.file("classes").getPath(),
      "-cp", System.getProperty("java.class.path"), ws.file("src/view/RegionBean.java").getPath()));
    String out = ws.run("render", "main.jspx", "r1");
    assertTrue(out, out.contains("render: " + ws.file("public_html/emp.jsff").toURI().toURL()));
  }

  @Test
  public void backingBeanScopeFollowsTheControllerConfiguration() throws Exception
  {
    Workspace ws = new Workspace();
    assertTrue(ws.run("features").contains("exclusive backing bean scope: enabled"));
    File config = ws.file("public_html/WEB-INF/adfc-config.xml");
    // Without adfc-config.xml the exclusive backing bean scope reads as disabled.
    config.delete();
    assertTrue(ws.run("features").contains("exclusive backing bean scope: disabled"));
  }
}
