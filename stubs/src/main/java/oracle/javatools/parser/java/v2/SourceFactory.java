// Stand-in for the Java source model's element factory, building javaparser nodes.
package oracle.javatools.parser.java.v2;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.github.javaparser.StaticJavaParser;
import com.github.javaparser.ast.NodeList;
import com.github.javaparser.ast.body.FieldDeclaration;
import com.github.javaparser.ast.body.MethodDeclaration;
import com.github.javaparser.ast.expr.AssignExpr;
import com.github.javaparser.ast.expr.Expression;
import com.github.javaparser.ast.expr.MethodCallExpr;
import com.github.javaparser.ast.expr.NameExpr;
import com.github.javaparser.ast.stmt.BlockStmt;
import com.github.javaparser.ast.stmt.ExpressionStmt;
import com.github.javaparser.ast.stmt.ReturnStmt;

import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;

public class SourceFactory
{
  /**
   * The assignment operator code of createAssignment: plain '='.
   */
  public static final int ASSIGN = 6;

  public SourceTypeReference createType(String typeName)
  {
    return new SourceTypeReference(StaticJavaParser.parseType(typeName));
  }

  public SourceFieldDeclaration createFieldDeclaration(SourceTypeReference type, String name)
  {
    return new SourceFieldDeclaration(new FieldDeclaration(new NodeList<>(), type.getType(), name));
  }

  public SourceExpression createExpression(String text)
  {
    return new SourceExpression(StaticJavaParser.parseExpression(text));
  }

  public SourceExpression createSimpleNameExpression(String name)
  {
    return new SourceExpression(new NameExpr(name));
  }

  public SourceBlock createBlock()
  {
    return new SourceBlock(new BlockStmt());
  }

  public List<SourceExpression> createArgumentList(SourceExpression... arguments)
  {
    List<SourceExpression> list = new ArrayList<SourceExpression>();
    for (SourceExpression argument : arguments)
      list.add(argument);
    return list;
  }

  public SourceMethodCallExpression createMethodCall(SourceExpression scope, String name,
                                                    List<SourceExpression> arguments)
  {
    NodeList<Expression> expressions = new NodeList<>();
    for (SourceExpression argument : arguments)
      expressions.add(argument.getExpression());
    return new SourceMethodCallExpression(new MethodCallExpr(scope.getExpression(), name, expressions));
  }

  /**
   * @param operator only ASSIGN is known here
   */
  public SourceExpression createAssignment(int operator, SourceExpression target, SourceExpression value)
  {
    if (operator != ASSIGN)
      throw new IllegalArgumentException("Unknown assignment operator " + operator);
    return new SourceExpression(new AssignExpr(target.getExpression(), value.getExpression(),
                                               AssignExpr.Operator.ASSIGN));
  }

  public SourceExpressionStatement createExpressionStatement(SourceExpression expression)
  {
    return new SourceExpressionStatement(new ExpressionStmt(expression.getExpression()));
  }

  public SourceReturnStatement createReturnStatement(SourceExpression expression)
  {
    return new SourceReturnStatement(new ReturnStmt(expression.getExpression()));
  }

  /**
   * Parameters and thrown types are not supported here: both must be null or empty.
   */
  public SourceMethod createMethod(SourceTypeReference returnType, String name, List<?> parameters,
                                   List<?> exceptions, SourceBlock body)
  {
    MethodDeclaration method = new MethodDeclaration(new NodeList<>(), returnType.getType(), name);
    method.setBody(body.getBlock());
    return new SourceMethod(method);
  }

  /**
   * @return the keywords of java.lang.reflect.Modifier flags
   */
  public static com.github.javaparser.ast.Modifier.Keyword[] toKeywords(int modifiers)
  {
    List<com.github.javaparser.ast.Modifier.Keyword> keywords = new ArrayList<>();
    if (Modifier.isPublic(modifiers))
      keywords.add(com.github.javaparser.ast.Modifier.Keyword.PUBLIC);
    if (Modifier.isProtected(modifiers))
      keywords.add(com.github.javaparser.ast.Modifier.Keyword.PROTECTED);
    if (Modifier.isPrivate(modifiers))
      keywords.add(com.github.javaparser.ast.Modifier.Keyword.PRIVATE);
    if (Modifier.isStatic(modifiers))
      keywords.add(com.github.javaparser.ast.Modifier.Keyword.STATIC);
    if (Modifier.isFinal(modifiers))
      keywords.add(com.github.javaparser.ast.Modifier.Keyword.FINAL);
    return keywords.toArray(new com.github.javaparser.ast.Modifier.Keyword[0]);
  }
}
