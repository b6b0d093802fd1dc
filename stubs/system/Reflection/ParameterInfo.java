// Stand-in for the converter's runtime: System.Reflection.ParameterInfo.
package system.Reflection;

/**
 * Has no getters, unlike .NET's ParameterInfo.
 */
public class ParameterInfo
{
    private final String name;
    private final String typeName;
    private final int position;
    private final Object defaultValue;

    public ParameterInfo(String name, String typeName, int position, Object defaultValue)
    {
        this.name = name;
        this.typeName = typeName;
        this.position = position;
        this.defaultValue = defaultValue;
    }
}
