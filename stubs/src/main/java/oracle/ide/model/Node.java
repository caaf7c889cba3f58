// Stand-in for the IDE's document node: one buffer per workspace file, saved by Save All.
package oracle.ide.model;

import java.io.File;
import java.net.URL;

public class Node
{
  public Node(URL url)
  {
    _url = url;
  }

  public URL getURL()
  {
    return _url;
  }

  public File getFile()
  {
    return new File(_url.getPath());
  }

  public boolean isChanged()
  {
    return _changed;
  }

  public void markChanged()
  {
    _changed = true;
  }

  /**
   * Drops the buffer's edits; the next read loads the file again.
   */
  public void reload()
  {
    _changed = false;
  }

  public void save() throws Exception
  {
    if (_changed)
    {
      getFile().getParentFile().mkdirs();
      write();
      _changed = false;
    }
  }

  protected void write() throws Exception
  {
  }

  private final URL _url;
  private boolean _changed;
}
