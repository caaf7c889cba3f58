// Stand-in for the XML editor's hook run on each new XML context.
package oracle.bali.xml.model;

public interface XmlContextSetupHook
{
  void setup(XmlContext xmlContext);
}
