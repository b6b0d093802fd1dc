// Stand-in for the converter's runtime: System.Reflection.AssemblyProductAttribute.
package system.Reflection;

public class AssemblyProductAttribute
{
    private final String value;

    public AssemblyProductAttribute(String value)
    {
        this.value = value;
    }
}
