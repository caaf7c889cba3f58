// Stand-in for the XML editor's element key implementation.
package oracle.bali.xml.metadata;

import java.util.Objects;

public final class ImmutableXmlKey implements XmlKey
{
  public static ImmutableXmlKey createElementKey(String namespace, String localName)
  {
    return new ImmutableXmlKey(namespace, localName);
  }

  private ImmutableXmlKey(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  public String getNamespace()
  {
    return _namespace;
  }

  public String getLocalName()
  {
    return _localName;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof XmlKey && Objects.equals(_namespace, ((XmlKey)other).getNamespace())
      && Objects.equals(_localName, ((XmlKey)other).getLocalName());
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_namespace, _localName);
  }

  private final String _namespace;
  private final String _localName;
}
