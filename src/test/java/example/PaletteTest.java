package example;

import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

public class PaletteTest
{
  private static Workspace _withLibrary() throws Exception
  {
    Workspace ws = new Workspace();
    ws.file("lib").mkdirs();
    try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(ws.file("lib/flows.jar"))))
    {
      jar.putNextEntry(new ZipEntry("META-INF/flows.xml"));
      jar.write(("<adfc-config xmlns=\"http://xmlns.oracle.com/adf/controller\">"
                 + "<task-flow-definition id=\"frag-flow\"><use-page-fragments/></task-flow-definition>"
                 + "<task-flow-definition id=\"page-flow\"/></adfc-config>").getBytes(StandardCharsets.UTF_8));
    }
    return ws;
  }

  @Test
  public void libraryFlowsAppearAsTaskFlowAndRegionGroups() throws Exception
  {
    Workspace ws = _withLibrary();
    String groups = "page: flows.jar\n  group: Task Flows\n    item: page-flow\n  group: Regions\n    item: frag-flow\n";
    for (String doc : new String[] { "main.jspx", "emp.jsff" })
    {
      String out = ws.run("palette", doc);
      assertTrue(out, out.contains(groups));
    }
    String out = ws.run("palette", "main.jspx", "--locale", "ja");
    assertTrue(out, out.contains("group: \u30BF\u30B9\u30AF\u30FB\u30D5\u30ED\u30FC\n"));
  }

  @Test
  public void documentsWithoutDatabindingGetNoPages() throws Exception
  {
    Workspace ws = _withLibrary();
    ws.write("public_html/plain.jspx", Workspace.page(false, ""));
    for (String doc : new String[] { "plain.jspx", "WEB-INF/web.xml" })
    {
      String out = ws.run("palette", doc);
      assertTrue(out, out.contains("no pages"));
    }
  }
}
