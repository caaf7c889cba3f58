/*
 * At IDE startup, registers region support with global registries and managers. It adds a setup
 * hook for each XmlContext, node creators for train and trainButtonBar elements, an enabler for
 * the exclusive backing bean scope feature, and a design-time include provider for region
 * elements.
 */
package oracle.adfdtinternal.view.rich.region.addin;

import oracle.adfdt.view.rich.creator.MetadataCreatorRegistry;
import oracle.adfdtinternal.view.rich.region.RegionConstants;
import oracle.adfdtinternal.view.rich.region.metadata.TrainNodeCreator;
import oracle.adfdtinternal.view.rich.region.visualization.RegionIncludeProvider;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Addin;
import oracle.jdeveloper.jsp.faces.JsfFeatureManager;
import oracle.jdeveloper.webapp.design.DTEManager;

/**
 * An Addin to enable ADF Region based task flow support in the context of
 * JSF pages and fragments.
 */
public class RegionAddin implements Addin
{

  /**
   * Constructor.
   */
  public RegionAddin()
  {
  }

  /**
   * Initializes this Addin during IDE startup.
   */
  public void initialize()
  {
    // The hook runs for each XmlContext set up after this point, and decides per document whether
    // task flow drag-and-drop and the go-to-task-flow action are added.
    XmlContext.registerSetupHook(new RegionXmlContextListener());
    
    // Both train element keys map to the same creator class, which is registered by class rather
    // than as an instance.
    MetadataCreatorRegistry.registerNodeCreator(
        ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/adf/faces/rich", "train"),
        TrainNodeCreator.class);
    
    MetadataCreatorRegistry.registerNodeCreator(
        ImmutableXmlKey.createElementKey("http://xmlns.oracle.com/adf/faces/rich", "trainButtonBar"),
        TrainNodeCreator.class);
    
    // The feature is enabled only for projects that have an ADF controller configuration under
    // WEB-INF.
    JsfFeatureManager.getJsfFeatureManager()
    .registerExclusiveBackingBeanScopeFeatureEnabler(new BackingBeanScopeSupport());
    
    DTEManager.getInstance().addIncludeProvider(RegionConstants.REGION_QNAME,
                                                new RegionIncludeProvider());
  }

}
