// Stand-in for the converter's runtime: clr.compiler.MethodData, the metadata of one converted method.
package clr.compiler;

import system.Reflection.ParameterInfo;

public class MethodData
{
    private final String name;
    private final String javaName;
    private final ParameterInfo[] parameters;

    MethodData(String name, String javaName, ParameterInfo[] parameters)
    {
        this.name = name;
        this.javaName = javaName;
        this.parameters = parameters;
    }
}
