// Stand-in for the expression language kinds.
package oracle.jdeveloper.el;

public enum ELType
{
  JSP,
  JSF
}
