// Plays the IDE's part: loads the extension from its manifest and plays one gesture on a
// workspace, then saves every changed document.
package example;

import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.Action;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.controller.internal.dtrt.binding.DTTaskFlowBinding;
import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferData;
import oracle.adfdt.controller.adfc.source.datatransfer.TaskFlowTransferDataInfo;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlow;
import oracle.adfdt.controller.adfc.source.taskflow.BoundedTaskFlowUtils;
import oracle.adfdt.view.rich.ADFFacesDTUtils;
import oracle.adfdt.view.rich.creator.MetadataCreatorRegistry;
import oracle.adfdt.view.rich.region.event.RegionCreationListenerRegistry;
import oracle.adfdt.view.rich.region.util.RegionDtUtil;
import oracle.adfdtinternal.view.rich.XMLUtils;
import oracle.adfdtinternal.view.rich.region.harness.RegionHarness;
import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.datatransfer.XmlTransferUtils;
import oracle.bali.xml.model.task.FixedNameTransactionTask;
import oracle.bali.xml.util.ContextualActionProvider2;
import oracle.ide.Addin;
import oracle.ide.Ide;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PalettePageProvider;
import oracle.ide.palette2.PalettePages;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.DataTransferPluginFactory;
import oracle.javatools.datatransfer.FetchMode;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.jdeveloper.audit.analyzer.Analyzer;
import oracle.jdeveloper.audit.analyzer.AuditContext;
import oracle.jdeveloper.audit.analyzer.Rule;
import oracle.jdeveloper.audit.extension.ExtensionResource;
import oracle.jdeveloper.audit.transform.Transform;
import oracle.jdeveloper.audit.xml.XmlTransformContext;
import oracle.jdeveloper.jsp.faces.ExclusiveBackingBeanScopeFeatureEnabler;
import oracle.jdeveloper.jsp.faces.JsfFeatureManager;
import oracle.jdeveloper.webapp.design.IncludeProvider;
import oracle.jdevimpl.audit.xml.XmlModelAdapter;
import oracle.jdevimpl.webapp.design.DesignTimeUtil;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.Element;

/**
 * All members are static, so one JVM can serve many runs: the option fields are reset by each run,
 * while the parsed manifest is kept.
 */
public class RegionHost
{
  public static void main(String[] args) throws Exception
  {
    run(args);
  }

  /**
   * One run: RegionHost workspace gesture [args] [--locale ja] [--cancel] [--bean NAME] [--harness]
   */
  public static void run(String[] args) throws Exception
  {
    // Options may stand anywhere among the arguments. Anything that is not one of the six options,
    // even an unknown flag, is kept in order as a positional argument.
    List<String> positional = new ArrayList<String>();
    String locale = null;
    String bean = null;
    boolean cancel = false;
    boolean harness = false;
    // These two are static, so each run clears them. Otherwise an --into or --fix from an earlier
    // run in the same JVM would carry over.
    _into = null;
    _fix = false;
    for (int i = 0; i < args.length; i++)
    {
      switch (args[i])
      {
        // Options with a value take the next argument through ++i, so a trailing --locale with no
        // value throws ArrayIndexOutOfBoundsException.
        case "--locale": locale = args[++i]; break;
        case "--bean": bean = args[++i]; break;
        case "--into": _into = args[++i]; break;
        case "--cancel": cancel = true; break;
        case "--harness": harness = true; break;
        case "--fix": _fix = true; break;
        default: positional.add(args[i]);
      }
    }
    // The first positional is the workspace directory and the second is the gesture. For example
    // "ws audit links.jspx" gives workspace ws, gesture audit and gesture arguments [links.jspx].
    if (positional.size() < 2)
      throw new IllegalArgumentException("usage: RegionHost <workspace> <gesture> [args] [options]");
    // The default locale is JVM-wide. Without --locale it is put back to the one captured at class
    // load; otherwise a previous run with --locale ja would leave later bundle lookups in that
    // locale.
    Locale.setDefault(locale == null ? _STARTUP_LOCALE : Locale.forLanguageTag(locale));
    // Set on every run, false included, so harness mode never outlives the run that asked for it.
    RegionHarness.setActive(harness);
    // The extension loads before the project opens, so the addins are initialized before any
    // gesture reaches a document's context.
    _loadExtension();
    // --cancel and --bean are handed to the opened project rather than to any gesture.
    Ide.openProject(new Project(new File(positional.get(0))), cancel, bean);
    // A view of the arguments after the gesture name. It is empty when only two positionals were
    // given, and then gestures that read args.get(0) throw IndexOutOfBoundsException.
    List<String> gestureArgs = positional.subList(2, positional.size());
    switch (positional.get(1))
    {
      case "open": _open(gestureArgs); break;
      case "drop": _drop(gestureArgs); break;
      case "insert": _insert(gestureArgs); break;
      case "menu": _menu(gestureArgs); break;
      case "audit": _audit(gestureArgs); break;
      case "palette": _palette(gestureArgs); break;
      case "render": _render(gestureArgs); break;
      case "bindings": _bindings(gestureArgs); break;
      case "features": _features(); break;
      default: throw new IllegalArgumentException("Unknown gesture " + positional.get(1));
    }
    // Runs after every gesture, including those that only print. Each node that saveAll returns is
    // printed relative to the project directory.
    for (Node node : NodeFactory.saveAll())
      System.out.println("saved: " + _relative(node.getFile()));
    System.out.println("technologies: " + String.join(", ", Ide.getActiveProject().getTechnologies()));
  }

