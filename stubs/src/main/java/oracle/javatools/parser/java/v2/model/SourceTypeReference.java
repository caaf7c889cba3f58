// Stand-in for the Java source model's type reference.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.type.Type;

public class SourceTypeReference
{
  public SourceTypeReference(Type type)
  {
    _type = type;
  }

  public Type getType()
  {
    return _type;
  }

  private final Type _type;
}
