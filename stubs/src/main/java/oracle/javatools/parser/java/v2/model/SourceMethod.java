// Stand-in for the Java source model's method.
package oracle.javatools.parser.java.v2.model;

import com.github.javaparser.ast.body.MethodDeclaration;

import oracle.javatools.parser.java.v2.SourceFactory;

public class SourceMethod
{
  public SourceMethod(MethodDeclaration declaration)
  {
    _declaration = declaration;
  }

  public MethodDeclaration getDeclaration()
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

  private final MethodDeclaration _declaration;
}
