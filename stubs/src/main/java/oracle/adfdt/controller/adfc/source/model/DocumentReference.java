// Stand-in for a task flow reference's document element.
package oracle.adfdt.controller.adfc.source.model;

import org.w3c.dom.Element;

public class DocumentReference extends ModelElement
{
  public DocumentReference(Element element)
  {
    super(element);
  }
}
