package example;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * A copy of the sample workspace that the tests play gestures on through RegionHost.
 */
public class Workspace
{
  public Workspace() throws IOException
  {
    _root = Files.createTempDirectory("region-ws");
    Path sample = new File("example/workspace").toPath();
    try (Stream<Path> paths = Files.walk(sample))
    {
      for (Path path : (Iterable<Path>)paths::iterator)
      {
        Path target = _root.resolve(sample.relativize(path).toString());
        if (Files.isDirectory(path))
          Files.createDirectories(target);
        else
          Files.copy(path, target);
      }
    }
  }

  /**
   * Runs one gesture with its arguments.
   * @return what the host printed to standard output, then to standard error
   */
  public String run(String... args) throws Exception
  {
    List<String> all = new ArrayList<String>(Arrays.asList(args));
    all.add(0, _root.toString());
    PrintStream out = System.out;
    PrintStream err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    PrintStream capture = new PrintStream(buffer, true, "UTF-8");
    System.setOut(capture);
    System.setErr(capture);
    try
    {
      RegionHost.run(all.toArray(new String[0]));
    }
    finally
    {
      System.setOut(out);
      System.setErr(err);
    }
    return buffer.toString("UTF-8");
  }

  public String read(String path) throws IOException
  {
    return new String(Files.readAllBytes(_root.resolve(path)), StandardCharsets.UTF_8);
  }

  public void write(String path, String text) throws IOException
  {
    Files.createDirectories(_root.resolve(path).getParent());
    Files.write(_root.resolve(path), text.getBytes(StandardCharsets.UTF_8));
  }

  public File file(String path)
  {
    return _root.resolve(path).toFile();
  }

  /**
   * A JSF page with the rich namespace, and the JSF core one when databinding is set.
   */
  public static String page(boolean databinding, String body)
  {
    return "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.1\""
      + (databinding ? " xmlns:f=\"http://java.sun.com/jsf/core\"" : "")
      + " xmlns:af=\"http://xmlns.oracle.com/adf/faces/rich\">" + body + "</jsp:root>";
  }

  /**
   * A task flow file holding one definition with the given content.
   */
  public static String flow(String id, String content)
  {
    return "<adfc-config xmlns=\"http://xmlns.oracle.com/adf/controller\"><task-flow-definition id=\"" + id + "\">"
      + content + "</task-flow-definition></adfc-config>";
  }

  private final Path _root;
}
