/*
 * Builds and parses adf.task-flow call URLs that carry a task flow id and a document reference.
 * For example, id admin with document /a.xml gives adf.task-flow?_id=admin&_document=/a.xml, and
 * parsing that URL returns (admin, /a.xml).
 */
package oracle.adfdtinternal.view.rich.region.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.view.common.binding.utils.Two;

public class TaskflowUtils {

  public static String generateTaskflowCallUrl(TaskFlowTransferData data) {
    return "adf.task-flow?_id=" + data.getTaskFlowId() + "&_document=" + data.getDocumentReference();
  }
  
  public static Two<String, String> getTaskflowIdFromUrl(String url) {
    Matcher matcher = _TASKFLOW_BINDING.matcher(url);
    
    // A URL without both markers returns null; this pattern always defines two groups.
    if(matcher.find() && matcher.groupCount() == 2){
      return new Two<String, String>(matcher.group(1),matcher.group(2));
    }
    
    return null;
  }
  
  private static final Pattern _TASKFLOW_BINDING = Pattern.compile("adf\\.task-flow\\?_id=(.*)?&_document=(.*)");
}
