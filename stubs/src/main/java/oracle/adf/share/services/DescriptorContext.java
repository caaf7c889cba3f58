// Stand-in for the descriptor context of one library jar: reads its task flow definitions.
package oracle.adf.share.services;

import java.io.File;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.bali.xml.dom.util.DomUtils;

import org.w3c.dom.Element;

public class DescriptorContext
{
  public DescriptorContext(File jar)
  {
    _jar = jar;
  }

  public File getJar()
  {
    return _jar;
  }

  /**
   * @return each task flow id of the jar's .xml entries, mapped to whether it uses page fragments
   */
  public Map<String, Boolean> getTaskFlows() throws Exception
  {
    Map<String, Boolean> taskFlows = new LinkedHashMap<String, Boolean>();
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    try (JarFile jarFile = new JarFile(_jar))
    {
      for (Enumeration<JarEntry> entries = jarFile.entries(); entries.hasMoreElements(); )
      {
        JarEntry entry = entries.nextElement();
        if (!entry.getName().endsWith(".xml"))
          continue;
        Element root = factory.newDocumentBuilder().parse(jarFile.getInputStream(entry)).getDocumentElement();
        for (Element definition : DomUtils.getChildElements(root, "task-flow-definition"))
          taskFlows.put(definition.getAttribute("id"), DomUtils.getChildElement(definition, "use-page-fragments") != null);
      }
    }
    return taskFlows;
  }

  private final File _jar;
}
