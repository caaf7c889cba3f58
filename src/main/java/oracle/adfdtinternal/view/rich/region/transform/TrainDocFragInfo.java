package oracle.adfdtinternal.view.rich.region.transform;

import java.awt.datatransfer.DataFlavor;
import java.io.IOException;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.jdev.JDevDesignTimeContext;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

// Provides adf train component on the docFrag
public class TrainDocFragInfo extends TransferDataInfo
  {
    /**
     * Constructor
     * @param jdevDtContext the design time context
     * @param taskFlow the taskflow
     * @param taskFlowTransferDataInfo the transfer data info used to
     *        generate the taskflow transfer data (not the train transfer data)
     * @param keyToGen the key to generate
     * @param description the description of this train component to generate
     */
    public TrainDocFragInfo(JDevDesignTimeContext jdevDtContext,
                            TaskFlowTransferData taskFlow,
                            TransferDataInfo taskFlowTransferDataInfo,
                            XmlKey keyToGen,
                            String description)
      {
        _jdevDtContext            = jdevDtContext;
        _taskFlow                 = taskFlow;
        _taskFlowTransferDataInfo = taskFlowTransferDataInfo;
        _keyToGen                 = keyToGen;
        _description              = description;
      }

    /**
     * @return the relative rank of this data info among those for this data
     * transfer ({@code Source}).
     */
    public float getSuitabilityRank()
      {
        // This ranks above TaskflowCallDocFragInfo, which returns 5.0.
        return 9.0f;
      }

    /**
     * @param  key The metadata key.
     * @return The metadata value, or null
     */
    public Object getMetadata(Object key)
      {
        if (METADATA_LONG_DESCRIPTION.equals(key))
          return getDescription();
        if (METADATA_MEDIUM_DESCRIPTION.equals(key))
          return getDescription();
        // The subgroup name groups the train and trainButtonBar entries together.
        if (XmlTransferUtils.KEY_SUBGROUP_NAME.equals(key))
          return RegionResources.getResource("TRANSFER_TRAIN_GROUP");
        if (XmlTransferUtils.FLAVOR_XMLKEY.equals(key) ||
            XmlTransferUtils.KEY_XMLKEY_LIST.equals(key)
          )
          return Collections.singletonList(_keyToGen);
        if (METADATA_ICON.equals(key))
          {
            // The icon is resolved under a read lock on the model. The lock is released even if
            // the resolver throws.
            XmlModel model = _jdevDtContext.getXmlContext().getModel();
            model.acquireReadLock();
            try
              {
                return model.getXmlMetadataResolver().getSmallIcon(_keyToGen);
              }
            finally
              {
                model.releaseReadLock();
              }
          }

        return null;
      }

    /**
     * Obtains the data represented this data.
     * @param mode the fetch mode; either {@code FetchMode.STANDARD} or
     * {@code FetchMode.NO_SIDE_EFFECTS}.
     * @param asReference if {@code true} no fragment is returned.
     * @return An {@code Object} containing the data that makes up this
     *         {@code DataInfo}.
     * @throws IOException if the fetch fails.
     */
    @Override
    public Object getData(FetchMode mode, boolean asReference) throws IOException
      {
        // A fragment is built only for a STANDARD, non-reference fetch. Every other combination
        // returns null.
        if (FetchMode.STANDARD.equals(mode) && !asReference )
          {
            return constructTrainDocumentFragment();
          }
        return null;
      }

    /**
     * @return the data flavor of the data resulting from a call to
     *         {@code getData(FetchMode.STANDARD)}.
     */
    public DataFlavor getDataFlavor()
      {
        return XmlTransferUtils.FLAVOR_DOCUMENTFRAGMENT;
      }

    /**
     * @return the localized description of this data.
     */
    public String getDescription()
      {
        return _description;
      }

    /**
     * @return the localized description of this data.
     */
    @Override
    public String toString()
      {
        return getDescription();
      }

    /**
     * constructs a train document fragment
     * @return the document fragment for the train component.
     */
    @SuppressWarnings("oracle.jdevimpl.java.problems.WLS-RESOURCE-LEAK")
    protected DocumentFragment constructTrainDocumentFragment()
      {
        if (_trainFragment == null)
          {
            // The returned value is discarded; this standard fetch runs only for its side effects.
            // Any exception, including an abort, is logged and yields null.
            try 
            { _taskFlowTransferDataInfo.getData(FetchMode.STANDARD, true); }
            catch (Exception e)
              {
                _LOGGER.log(Level.SEVERE, e.getMessage(), e);
                return null;
              }

            XmlModel model = _jdevDtContext.getXmlContext().getModel();
            // The read lock is held while the element and fragment are created, and released in
            // finally.
            model.acquireReadLock();
            try
              {
                Document document = model.getDocument();

                // This code creates a document fragment that contains our train
                Element train = document.createElementNS(_keyToGen.getNamespace(), _keyToGen.getLocalName());

                // bind to the train model of the current task flow
                train.setAttributeNS(null,"value",
                    "#{controllerContext.currentViewPort.taskFlowContext.trainModel}");

                // The fragment holds one element named by _keyToGen, either train or
                // trainButtonBar. Both are bound to the same train model expression.
                DocumentFragment ret = document.createDocumentFragment();
                ret.appendChild(train);
                
                return ret;
              }
            finally
              {
                model.releaseReadLock();
              }
            
          }

        return _trainFragment;
      }

    private static final Logger _LOGGER =
                        Logger.getLogger(TrainDocFragInfo.class.getName());

    /**
     * The train fragment that has previously been found
     */
    private DocumentFragment _trainFragment;

    /**
     * The jdev design time context
     */
    private final JDevDesignTimeContext _jdevDtContext;

    /**
     * The taskflow of the train
     */
    private final TaskFlowTransferData _taskFlow;
    
    /**
     * The taskflow transfer data info
     */
    private final TransferDataInfo _taskFlowTransferDataInfo;

    /**
     * The XmlKey to generate
     */
    private final XmlKey _keyToGen;

    /**
     * Description for this data.
     */
    private final String _description;

  }
