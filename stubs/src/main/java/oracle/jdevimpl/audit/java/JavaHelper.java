// Stand-in for the audit framework's Java helpers.
package oracle.jdevimpl.audit.java;

import oracle.javatools.parser.java.v2.model.SourceFile;

public class JavaHelper
{
  public static void addImport(SourceFile file, String className)
  {
    file.getCompilationUnit().addImport(className);
  }
}
