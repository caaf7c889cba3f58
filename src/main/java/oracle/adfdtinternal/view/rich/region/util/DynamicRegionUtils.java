/*
 * Generates and inspects the Java and EL pieces of a dynamic region. A managed-bean source class
 * gets a private String field taskFlowId and a getDynamicTaskFlowId() that parses it, plus
 * optional no-argument link methods that reassign the field. Each edit runs in a SourceTransaction
 * on the class's source file and is either committed into an UndoableEdit or aborted. On the page
 * side, findDynamicRegions walks a page definition's task flow bindings under a read lock and uses
 * findDynamicRegion to keep those whose task flow id is an EL expression ending in
 * dynamicTaskFlowId. generateDynamicRegionExpression builds expressions of exactly that form.
 */
package oracle.adfdtinternal.view.rich.region.util;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.undo.UndoableEdit;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.internal.dtrt.binding.DTTaskFlowBinding;
import oracle.adfdt.model.objects.Executable;
import oracle.adfdt.model.objects.PageDefinition;
import oracle.adfdt.transaction.FetchingTask;
import oracle.adfdtinternal.model.ide.managers.PageDefinitionManager;
import oracle.ide.Context;
import oracle.javatools.buffer.ReadOnlyException;
import oracle.javatools.parser.java.v2.SourceFactory;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.javatools.parser.java.v2.model.SourceBlock;
import oracle.javatools.parser.java.v2.model.SourceClass;
import oracle.javatools.parser.java.v2.model.SourceFieldDeclaration;
import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.expression.SourceMethodCallExpression;
import oracle.javatools.parser.java.v2.model.statement.SourceExpressionStatement;
import oracle.javatools.parser.java.v2.model.statement.SourceReturnStatement;
import oracle.javatools.parser.java.v2.write.SourceTransaction;
import oracle.jdeveloper.el.ELExpressionInfo;
import oracle.jdeveloper.el.ELManager;
import oracle.jdeveloper.el.ELParsingException;
import oracle.jdeveloper.el.ELType;
import oracle.jdevimpl.audit.java.JavaHelper;

public final class DynamicRegionUtils {
    
    /**
     * Adds the field and getter to sourceClass in one transaction and returns the committed edit,
     * or null when the file is read-only or any step throws. For taskFlowIdentifier
     * /WEB-INF/a.xml#a the field becomes private String taskFlowId = "/WEB-INF/a.xml#a"; and the
     * getter returns TaskFlowId.parse(taskFlowId).
     */
    public static UndoableEdit createDynamicRegion(SourceClass sourceClass,
                                                   String taskFlowIdentifier) {
        try {
            SourceTransaction trans =
                sourceClass.getOwningSourceFile().beginTransaction();
            // Set only after the commit succeeds; the finally block aborts the transaction
            // whenever it is still false, including after the catch block has logged an error and
            // returned null.
            boolean transSuccessful = false;
            try {
                SourceFile sourceFile = sourceClass.getOwningSourceFile();
                SourceFactory sourceFactory = sourceFile.getFactory();
                // first create the String taskFlowId
                JavaHelper.addImport(sourceFile, TaskFlowId.class.getName());
                // Create Field
                SourceFieldVariable idField =
                    sourceClass.getSourceFieldVariable(_TASKFLOW_INSTANCE);
                // An existing field of that name is reused as is, whatever its type or modifiers;
                // only a missing one is created as a private String.
                if (idField == null) { // not already defined
                    SourceTypeReference taskflowId =
                        sourceFactory.createType(_STRING_TYPE);
                    SourceFieldDeclaration decl =
                        sourceFactory.createFieldDeclaration(taskflowId,
                                                             _TASKFLOW_INSTANCE);
                    decl.setModifiers(Modifier.PRIVATE);
                    sourceClass.getSourceFieldDeclarations().add(decl);
                    idField =
                            sourceClass.getSourceFieldVariable(_TASKFLOW_INSTANCE);
                }
                SourceExpression taskFlowIdentifierExpr =
                    sourceFactory.createExpression(String.format("\"%s\"",
                                                                 taskFlowIdentifier));

                // Runs whether the field was new or not, so a repeated call replaces the earlier
                // identifier with the new one.
                idField.setInitializer(taskFlowIdentifierExpr);
                // Create the getter method:
                // if 'getDynamicTaskFlowId' already exists then stop here:
                SourceMethod existingSourceMethod =
                    sourceClass.getSourceMethod(_METHOD_GET_ID, new JavaType[0]);
                // An existing no-argument getDynamicTaskFlowId is left untouched, so the field's
                // initializer may change while the getter stays as it was.
                if (existingSourceMethod == null) {
                    SourceBlock block = sourceFactory.createBlock();

                    SourceExpression taskflowId =
                        sourceFactory.createSimpleNameExpression("TaskFlowId");
                    SourceExpression instanceTaskflowId =
                        sourceFactory.createSimpleNameExpression(_TASKFLOW_INSTANCE);
                    SourceMethodCallExpression newId =
                        sourceFactory.createMethodCall(taskflowId, _METHOD_PARSE,
                                                       sourceFactory.createArgumentList(instanceTaskflowId));
                    SourceReturnStatement returnStatement =
                        sourceFactory.createReturnStatement(newId);
                    returnStatement.addSelf(block);
                    SourceTypeReference returnType =
                        sourceFactory.createType(_TASKFLOW_ID_TYPE);
                    SourceMethod method =
                        sourceFactory.createMethod(returnType, _METHOD_GET_ID,
                                                   null, null,
                                                   block);
                    method.setModifiers(Modifier.PUBLIC);
                    sourceClass.getSourceMethods().add(method);
                }

                // The commit happens whether or not the getter was added, and the returned edit
                // lets the caller undo the whole change as one step.
                UndoableEdit edit = trans.commit();
                transSuccessful = true;
                return edit;
            } catch (Exception e) {
                _LOGGER.log(Level.SEVERE, e.getMessage(), e);
                return null;
            } finally {
                if (!transSuccessful) {
                    trans.abort();
                }
            }
        } catch (ReadOnlyException roe) {
            // Only a failure in opening the transaction reaches here, because anything thrown
            // later is caught by the inner Exception handler; no transaction exists yet, so
            // nothing is aborted.
            return null;
        }
    }

