// Stand-in for the converter's runtime: System.Reflection.MethodInfo, here a generic method bound to its type arguments.
package system.Reflection;

import java.util.Arrays;

import system.Type;

public class MethodInfo
{
    private final String name;
    private final String[] genericParameterNames;
    private final Type declaringType;
    private final Type[] genericArguments;

    public MethodInfo(String name, String[] genericParameterNames, Type declaringType, Type[] genericArguments)
    {
        this.name = name;
        this.genericParameterNames = genericParameterNames;
        this.declaringType = declaringType;
        this.genericArguments = genericArguments;
    }

    public Type[] GetGenericArguments()
    {
        return genericArguments;
    }

    // the argument given for the generic parameter of that name
    public Type GetGenericArgument(String parameterName)
    {
        return genericArguments[Arrays.asList(genericParameterNames).indexOf(parameterName)];
    }
}
