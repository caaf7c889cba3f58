// Stand-in for the binding utilities: ids and page mappings.
package oracle.adfdt.view.common.binding.utils;

import java.util.HashSet;
import java.util.Set;

import oracle.adfdt.model.objects.Application;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.model.objects.PageDefinitionUsage;
import oracle.bali.xml.dom.traversal.TreeTraversal;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ADFBindingUtils
{
  /**
   * @return the base followed by the lowest n from 1 that no id of the page definition uses
   */
  public static String generateUniqueBindingId(PageDefinition pageDefinition, String baseId)
  {
    Set<String> ids = new HashSet<String>();
    TreeTraversal traversal = new TreeTraversal();
    for (Node node = pageDefinition.getDocument().getDocumentElement(); node != null;
         node = traversal.getNextNode(node))
    {
      if (node.getNodeType() == Node.ELEMENT_NODE)
        ids.add(((Element)node).getAttribute("id"));
    }
    int n = 1;
    while (ids.contains(baseId + n))
      n++;
    return baseId + n;
  }

  public static void setupPageDefinitionMappingsFromPath(PageDefinitionUsage usage, Application application,
                                                         String pagePath)
  {
    application.addPageMapEntry(pagePath, usage.getId());
  }
}
