// Stand-in for the XML editor's element key.
package oracle.bali.xml.metadata;

public interface XmlKey
{
  String getNamespace();

  String getLocalName();
}
