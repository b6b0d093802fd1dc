// Stand-in for the converter's runtime: System.Reflection.AssemblyTitleAttribute.
package system.Reflection;

public class AssemblyTitleAttribute
{
    private final String value;

    public AssemblyTitleAttribute(String value)
    {
        this.value = value;
    }
}
