/*
 * Resolves a rich region element to its bounded task flow and asks that task flow to navigate to
 * itself. The constructor only stores the context and element and sets the display properties. The
 * lookup is repeated each time the action fires, so a region that no longer resolves does nothing.
 */
package oracle.adfdtinternal.view.rich.region.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdtinternal.view.rich.region.resource.RegionResources;
import oracle.adfdtinternal.view.rich.region.util.RegionUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.javatools.icons.OracleIcons;

import org.w3c.dom.Element;

/**
 * An action to navigate to the XML file declaring the task flow.
 */
public class GoToTaskflowAction extends AbstractAction
{

  public GoToTaskflowAction(JDevXmlContext jdevXmlContext, Element regionElem)
  {
    // Initialize properties.
    String actionName = RegionResources.getResource("ACTION_GOTO_TASKFLOW");
    
    // The mnemonic marker is stripped from the display name, while the same marked string supplies
    // the mnemonic key code below.
    putValue(NAME, StringUtils.stripMnemonic(actionName));
    putValue("show-in-context-menu", Boolean.TRUE);
    int keyCode = StringUtils.getMnemonicKeyCode(actionName);
    putValue(MNEMONIC_KEY, IntegerUtils.getInteger(keyCode));
    putValue(SMALL_ICON, OracleIcons.getIcon("task_flow_definition.png"));
    _jdevXmlContext  = jdevXmlContext;
    _regionElem = regionElem;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Lookup the bounded task flow by resolving the region source attribute.
    BoundedTaskFlow taskflow = RegionUtils.resolveBoundedTaskflow(_jdevXmlContext, _regionElem);
    // A region reference that does not resolve to a bounded task flow is ignored without any
    // error.
    if (taskflow != null)
    {
      taskflow.goToThis();
    }
  }
  
  private final JDevXmlContext _jdevXmlContext;
  private final Element _regionElem;
}
