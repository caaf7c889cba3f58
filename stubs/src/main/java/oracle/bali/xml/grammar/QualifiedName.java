// Stand-in for the XML editor's qualified name.
package oracle.bali.xml.grammar;

import java.util.Objects;

public final class QualifiedName
{
  public static QualifiedName getQualifiedName(String namespace, String localName)
  {
    return new QualifiedName(namespace, localName);
  }

  private QualifiedName(String namespace, String localName)
  {
    _namespace = namespace;
    _localName = localName;
  }

  @Override
  public boolean equals(Object other)
  {
    return other instanceof QualifiedName && Objects.equals(_namespace, ((QualifiedName)other)._namespace)
      && Objects.equals(_localName, ((QualifiedName)other)._localName);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(_namespace, _localName);
  }

  private final String _namespace;
  private final String _localName;
}