  /**
   * Reads the manifest and prints the extension's name and owner; the addins start once per JVM.
   */
  private static synchronized void _loadExtension() throws Exception
  {
    // The method is synchronized, so the manifest is parsed, the addins are initialized and the
    // creation listener is registered only on the first call; repeated runs never register twice.
    if (_manifest == null)
    {
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      // getResource gives null when the manifest is not on the class path, and that surfaces as a
      // NullPointerException on openStream.
      URL manifest = RegionHost.class.getClassLoader().getResource("META-INF/extension.xml");
      _manifest = factory.newDocumentBuilder().parse(manifest.openStream()).getDocumentElement();
      // Each addin element names a class that is built with its no-argument constructor and
      // initialized, in manifest order.
      for (Element addin : DomUtils.getChildElements(_manifest, "addin"))
        ((Addin)_newInstance(addin.getAttribute("class"))).initialize();
      // Prints the task-flow id of each region created during any later gesture.
      RegionCreationListenerRegistry.addCreationListener(
        event -> System.out.println("region created: " + event.getTaskflowId()));
    }
    // Looked up on every call, outside the once-only block, so the name and owner come out in the
    // locale this run has just set.
    ResourceBundle bundle = ResourceBundle.getBundle(_manifest.getAttribute("rsbundle-class"));
    for (String part : new String[] { "name", "owner" })
      System.out.println(part + ": " + bundle.getString(DomUtils.getChildElement(_manifest, part).getAttribute("rskey")));
  }

  private static void _open(List<String> args)
  {
    JDevXmlContext context = _context(args.get(0));
    // Only reports, by simple class name, what the document's XML context has registered. The
    // closing message appears only when both lists are empty.
    for (DataTransferPluginFactory factory : context.getDataTransferPluginRegistry().getFactories())
      System.out.println("data-transfer factory: " + factory.getClass().getSimpleName());
    for (ContextualActionProvider2 provider : context.getContextualActionProviders())
      System.out.println("action provider: " + provider.getClass().getSimpleName());
    if (context.getDataTransferPluginRegistry().getFactories().isEmpty() && context.getContextualActionProviders().isEmpty())
      System.out.println("nothing registered");
  }