    /**
     * Adds a public no-argument String method named methodName whose body is taskFlowId =
     * "<taskFlowIdentifier>"; return null;. The body refers to the taskFlowId field without
     * creating it, so createDynamicRegion must have run on the same class for the result to
     * compile. Returns the committed edit, or null on failure.
     */
    public static UndoableEdit createDynamicRegionLinkMethod(SourceClass sourceClass,
                                                             String taskFlowIdentifier,
                                                             String methodName) {
        // Opened outside the try, so an exception from beginTransaction reaches the caller instead
        // of being logged.
        SourceTransaction trans =
            sourceClass.getOwningSourceFile().beginTransaction();
        boolean transSuccessful = false;
        try {
            SourceFile sourceFile = sourceClass.getOwningSourceFile();
            SourceFactory sourceFactory = sourceFile.getFactory();
            // Detect if the method already exists
            SourceMethod existingSourceMethod =
                sourceClass.getSourceMethod(methodName, new JavaType[0]);
            // When a no-argument method with this name already exists, nothing is added and the
            // transaction is committed without changes.
            if (existingSourceMethod == null) {
                SourceBlock block = sourceFactory.createBlock();
                // set the task flow id
                SourceExpression instanceTaskflowId =
                    sourceFactory.createSimpleNameExpression(_TASKFLOW_INSTANCE);
                SourceExpression taskFlowIdentifierExpr =
                    sourceFactory.createExpression(String.format("\"%s\"",
                                                                 taskFlowIdentifier));
                SourceExpression asgnExpr =
                    sourceFactory.createAssignment(SourceFactory.ASSIGN,
                                                   instanceTaskflowId,
                                                   taskFlowIdentifierExpr);
                SourceExpressionStatement asgnStatement =
                    sourceFactory.createExpressionStatement(asgnExpr);
                asgnStatement.addSelf(block);
                // return null
                SourceExpression nullReturnVal =
                    sourceFactory.createSimpleNameExpression(_NULL_TYPE);
                SourceReturnStatement returnNullStatement =
                    sourceFactory.createReturnStatement(nullReturnVal);

                returnNullStatement.addSelf(block);
                // create the method
                SourceTypeReference returnType =
                    sourceFactory.createType(_STRING_TYPE);
                SourceMethod method =
                    sourceFactory.createMethod(returnType, methodName, null,
                                               null, block);
                method.setModifiers(Modifier.PUBLIC);
                sourceClass.getSourceMethods().add(method);
            }

            UndoableEdit edit = trans.commit();
            transSuccessful = true;
            return edit;
        } catch (Exception e) {
            _LOGGER.log(Level.SEVERE, e.getMessage(), e);
            return null;
        } finally {
            if (!transSuccessful) {
                trans.abort();
            }
        }
    }

    /**
     * Returns true if this sourceClass has a method "getDynamicTaskFlowId"
     */
    public static boolean isDynamicRegionBean(SourceClass sourceClass) {
        // Only the no-argument overload counts, matching the getter that createDynamicRegion
        // generates.
        return sourceClass.getSourceMethod(_METHOD_GET_ID, new JavaType[0]) != null;
    }

    /**
     * Pairs a task flow binding with the managed bean that supplies its id. findDynamicRegion
     * fills the first value from the binding's getId(), so getTaskFlowId returns the binding id,
     * not a task flow document reference.
     */
    public static class TaskflowIdAndManagedBeanName {
        private final String _id;
        private final String _mBean;

        public TaskflowIdAndManagedBeanName(String id, String mBean) {
            _id = id;
            _mBean = mBean;
        }

        public String getTaskFlowId() {
            return _id;
        }

        public String getManagedBeanName() {
            return _mBean;
        }
    }

