// Stand-in for the component palette's registry of node creators.
package oracle.adfdt.view.rich.creator;

import java.util.HashMap;
import java.util.Map;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.NodeCreator;

public class MetadataCreatorRegistry
{
  public static synchronized void registerNodeCreator(XmlKey key, Class<? extends NodeCreator> creatorClass)
  {
    _creators.put(key, creatorClass);
  }

  /**
   * @return a new creator of the class registered for that key, or null
   */
  public static synchronized NodeCreator getNodeCreator(XmlKey key) throws ReflectiveOperationException
  {
    Class<? extends NodeCreator> creatorClass = _creators.get(key);
    return creatorClass == null ? null : creatorClass.getDeclaredConstructor().newInstance();
  }

  private static final Map<XmlKey, Class<? extends NodeCreator>> _creators =
    new HashMap<XmlKey, Class<? extends NodeCreator>>();
}
