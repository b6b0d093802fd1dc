// Stand-in for the converter's runtime: System.Reflection.AssemblyDescriptionAttribute.
package system.Reflection;

public class AssemblyDescriptionAttribute
{
    private final String value;

    public AssemblyDescriptionAttribute(String value)
    {
        this.value = value;
    }
}
