// Stand-in for the controller runtime's task flow binding factory; only its name is used.
package oracle.adf.controller.internal.binding;

public class TaskFlowBindingDefFactoryImpl
{
}
