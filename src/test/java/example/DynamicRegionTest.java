/*
 * Checks the dynamic-region drop end to end: which managed bean the picker offers and picks, and
 * what the drop writes into the bean source, the page definition and faces-config. It also checks
 * how a second flow is linked to the same region. Each test starts from a fresh Workspace and
 * drops emp-flow onto main.jspx. --bean, --harness and --cancel steer the bean choice, and a
 * read-only bean checks that a failed write leaves every file unchanged.
 */
package example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DynamicRegionTest
{
  private static final String EMP_FLOW = "/WEB-INF/emp-flow.xml#emp-flow";
  private static final String DEPT_FLOW = "/WEB-INF/dept-flow.xml#dept-flow";
  private static final String BEAN = "src/view/RegionBean.java";

  @Test
  public void dynamicRegionStoresTheFlowInTheBean() throws Exception
  {
    Workspace ws = new Workspace();
    // Choice 2 is the dynamic region, and --into f1 inserts it under the element with id f1.
    String out = ws.run("drop", "main.jspx", EMP_FLOW, "2", "--into", "f1");
    assertTrue(out, out.contains("bean picked: regionBean\nbinding editor: dynamicRegion1\n"));
    assertTrue(out, out.contains("inserted: <af:region id=\"r1\" value=\"#{bindings.dynamicRegion1.regionModel}\"/>"));
    String bean = ws.read(BEAN);
    assertTrue(bean, bean.contains("import oracle.adf.controller.TaskFlowId;"));
    assertTrue(bean, bean.contains("private String taskFlowId = \"" + EMP_FLOW + "\";"));
    // The getter parses the stored id, and the page definition binds the region's taskFlowId to
    // that getter.
    assertTrue(bean, bean.matches("(?s).*public TaskFlowId getDynamicTaskFlowId\\(\\) \\{\\s*return TaskFlowId.parse\\(taskFlowId\\);.*"));
    assertTrue(ws.read("adfmsrc/pageDefs/mainPageDef.xml").contains(
      "id=\"dynamicRegion1\" taskFlowId=\"${pageFlowScope.regionBean.dynamicTaskFlowId}\""));

    // The bean now serves a dynamic region, so the picker no longer offers it.
    out = ws.run("drop", "main.jspx", EMP_FLOW, "2");
    assertTrue(out, out.contains("bean picker offers: \nnothing inserted"));
  }

  @Test
  public void dynamicRegionLinkSwitchesTheRegionToAnotherFlow() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/WEB-INF/dept-flow.xml", Workspace.flow("dept-flow", "<use-page-fragments/>"));
    ws.run("drop", "main.jspx", EMP_FLOW, "2", "--into", "f1");
    String out = ws.run("drop", "main.jspx", DEPT_FLOW);
    // Once a dynamic region exists, dropping a second flow offers a third choice, rank 5.0, under
    // the Dynamic Region Link subgroup.
    assertTrue(out, out.contains("3. 5.0 dynamicRegion1 [Dynamic Region Link]"));
    out = ws.run("drop", "main.jspx", DEPT_FLOW, "3", "--into", "f1");
    assertTrue(out, out.contains(
      "inserted: <af:commandLink action=\"#{pageFlowScope.regionBean.deptflow}\" id=\"cl1\" text=\"dept-flow\"/>"));
    assertTrue(ws.read(BEAN).matches(
      "(?s).*public String deptflow\\(\\) \\{\\s*taskFlowId = \"" + DEPT_FLOW + "\";\\s*return null;.*"));
    // The new link is added to the region's partialTriggers.
    assertTrue(ws.read("public_html/main.jspx").contains("<af:region id=\"r1\" partialTriggers=\"cl1\""));
  }

  @Test
  public void harnessCreatesItsOwnBean() throws Exception
  {
    Workspace ws = new Workspace();
    String out = ws.run("drop", "main.jspx", EMP_FLOW, "2", "--harness");
    // In harness mode no picker runs; the bean is created as foo.Foobar and registered in request
    // scope.
    assertFalse(out, out.contains("bean picker"));
    String bean = ws.read("src/foo/Foobar.java");
    assertTrue(bean, bean.contains("private String taskFlowId = \"" + EMP_FLOW + "\";"));
    assertTrue(bean, bean.contains("public TaskFlowId getDynamicTaskFlowId()"));
    assertTrue(ws.read("public_html/WEB-INF/faces-config.xml").contains("<managed-bean><managed-bean-name>foobar"
      + "</managed-bean-name><managed-bean-class>foo.Foobar</managed-bean-class><managed-bean-scope>request"));
    assertTrue(ws.read("adfmsrc/pageDefs/mainPageDef.xml").contains("taskFlowId=\"${foobar.dynamicTaskFlowId}\""));
  }

  @Test
  public void pickerOffersOnlyBeansWithSourceOutsideRestrictedScopes() throws Exception
  {
    Workspace ws = new Workspace();
    ws.write("public_html/WEB-INF/faces-config.xml", "<faces-config xmlns=\"http://java.sun.com/xml/ns/javaee\">"
      + _bean("backing", "view.RegionBean", "backingBean") + _bean("nosource", "view.Missing", "request")
      + _bean("other", "view.RegionBean", "view") + "</faces-config>");
    String out = ws.run("drop", "main.jspx", EMP_FLOW, "2", "--bean", "other");
    // The bean in backingBean scope and the one without source are left out, and the rest are
    // listed by name.
    assertTrue(out, out.contains("bean picker offers: other, regionBean\nbean picked: other"));
    assertTrue(ws.read("adfmsrc/pageDefs/mainPageDef.xml").contains("${viewScope.other.dynamicTaskFlowId}"));
  }

  @Test
  public void cancelledOrReadOnlyBeanChangesNothing() throws Exception
  {
    Workspace ws = new Workspace();
    String bean = ws.read(BEAN);
    // With --cancel nothing is inserted and nothing is saved.
    String out = ws.run("drop", "main.jspx", EMP_FLOW, "2", "--cancel");
    assertTrue(out, out.contains("nothing inserted"));
    assertFalse(out, out.contains("saved:"));

    // A read-only bean source makes the drop report an error and leaves the bean, the page and the
    // model directory untouched.
    ws.file(BEAN).setWritable(false, false);
    out = ws.run("drop", "main.jspx", EMP_FLOW, "2");
    assertTrue(out, out.contains("Could Not Write To Managed Bean: The managed bean could not be written to."));
    assertTrue(out, out.contains("nothing inserted"));
    assertFalse(out, out.contains("saved:"));
    assertEquals(bean, ws.read(BEAN));
    assertFalse(ws.file("adfmsrc").exists());
  }

  private static String _bean(String name, String className, String scope)
  {
    return "<managed-bean><managed-bean-name>" + name + "</managed-bean-name><managed-bean-class>" + className
      + "</managed-bean-class><managed-bean-scope>" + scope + "</managed-bean-scope></managed-bean>";
  }
}
