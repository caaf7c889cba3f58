// Stand-in for the Java source model's file; parsing and printing are handed to javaparser.
package oracle.javatools.parser.java.v2.model;

import java.net.URL;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.CompilationUnit;

import oracle.ide.model.JavaSourceNode;
import oracle.ide.model.Project;
import oracle.javatools.buffer.ReadOnlyException;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.write.SourceTransaction;

public class SourceFile
{
  private SourceFile(JavaSourceNode node)
  {
    _node = node;
    _unit = StaticJavaParser.parse(node.getText());
  }

  /**
   * @return the parsed form of the node's text, kept on the node until its text changes
   */
  public static SourceFile forNode(JavaSourceNode node)
  {
    if (!(node.getParsed() instanceof SourceFile))
      node.setParsed(new SourceFile(node));
    return (SourceFile)node.getParsed();
  }

  public JavaSourceNode getNode()
  {
    return _node;
  }

  public URL getURL()
  {
    return _node.getURL();
  }

  public CompilationUnit getCompilationUnit()
  {
    return _unit;
  }

  public SourceFactory getFactory()
  {
    return new SourceFactory();
  }

  /**
   * @throws ReadOnlyException when the file may not be written
   */
  public SourceTransaction beginTransaction()
  {
    if (!Project.isWritable(_node.getFile()))
      throw new ReadOnlyException(_node.getFile() + " is read-only");
    return new SourceTransaction(this);
  }

  /**
   * @return the class of that simple name in this file, or null
   */
  public SourceClass getSourceClass(String simpleName)
  {
    return _unit.getClassByName(simpleName).map(c -> new SourceClass(this, c)).orElse(null);
  }

  private final JavaSourceNode _node;
  private final CompilationUnit _unit;
}