  private static void _drop(List<String> args) throws Exception
  {
    JDevXmlContext context = _context(args.get(0));
    // The reference has the form path#id and is split at the first # only:
    // /WEB-INF/emp-flow.xml#emp-flow gives path /WEB-INF/emp-flow.xml and id emp-flow. A reference
    // without # throws ArrayIndexOutOfBoundsException on reference[1].
    String[] reference = args.get(1).split("#", 2);
    BoundedTaskFlow taskFlow =
      BoundedTaskFlowUtils.resolveBoundedTaskFlow(context.createContext(), reference[0], reference[1]);
    if (taskFlow == null)
      throw new IllegalArgumentException("No task flow " + args.get(1));
    TransferDataInfo source = new TaskFlowTransferDataInfo(new TaskFlowTransferData(reference[0], taskFlow));
    // The source info seeds the transferable, and augment lets the registry's plugins add the
    // forms the task flow can be dropped as.
    AugmentableTransferable trans = new AugmentableTransferable(source);
    context.getDataTransferPluginRegistry().augment(trans);
    List<TransferDataInfo> choices = trans.getTransferDataInfos();
    // The seed itself is not a drop choice, so it is removed before numbering.
    choices.remove(source);
    // Highest rank comes first. List.sort is stable, so equal ranks keep the order that augment
    // produced. Numbering is 1-based, so "3. 5.0 dynamicRegion1 [Dynamic Region Link]" is the
    // third choice, with rank 5.0 and a subgroup.
    choices.sort(Comparator.comparing(TransferDataInfo::getSuitabilityRank).reversed());
    for (int i = 0; i < choices.size(); i++)
    {
      Object subgroup = choices.get(i).getMetadata(XmlTransferUtils.KEY_SUBGROUP_NAME);
      System.out.println((i + 1) + ". " + choices.get(i).getSuitabilityRank() + " " + choices.get(i).getDescription()
                         + (subgroup == null ? "" : " [" + subgroup + "]"));
    }
    // Without a choice number the gesture only lists, and no transaction is opened.
    if (args.size() < 3)
      return;
    // "2" selects choices.get(1); 0 or a number past the list throws IndexOutOfBoundsException.
    TransferDataInfo choice = choices.get(Integer.parseInt(args.get(2)) - 1);
    XmlModel model = context.getModel();
    // The transaction opens before the data is fetched, and _insertAndCommit always ends it: it
    // commits when a fragment comes back and rolls back when the fragment is null.
    model.startTransaction("drop");
    DocumentFragment fragment = (DocumentFragment)choice.getData(FetchMode.STANDARD, false);
    Object task = choice.getMetadata(XmlTransferUtils.KEY_TASK_TO_EXECUTE_AFTER_INSERTING_FRAGMENT);
    _insertAndCommit(model, fragment, task);
  }

  private static void _insert(List<String> args) throws Exception
  {
    JDevXmlContext context = _context(args.get(0));
    // The second argument is the local name of a component in the rich namespace, such as region.
    ImmutableXmlKey key = ImmutableXmlKey.createElementKey(ADFFacesDTUtils.RICH_NAMESPACE, args.get(1));
    XmlModel model = context.getModel();
    model.startTransaction("insert");
    // The creator gets a position under the same parent that the insertion will use. A null node
    // leads to a rollback and "nothing inserted".
    org.w3c.dom.Node node =
      MetadataCreatorRegistry.getNodeCreator(key).createNode(context, key, new DomPosition(_parent(model)), null);
    DocumentFragment fragment = null;
    if (node != null)
    {
      fragment = model.getDocument().createDocumentFragment();
      fragment.appendChild(node);
    }
    _insertAndCommit(model, fragment, null);
  }

