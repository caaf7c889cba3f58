// Stand-in for the XML editor's data transfer keys and flavors.
package oracle.bali.xml.model.datatransfer;

import java.awt.datatransfer.DataFlavor;

import org.w3c.dom.DocumentFragment;

public class XmlTransferUtils
{
  public static final DataFlavor FLAVOR_DOCUMENTFRAGMENT =
    new DataFlavor(DocumentFragment.class, "Document Fragment");
  public static final String FLAVOR_XMLKEY = "flavor-xmlkey";
  public static final String KEY_XMLKEY_LIST = "xmlkey-list";
  public static final String KEY_SUBGROUP_NAME = "subgroup-name";
  public static final String KEY_TASK_TO_EXECUTE_AFTER_INSERTING_FRAGMENT = "task-after-insert";
}
