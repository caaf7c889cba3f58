package oracle.adfdt.view.rich.region.util;

import java.util.ArrayList;
import java.util.Collection;

import oracle.adf.controller.internal.dtrt.binding.DTTaskFlowBinding;
import oracle.adfdt.view.rich.binding.util.ADFReferenceUtils;
import oracle.adfdt.view.rich.binding.util.BindingReference;
import oracle.bali.xml.dom.traversal.TreeTraversal;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.javatools.util.ModelUtil;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * General utilities for design-time taskflow processing
 */
public final class RegionDtUtil
{

  /**
   * Return a collection of the TaskFlowBinding DT objects referenced
   * by the region tags in the supplied model.<br></br>
   * 
   * This design time method performs no validation on the regions found.
   * 
   * @param context The XML context whose model is searched for regions. 
   * @return non-null, but possibly empty Collection of DTTaskFlowBinding
   **/
  public static Collection<DTTaskFlowBinding> getAllTaskflowBindings(
                                                             final XmlContext context)
  {
    final XmlModel model = context.getModel();
    // The read lock is held for the whole traversal so the document stays stable, and the finally
    // always releases it.
    model.acquireReadLock();
    
    try
    {
      ArrayList<DTTaskFlowBinding> bindings = new ArrayList<DTTaskFlowBinding>();

      // Iterate over all the nodes looking for region elements.
      final TreeTraversal traversal = model.getTreeTraversal();
      // The walk starts at the document element and continues until getNextNode returns null.
      for(Node child = model.getDocument().getDocumentElement(); child != null;
          child = traversal.getNextNode(child))
      {
        if ((Node.ELEMENT_NODE == child.getNodeType()))
        {
          final String namespace = child.getNamespaceURI();
          final String name = DomUtils.getLocalName(child);
            
          // Regions are matched on namespace URI and local name, so any prefix matches. This is
          // the same pair as RegionConstants.REGION_XML_KEY.
          if ("http://xmlns.oracle.com/adf/faces/rich".equals(namespace) && "region".equals(name))
          {
            final Element regionElement = (Element)child;
              
            BindingReference reference = ADFReferenceUtils.getRankingBindingReference(context, regionElement);
            
            // A region with no binding reference, or whose binding is not a DTTaskFlowBinding, is
            // skipped without error.
            if (reference != null)
            {
              DTTaskFlowBinding tkBinding = (DTTaskFlowBinding)ModelUtil.as(reference.getBinding(), DTTaskFlowBinding.class);
              if (tkBinding != null)
              {
                bindings.add(tkBinding);
              }
            }
          }
        }
      }
      
      // The result is never null. A binding referenced by several regions appears once per region.
      return bindings;
      
    }
    finally
    {
      model.releaseReadLock();
    }
  }
}