  /**
   * Inserts the fragment as last child of the target, fixes prefixes, runs the after-insert task
   * and commits; a null fragment rolls back.
   */
  private static void _insertAndCommit(XmlModel model, DocumentFragment fragment, Object task)
  {
    if (fragment == null)
    {
      model.rollbackTransaction();
      System.out.println("nothing inserted");
      return;
    }
    Element parent = _parent(model);
    // Collected before appendChild, because appending a DocumentFragment moves its children into
    // the parent and leaves the fragment empty; read afterwards, it would yield none.
    List<Element> inserted = DomUtils.getChildElements(fragment, null);
    parent.appendChild(fragment);
    // Each element's prefixes are fixed against its new parent once it is in the tree.
    for (Element element : inserted)
      model.fixPrefixes(parent, element);
    // Runs after the insertion and before the commit, so the task's changes land in the same
    // transaction as the fragment.
    if (task instanceof FixedNameTransactionTask)
      ((FixedNameTransactionTask)task).run(model);
    model.commitTransaction();
    for (Element element : inserted)
      System.out.println("inserted: " + _markup(element));
  }

  private static void _menu(List<String> args)
  {
    JDevXmlContext context = _context(args.get(0));
    Element element = _byId(context, args.get(1));
    List<Action> actions = new ArrayList<Action>();
    // Every provider is asked about the element, and the actions are numbered in provider order,
    // continuing across providers.
    for (ContextualActionProvider2 provider : context.getContextualActionProviders())
      actions.addAll(provider.getContextualActions(new ContextualActionProvider2.Param(context, element)));
    for (int i = 0; i < actions.size(); i++)
    {
      // The mnemonic value is cast to Integer and printed as the char with that code, so 84 prints
      // T. A value that is not an Integer throws ClassCastException.
      Object mnemonic = actions.get(i).getValue(Action.MNEMONIC_KEY);
      System.out.println((i + 1) + ". " + actions.get(i).getValue(Action.NAME) + " (mnemonic "
                         + (mnemonic == null ? "none" : String.valueOf((char)((Integer)mnemonic).intValue())) + ")");
    }
    if (actions.isEmpty())
      System.out.println("no actions");
    if (args.size() < 3)
      return;
    // Runs the chosen action (1-based) with the element as the event source.
    actions.get(Integer.parseInt(args.get(2)) - 1).actionPerformed(new ActionEvent(element, 0, "menu"));
    Node opened = Ide.getOpenedNode();
    System.out.println("opened: " + (opened == null ? "nothing" : _relative(opened.getFile())));
  }

  private static void _audit(List<String> args) throws Exception
  {
    JDevXmlContext context = _context(args.get(0));
    Element audit = DomUtils.getChildElement(_manifest, "audit");
    ResourceBundle bundle = ResourceBundle.getBundle(audit.getAttribute("bundle"));
    List<AuditContext.Report> reports = _runAudit(context, audit, bundle);
    if (!_fix)
      return;
    // At most one report is fixed: the first whose rule element names a transform. A rule without
    // a transform attribute yields an empty string and is skipped, and a rule id missing from the
    // manifest makes _find throw.
    for (AuditContext.Report report : reports)
    {
      String transformId = _find(audit, "rule", report.getRule().getId()).getAttribute("transform");
      if (transformId.isEmpty())
        continue;
      Transform transform = (Transform)_newInstance(_find(audit, "transform", transformId).getAttribute("class"));
      XmlModel model = context.getModel();
      model.startTransaction("fix");
      // The report's node is cast to Element and changed inside its own transaction.
      transform.apply(new XmlTransformContext(new XmlModelAdapter(model)), (Element)report.getNode());
      model.commitTransaction();
      System.out.println("fixed: " + bundle.getString(transformId + ".label"));
      // Audits again after the commit to show what remains, then returns, so any later reports
      // stay unfixed in this run.
      _runAudit(context, audit, bundle);
      return;
    }
  }

