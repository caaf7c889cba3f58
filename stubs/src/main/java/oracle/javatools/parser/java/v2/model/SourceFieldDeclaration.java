// Stand-in for the Java source model's field declaration.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.body.FieldDeclaration;

import oracle.javatools.parser.java.v2.SourceFactory;

public class SourceFieldDeclaration
{
  public SourceFieldDeclaration(FieldDeclaration declaration)
  {
    _declaration = declaration;
  }

  public FieldDeclaration getDeclaration()
  {
    return _declaration;
  }

  /**
   * @param modifiers java.lang.reflect.Modifier flags
   */
  public void setModifiers(int modifiers)
  {
    _declaration.setModifiers(SourceFactory.toKeywords(modifiers));
  }

  private final FieldDeclaration _declaration;
}
