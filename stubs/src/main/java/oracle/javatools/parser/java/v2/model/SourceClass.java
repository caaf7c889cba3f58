// Stand-in for the Java source model's class.
package oracle.javatools.parser.java.v2.model;

import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.ast.body.ClassOrInterfaceDeclaration;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.body.VariableDeclarator;

public class SourceClass
{
  SourceClass(SourceFile file, ClassOrInterfaceDeclaration declaration)
  {
    _file = file;
    _declaration = declaration;
  }

  public SourceFile getOwningSourceFile()
  {
    return _file;
  }

  /**
   * @return the field variable of that name, or null
   */
  public SourceFieldVariable getSourceFieldVariable(String name)
  {
    for (FieldDeclaration field : _declaration.getFields())
    {
      for (VariableDeclarator variable : field.getVariables())
      {
        if (variable.getNameAsString().equals(name))
          return new SourceFieldVariable(variable);
      }
    }
    return null;
  }

  /**
   * @return the field declarations; adding one adds it to the class
   */
  public List<SourceFieldDeclaration> getSourceFieldDeclarations()
  {
    List<SourceFieldDeclaration> fields = new ArrayList<SourceFieldDeclaration>();
    for (FieldDeclaration field : _declaration.getFields())
      fields.add(new SourceFieldDeclaration(field));
    return new ArrayList<SourceFieldDeclaration>(fields)
    {
      @Override
      public boolean add(SourceFieldDeclaration field)
      {
        _declaration.addMember(field.getDeclaration());
        return super.add(field);
      }
    };
  }

  /**
   * @return the method of that name whose parameter count matches, or null
   */
  public SourceMethod getSourceMethod(String name, JavaType[] parameterTypes)
  {
    for (MethodDeclaration method : _declaration.getMethodsByName(name))
    {
      if (method.getParameters().size() == parameterTypes.length)
        return new SourceMethod(method);
    }
    return null;
  }

  /**
   * @return the methods; adding one adds it to the class
   */
  public List<SourceMethod> getSourceMethods()
  {
    List<SourceMethod> methods = new ArrayList<SourceMethod>();
    for (MethodDeclaration method : _declaration.getMethods())
      methods.add(new SourceMethod(method));
    return new ArrayList<SourceMethod>(methods)
    {
      @Override
      public boolean add(SourceMethod method)
      {
        _declaration.addMember(method.getDeclaration());
        return super.add(method);
      }
    };
  }

  private final SourceFile _file;
  private final ClassOrInterfaceDeclaration _declaration;
}
