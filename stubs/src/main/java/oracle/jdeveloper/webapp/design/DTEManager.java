// Stand-in for the visual editor's design-time engine: include providers and the web app's
// auto restart.
package oracle.jdeveloper.webapp.design;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.bali.xml.grammar.QualifiedName;
import oracle.ide.model.Project;

public class DTEManager
{
  public static DTEManager getInstance()
  {
    return _INSTANCE;
  }

  public synchronized void addIncludeProvider(QualifiedName name, IncludeProvider provider)
  {
    _includeProviders.put(name, provider);
  }

  public synchronized IncludeProvider getIncludeProvider(QualifiedName name)
  {
    return _includeProviders.get(name);
  }

  public synchronized void stopWebAppAutoRestart(Project project)
  {
    _stopped.add(project);
  }

  public synchronized void startWebAppAutoRestart(Project project)
  {
    _stopped.remove(project);
  }

  private static final DTEManager _INSTANCE = new DTEManager();

  private final Map<QualifiedName, IncludeProvider> _includeProviders = new HashMap<QualifiedName, IncludeProvider>();
  private final Set<Project> _stopped = new HashSet<Project>();
}
