// Stand-in for the XML editor's metadata resolver; icons are blank placeholders.
package oracle.bali.xml.metadata;

import javax.swing.Icon;

import oracle.javatools.icons.OracleIcons;

public class XmlMetadataResolver
{
  public Icon getSmallIcon(XmlKey key)
  {
    return OracleIcons.getIcon(key.getLocalName() + ".png");
  }
}
