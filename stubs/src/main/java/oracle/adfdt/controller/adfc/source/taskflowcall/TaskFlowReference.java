// Stand-in for a task-flow-reference element.
package oracle.adfdt.controller.adfc.source.taskflowcall;

import oracle.adfdt.controller.adfc.source.model.DocumentReference;
import oracle.adfdt.controller.adfc.source.model.ModelElement;

import org.w3c.dom.Element;

public class TaskFlowReference extends ModelElement
{
  public TaskFlowReference(Element element)
  {
    super(element);
  }

  public TaskFlowReferenceId createId()
  {
    return new TaskFlowReferenceId(createChild("id"));
  }

  public void setId(TaskFlowReferenceId id)
  {
    getElement().appendChild(id.getElement());
  }

  public DocumentReference createDocumentReference()
  {
    return new DocumentReference(createChild("document"));
  }

  public void setDocumentReference(DocumentReference reference)
  {
    getElement().appendChild(reference.getElement());
  }
}