  /**
   * Runs every analyzer of the manifest over the document and prints the reports.
   */
  private static List<AuditContext.Report> _runAudit(JDevXmlContext context, Element audit, ResourceBundle bundle)
    throws Exception
  {
    AuditContext auditContext = new AuditContext(context.createContext(), new XmlModelAdapter(context.getModel()));
    List<Analyzer> analyzers = new ArrayList<Analyzer>();
    for (Element declaration : DomUtils.getChildElements(audit, "analyzer"))
    {
      Analyzer analyzer = (Analyzer)_newInstance(declaration.getAttribute("class"));
      // Only fields declared on the analyzer's own class are scanned. Each field annotated with
      // ExtensionResource gets a Rule whose id is the annotation value and whose label and message
      // come from the keys id.label and id.message; a missing key throws MissingResourceException.
      for (Field field : analyzer.getClass().getDeclaredFields())
      {
        ExtensionResource resource = field.getAnnotation(ExtensionResource.class);
        if (resource != null)
        {
          field.setAccessible(true);
          field.set(analyzer, new Rule(resource.value(), bundle.getString(resource.value() + ".label"),
                                       bundle.getString(resource.value() + ".message")));
        }
      }
      analyzers.add(analyzer);
    }
    Document document = context.getModel().getDocument();
    // Each analyzer makes its full pass before the next starts: enter on the document, enter on
    // every element in the model's traversal order from the root, then exit on the document.
    for (Analyzer analyzer : analyzers)
    {
      analyzer.enter(auditContext, document);
      for (org.w3c.dom.Node node = document.getDocumentElement(); node != null;
           node = context.getModel().getTreeTraversal().getNextNode(node))
      {
        if (DomUtils.isElement(node))
          analyzer.enter(auditContext, (Element)node);
      }
      analyzer.exit(auditContext, document);
    }
    String category = bundle.getString(audit.getAttribute("category") + ".label");
    for (AuditContext.Report report : auditContext.getReports())
    {
      // Every report's node is cast to Element. Each line reads category | rule label | rule
      // message | tag id, ending for example in "af:goButton gb1".
      Element element = (Element)report.getNode();
      System.out.println("report: " + category + " | " + report.getRule().getLabel() + " | "
                         + report.getRule().getMessage() + " | " + element.getTagName() + " " + element.getAttribute("id"));
    }
    if (auditContext.getReports().isEmpty())
      System.out.println("no reports");
    return auditContext.getReports();
  }

  private static void _palette(List<String> args) throws Exception
  {
    JDevXmlContext context = _context(args.get(0));
    String providerClass = DomUtils.getChildElement(_manifest, "palette-page-provider").getAttribute("class");
    PalettePages pages = ((PalettePageProvider)_newInstance(providerClass)).createPalettePages(context.createContext());
    if (pages == null)
    {
      System.out.println("no pages");
      return;
    }
    // Pages follow the iteration order of the map that the provider returns, each listed with its
    // groups and item names.
    for (String page : pages.getPages().keySet())
    {
      System.out.println("page: " + page);
      for (PaletteGroup group : pages.getPages().get(page))
      {
        System.out.println("  group: " + group.getName());
        for (String item : group.getItems())
          System.out.println("    item: " + item);
      }
    }
  }

  private static void _render(List<String> args)
  {
    JDevXmlContext context = _context(args.get(0));
    IncludeProvider provider = oracle.jdeveloper.webapp.design.DTEManager.getInstance()
      .getIncludeProvider(QualifiedName.getQualifiedName(ADFFacesDTUtils.RICH_NAMESPACE, "region"));
    // resolveUrl gets the design-time web app's class loader together with the region found by id,
    // and the printed value is the URL it returns.
    ClassLoader loader = DesignTimeUtil.getDesignTimeWebApp(context.getProject()).getClassLoader();
    System.out.println("render: " + provider.resolveUrl(null, context, _byId(context, args.get(1)), loader));
  }

  private static void _bindings(List<String> args)
  {
    // Lists every task-flow binding that RegionDtUtil finds for the document, by binding id and
    // task-flow id.
    for (DTTaskFlowBinding binding : RegionDtUtil.getAllTaskflowBindings(_context(args.get(0))))
      System.out.println("binding: " + binding.getId() + " " + binding.getTaskFlowId());
  }

  private static void _features()
  {
    for (ExclusiveBackingBeanScopeFeatureEnabler enabler :
         JsfFeatureManager.getJsfFeatureManager().getExclusiveBackingBeanScopeFeatureEnablers())
      System.out.println("exclusive backing bean scope: "
                         + (enabler.isFeatureEnabled(Ide.getActiveProject()) ? "enabled" : "disabled"));
  }

