// Stand-in for the IDE's project: the workspace folder and the technologies set on it.
package oracle.ide.model;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.LinkedHashSet;
import java.util.Set;

public class Project
{
  public Project(File baseDirectory)
  {
    _baseDirectory = baseDirectory.getAbsoluteFile();
  }

  public File getBaseDirectory()
  {
    return _baseDirectory;
  }

  /**
   * @return the web root, public_html, that page paths such as /main.jspx are relative to.
   */
  public File getWebRoot()
  {
    return new File(_baseDirectory, "public_html");
  }

  public URL getURL(File file)
  {
    try
    {
      return file.getAbsoluteFile().toURI().toURL();
    }
    catch (MalformedURLException e)
    {
      throw new IllegalArgumentException(e);
    }
  }

  /**
   * @return the node of a file under the web root, or null when the file does not exist.
   */
  public Node findWebNode(String path)
  {
    File file = new File(getWebRoot(), path);
    return file.isFile() ? NodeFactory.findOrCreate(getURL(file)) : null;
  }

  public void addTechnology(String technology)
  {
    _technologies.add(technology);
  }

  public Set<String> getTechnologies()
  {
    return _technologies;
  }

  /**
   * Whether the file, or for a missing file the folder it would be made in, may be written. The
   * owner's write permission decides, so a read-only file stays read-only for a superuser too.
   */
  public static boolean isWritable(File file)
  {
    File existing = file.getAbsoluteFile();
    while (!existing.exists())
      existing = existing.getParentFile();
    try
    {
      return Files.getPosixFilePermissions(existing.toPath()).contains(PosixFilePermission.OWNER_WRITE);
    }
    catch (Exception e)
    {
      return existing.canWrite();
    }
  }

  private final File _baseDirectory;
  private final Set<String> _technologies = new LinkedHashSet<String>();
}
