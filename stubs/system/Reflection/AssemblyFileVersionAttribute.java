// Stand-in for the converter's runtime: System.Reflection.AssemblyFileVersionAttribute.
package system.Reflection;

public class AssemblyFileVersionAttribute
{
    private final String value;

    public AssemblyFileVersionAttribute(String value)
    {
        this.value = value;
    }
}
