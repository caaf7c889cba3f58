// Stand-in for the faces configuration editor's class generator: writes a plain class source.
package oracle.jdevimpl.webapp.faces.config.flateditor.util;

import java.io.File;

import oracle.ide.model.JavaSourceNode;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;

public class ClassGenerator
{
  public static void generateClass(String className, Project project)
  {
    int dot = className.lastIndexOf('.');
    File file = new File(project.getBaseDirectory(), "src/" + className.replace('.', '/') + ".java");
    StringBuilder text = new StringBuilder();
    if (dot > 0)
      text.append("package ").append(className, 0, dot).append(";\n\n");
    text.append("public class ").append(className.substring(dot + 1)).append("\n{\n}\n");
    ((JavaSourceNode)NodeFactory.findOrCreate(project.getURL(file))).setText(text.toString());
  }
}
