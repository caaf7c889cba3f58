// Stand-in for the IDE's XML document node: holds the file's DOM (namespace aware).
package oracle.bali.xml.addin;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.Node;

import org.w3c.dom.Document;

public class XMLSourceNode extends Node
{
  public XMLSourceNode(URL url)
  {
    super(url);
  }

  /**
   * @return the XML context of the context's document, made and set up on first use.
   */
  public static JDevXmlContext getXmlContext(Context context)
  {
    return ((XMLSourceNode)context.getNode()).getOrCreateXmlContext();
  }

  public synchronized JDevXmlContext getOrCreateXmlContext()
  {
    if (_xmlContext == null)
    {
      _xmlContext = new JDevXmlContext(this, Ide.getActiveProject());
      _xmlContext.runSetupHooks();
    }
    return _xmlContext;
  }

  /**
   * @return the buffer's DOM, or null when the file does not exist and none was set.
   */
  public Document getDocument()
  {
    File file = getFile();
    if (_document == null && file.isFile())
    {
      try
      {
        byte[] bytes = Files.readAllBytes(file.toPath());
        _declared = new String(bytes, StandardCharsets.UTF_8).trim().startsWith("<?xml");
        _document = newBuilderFactory().newDocumentBuilder().parse(file);
      }
      catch (Exception e)
      {
        throw new IllegalStateException("Cannot read " + file, e);
      }
    }
    return _document;
  }

  public void setDocument(Document document)
  {
    _document = document;
    _declared = true;
    markChanged();
  }

  public static Document newDocument()
  {
    try
    {
      return newBuilderFactory().newDocumentBuilder().newDocument();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void reload()
  {
    super.reload();
    _document = null;
  }

  @Override
  protected void write() throws Exception
  {
    Transformer transformer = TransformerFactory.newInstance().newTransformer();
    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, _declared ? "no" : "yes");
    _document.setXmlStandalone(true);
    transformer.transform(new DOMSource(_document), new StreamResult(getFile()));
  }

  private static DocumentBuilderFactory newBuilderFactory()
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    factory.setNamespaceAware(true);
    return factory;
  }

  private Document _document;
  private boolean _declared;
  private JDevXmlContext _xmlContext;
}
