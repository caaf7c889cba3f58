// Stand-in for the IDE's extension entry point.
package oracle.ide;

public interface Addin
{
  void initialize();
}
