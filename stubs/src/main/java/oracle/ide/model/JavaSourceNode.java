// Stand-in for the IDE's Java source node: holds the text of a source file.
package oracle.ide.model;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class JavaSourceNode extends Node
{
  public JavaSourceNode(URL url)
  {
    super(url);
  }

  /**
   * @return the buffer's text, or null when the file does not exist and nothing was written.
   */
  public String getText()
  {
    if (_text == null && getFile().isFile())
    {
      try
      {
        _text = new String(Files.readAllBytes(getFile().toPath()), StandardCharsets.UTF_8);
      }
      catch (java.io.IOException e)
      {
        throw new IllegalStateException(e);
      }
    }
    return _text;
  }

  public void setText(String text)
  {
    _text = text;
    markChanged();
  }

  /**
   * A parsed form of the text that readers of the buffer may keep; dropped with the text.
   */
  public Object getParsed()
  {
    return _parsed;
  }

  public void setParsed(Object parsed)
  {
    _parsed = parsed;
  }

  @Override
  public void reload()
  {
    super.reload();
    _text = null;
    _parsed = null;
  }

  @Override
  protected void write() throws Exception
  {
    Files.write(getFile().toPath(), _text.getBytes(StandardCharsets.UTF_8));
  }

  private String _text;
  private Object _parsed;
}
