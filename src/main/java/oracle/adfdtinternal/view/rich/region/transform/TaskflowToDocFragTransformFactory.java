package oracle.adfdtinternal.view.rich.region.transform;

import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPlugin;
import oracle.javatools.datatransfer.DataTransferPluginFactory;

/**
 * The TaskflowToDocFragTransformFactory creates the
 * <code>TaskflowToDocFragTransform</code> instance data transfer plugin which augments
 * <code>TaskFlowTransferData</code> instance(s), and if applicable,
 * 
 * + creates "train" and "trainButtonBar" documentFragInfo()s
 * + OR creates "region" and dynamic region documentFragInfo()s,
 *   and a "commandLink" documentFragInfo() for each identified dynamic region
 * + OR creates "commandButton/Link" documentFragInfo()s
 */
public class TaskflowToDocFragTransformFactory implements DataTransferPluginFactory
  {
    /**
     * Constructor
     * @param jdevDtContext the design time context for creating a region
     */
    public TaskflowToDocFragTransformFactory(JDevDesignTimeContext jdevDtContext)
      {
        // Every plugin this factory creates shares this one context.
        _jdevDtContext = jdevDtContext;
      }

    public DataTransferPlugin createPlugin(AugmentableTransferable trans)
      {
        // A new transform is created for each transferable. The transferable itself is not used
        // when creating it.
        return new TaskflowToDocFragTransform(_jdevDtContext);
      }

    /**
     * The jdev design time context
     */
    private final JDevDesignTimeContext _jdevDtContext;
  }