    /**
     * Returns the dynamic regions of the page definition found from ctx, in executable order, or
     * an empty list when no page definition is found.
     */
    public static Collection<TaskflowIdAndManagedBeanName> findDynamicRegions(Context ctx) {
        final PageDefinition pageDef =
            PageDefinitionManager.findPageDefinition(ctx);
        if (pageDef == null) {
            return Collections.emptyList();
        }

        // The walk runs through fetchUnderReadLock, so the executables are read while the page
        // definition's transaction manager holds its read lock.
        FetchingTask findDynamicRegions =
            new FetchingTask() {
                public Object run() {
                    ArrayList<TaskflowIdAndManagedBeanName> ret =
                        new ArrayList<TaskflowIdAndManagedBeanName>();

                    //go through all task flow bindings
                    for (Executable e : pageDef.getExecutables()) {
                      
                        // Only executables with the controller binding namespace and the taskFlow
                        // element tag are cast to DTTaskFlowBinding; all others are skipped.
                        if ("http://xmlns.oracle.com/adf/controller/binding".equals(e.getNameSpaceUrl()) &&
                            "taskFlow".equals(e.getXMLElementTag())) {
                            DTTaskFlowBinding tfBinding =
                                (DTTaskFlowBinding)e;
                            TaskflowIdAndManagedBeanName dynamicRegion =
                                findDynamicRegion(tfBinding);
                            if (dynamicRegion != null) {
                                ret.add(dynamicRegion);
                            }
                        }
                    }
                    return ret;
                }
            };

        // The unchecked cast matches the ArrayList that the task returns.
        @SuppressWarnings("unchecked")
        Collection<TaskflowIdAndManagedBeanName> ret =
            (Collection<TaskflowIdAndManagedBeanName>)pageDef.getTransactionManager().fetchUnderReadLock(findDynamicRegions);
        return ret;
    }

    /**
     * Parses the binding's task flow id as EL. Returns null when the text holds no expression or
     * several, when the expression has fewer than two tokens or does not end in dynamicTaskFlowId,
     * or when parsing fails. For tokens [backingBeanScope, myBean, dynamicTaskFlowId], the bean
     * name is myBean, the token just before the last.
     */
    public static TaskflowIdAndManagedBeanName findDynamicRegion(DTTaskFlowBinding taskFlowBinding) {
        String taskFlowId = taskFlowBinding.getTaskFlowId();
        String managedBeanId = null;

        try {
            ELExpressionInfo[] infos =
                ELManager.getELManager().parseText(taskFlowId, ELType.JSP);
            if (infos.length == 0 || infos.length > 1) {
                return null;
            }
            List<String> tokens = infos[0].getTokens();
            int size = tokens.size();
            if (size < 2 ||
                !"dynamicTaskFlowId".equals(tokens.get(size - 1))) {
                return null;
            }
            managedBeanId = tokens.get(size - 2);
        } catch (ELParsingException elpe) {
            return null;
        }
        return new TaskflowIdAndManagedBeanName(taskFlowBinding.getId(),
                                                managedBeanId);
    }

    /**
     * Builds the EL expression for a bean's dynamic id. (myBean, view) gives
     * ${viewScope.myBean.dynamicTaskFlowId}, while (myBean, request) gives
     * ${myBean.dynamicTaskFlowId}. Either form ends with the bean name followed by
     * dynamicTaskFlowId, the two trailing tokens that findDynamicRegion checks.
     */
    public static String generateDynamicRegionExpression(String mBeanName,
                                                         String scope) {
        if ("pageFlow".equals(scope) ||
            "view".equals(scope) ||
            "backingBean".equals(scope)) {
            return String.format("${%sScope.%s.%s}", scope, mBeanName,
                                 "dynamicTaskFlowId");
        }
        // for any other scope the scope is left out of the expression
        return String.format("${%s.%s}", mBeanName, "dynamicTaskFlowId");
    }
    
    
    /**
     * Builds a method name from the task flow id: dashes are removed and
     * the first letter is lowercased.
     */
    public static String generateDynamicRegionLinkMethodName(String taskflowId) {
        // For Admin-Flow, fixupId gives AdminFlow and the result is adminFlow. An empty id stays
        // empty, and a null id throws in fixupId.
        String ret = RegionUtils.fixupId(taskflowId);
        return ret.length() > 0 ?
               Character.toLowerCase(ret.charAt(0)) + ret.substring(1) : ret;
    }

    private static final Logger _LOGGER =
        Logger.getLogger(DynamicRegionUtils.class.getName());

    /**
     * RegionUtils.resolveBoundedTaskflow reads a field of this same name and strips the quotes
     * from its initializer to get the task flow id, so both places must use the same name.
     */
    private static final String _TASKFLOW_INSTANCE = "taskFlowId";
    private static final String _TASKFLOW_ID_TYPE = "TaskFlowId";
    private static final String _STRING_TYPE = "String";
    private static final String _NULL_TYPE = "null";
    /**
     * The getter's property form, dynamicTaskFlowId, is the last token findDynamicRegion looks
     * for. RegionUtils rebuilds this same getter name and calls it by reflection.
     */
    private static final String _METHOD_GET_ID = "getDynamicTaskFlowId";
    private static final String _METHOD_PARSE = "parse";
}
