// Stand-in for the audit framework's XML transform adapter.
package oracle.jdeveloper.audit.xml;

public class XmlTransformAdapter
{
}
