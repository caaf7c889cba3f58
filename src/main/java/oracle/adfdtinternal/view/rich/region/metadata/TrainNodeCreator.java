/*
 * Creates the DOM node for a component being inserted and, when the page being edited is a train
 * stop of a bounded task flow that refers to it, asks the user for the EL expression of its value
 * attribute. Control goes from node creation, through a scan of the referring task flows, to a
 * modal dialog whose result picks what is returned: the plain node, the node with value set, or
 * null when the dialog is cancelled. No state is kept between calls.
 */
package oracle.adfdtinternal.view.rich.region.metadata;

import java.awt.BorderLayout;
import java.net.URL;

import javax.swing.JPanel;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.TaskFlow;
import oracle.adfdt.controller.adfc.source.view.PageUtils;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.util.NodeCreator;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.jdeveloper.el.ELTextFieldPanel;
import oracle.jdeveloper.el.ELType;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Creates a train component and, when the page is a train stop of a bounded
 * task flow, prompts for the train model value expression.
 */
public class TrainNodeCreator implements NodeCreator {
    public Node createNode(XmlContext xmlContext, XmlKey key, DomPosition insertPosition, Node prototypeNode) {
        XmlModel model = xmlContext.getModel();
        Document document = model.getDocument();
        Node node = null;

        // A given prototype is used as the very same object, not a copy, so the value attribute
        // set later lands on it.
        if (prototypeNode != null) {
            node = prototypeNode;
        } else {
            node = document.createElementNS(key.getNamespace(), key.getLocalName());
        }

        // The cast requires the XML context to be a JDevXmlContext; any other kind throws
        // ClassCastException.
        JDevXmlContext jdevXmlContext = (JDevXmlContext)xmlContext;
        Context context = jdevXmlContext.createContext(); 
        boolean partOfTrain = false;
        
        // check this component is in a reference to a train stop
        URL nodeUrl = context.getNode().getURL();
        // Only bounded task flows are asked whether this page's URL is a train stop, and the scan
        // stops at the first match.
        for (TaskFlow tf : PageUtils.findReferringTaskFlows(context, nodeUrl)) {
            if (tf instanceof BoundedTaskFlow) {
                BoundedTaskFlow btf = (BoundedTaskFlow)tf;
                if (btf.isTrainStop(nodeUrl)) {
                    partOfTrain = true;
                    break;
                }
            }
        }
        
        // do not need to edit value if the node is not part of a train
        if (!partOfTrain) {
            // Pages that no task flow uses as a train stop get the node back without any dialog.
            return node;
        }
        
        // create and display the dialog for selecting the train node value property
        JPanel mainContent = new JPanel(new BorderLayout());
        MultiLineLabel instrText =
            new MultiLineLabel(WordWrapper.getTextWrapper(), RegionResources.getResource("TRAIN_CREATOR_INSTR"));
        mainContent.add(instrText, BorderLayout.NORTH);
        ELTextFieldPanel elPanel =
            new ELTextFieldPanel(context, node, ELType.JSF, RegionResources.getResource("TRAIN_CREATOR_ATTR_TITLE"));
        // The field starts with the current task flow's train model expression, which the user may
        // keep or edit.
        elPanel.setExpression("#{controllerContext.currentViewPort.taskFlowContext.trainModel}");
        mainContent.add(elPanel, BorderLayout.CENTER);
        HelpUtils.setHelpID(mainContent, "f1_adfc_bind_train_html");
        JEWTDialog dialog = new JEWTDialog(Ide.getMainWindow(), 
                                           RegionResources.getResource("TRAIN_CREATOR_TITLE", key.getLocalName()),
                                           7);
        // Preferred size is 500 by 175 pixels, and the dialog can be resized.
        dialog.setPreferredSize(500, 175);
        dialog.setResizable(true);
        dialog.setContent(mainContent);
        boolean ok = WizardLauncher.runDialog(dialog);

        // A cancelled dialog is disposed and null is returned in place of the node, so no value is
        // set.
        if (!ok) {
            dialog.dispose();
            return null;
        }

        // set the train attr for this node
        ((Element)node).setAttributeNS(null, "value", elPanel.getExpression());
        // Disposal comes only after the expression has been read from the EL panel and written to
        // the node's unqualified value attribute.
        dialog.dispose();

        return node;
    }
}