  /**
   * Opens the document under the web root: its XML context is made and the setup hooks run.
   */
  private static JDevXmlContext _context(String path)
  {
    // The path is looked up among the project's web nodes. A null result also fails the instanceof
    // test and throws IllegalArgumentException.
    Node node = Ide.getActiveProject().findWebNode(path);
    if (!(node instanceof XMLSourceNode))
      throw new IllegalArgumentException("No XML document " + path);
    return ((XMLSourceNode)node).getOrCreateXmlContext();
  }

  private static Element _parent(XmlModel model)
  {
    // Looked up again on each call. _insert reaches it twice and gets the same element as long as
    // the --into id still names it.
    return _into == null ? model.getDocument().getDocumentElement() : _byId(model.getContext(), _into);
  }

  private static Element _byId(XmlContext context, String id)
  {
    Element root = context.getModel().getDocument().getDocumentElement();
    // Returns the first element, in traversal order from the root, whose id matches. No match
    // throws IllegalArgumentException.
    Element element = XMLUtils.findFirstById(context.getModel().getTreeTraversal(), root, id);
    if (element == null)
      throw new IllegalArgumentException("No element with id " + id);
    return element;
  }

  private static Element _find(Element parent, String localName, String id)
  {
    // Only direct children with the given local name are searched, and the first with a matching
    // id wins.
    for (Element element : DomUtils.getChildElements(parent, localName))
    {
      if (id.equals(element.getAttribute("id")))
        return element;
    }
    throw new IllegalArgumentException("No " + localName + " " + id + " in the manifest");
  }

  private static Object _newInstance(String className) throws ReflectiveOperationException
  {
    return Class.forName(className).getDeclaredConstructor().newInstance();
  }

  private static String _relative(File file)
  {
    // Relativizes against the project directory: under base /ws, the file
    // /ws/public_html/WEB-INF/emp-flow.xml gives public_html/WEB-INF/emp-flow.xml.
    return Ide.getActiveProject().getBaseDirectory().toPath().relativize(file.getAbsoluteFile().toPath()).toString();
  }

  /**
   * @return the element's markup as the page holds it
   */
  private static String _markup(org.w3c.dom.Node node)
  {
    // & is escaped before <, so the &lt; written here is not escaped again.
    if (node.getNodeType() == org.w3c.dom.Node.TEXT_NODE)
      return node.getNodeValue().replace("&", "&amp;").replace("<", "&lt;");
    // Comments, processing instructions and any other node that is neither element nor text add
    // nothing.
    if (node.getNodeType() != org.w3c.dom.Node.ELEMENT_NODE)
      return "";
    StringBuilder markup = new StringBuilder("<").append(node.getNodeName());
    for (int i = 0; i < node.getAttributes().getLength(); i++)
    {
      org.w3c.dom.Node attribute = node.getAttributes().item(i);
      markup.append(' ').append(attribute.getNodeName()).append("=\"")
        .append(attribute.getNodeValue().replace("&", "&amp;").replace("\"", "&quot;")).append('"');
    }
    // A childless element is self-closed, as in <af:outputText id="ot1"/>. Otherwise its children
    // are written recursively between the start and end tags.
    if (node.getFirstChild() == null)
      return markup.append("/>").toString();
    markup.append('>');
    for (org.w3c.dom.Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
      markup.append(_markup(child));
    return markup.append("</").append(node.getNodeName()).append('>').toString();
  }

  /**
   * Captured when the class loads, before any run calls Locale.setDefault, so a run without
   * --locale can restore it.
   */
  private static final Locale _STARTUP_LOCALE = Locale.getDefault();

  /**
   * Root of the parsed manifest. It is null until the first _loadExtension call and then kept;
   * _audit and _palette read it.
   */
  private static Element _manifest;
  /**
   * Id of the element that inserts go under, set by --into; null means the document root.
   */
  private static String _into;
  private static boolean _fix;
}
