// Stand-in for the Java source model's type.
package oracle.javatools.parser.java.v2.model;

public interface JavaType
{
}
