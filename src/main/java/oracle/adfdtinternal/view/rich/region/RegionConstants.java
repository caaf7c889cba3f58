package oracle.adfdtinternal.view.rich.region;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;

/**
 * The set of constants that describe entry points used to
 * build regions on ADF Faces documents.
 */
public final class RegionConstants
{
  /**
   * The tag name for the region element.
   */
  public static final String REGION_TAGNAME = "region";

  /**
   * The XmlKey that identifies region elements.
   */
  public static final XmlKey REGION_XML_KEY =
    ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/adf/faces/rich", REGION_TAGNAME);

  /**
   * The same namespace and local name as REGION_XML_KEY, in QualifiedName form. Keep both in step
   * with REGION_TAGNAME.
   */
  public static final QualifiedName REGION_QNAME = QualifiedName.getQualifiedName("http://xmlns.oracle.com/adf/faces/rich", REGION_TAGNAME); 
  
  /**
   * The name of the attribute on a region tag that
   * accesses the model of the document.
   */
  public static final String REGION_ATTR_MODEL_BINDING        = "value";

  public static final String DYNAMIC_REGION_METHOD_EL         = "dynamicTaskFlowId";
  public static final String DYNAMIC_REGION_BASE_ID           = "dynamicRegion";
   
  /**
   * The EL expression required to access the train model from within a
   * region.
   */  
  public static final String TRAIN_BINDING_EXPR =
    "#{controllerContext.currentViewPort.taskFlowContext.trainModel}";
}
