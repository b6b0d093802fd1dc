// Stand-in for the converter's runtime: System.Reflection.AssemblyTrademarkAttribute.
package system.Reflection;

public class AssemblyTrademarkAttribute
{
    private final String value;

    public AssemblyTrademarkAttribute(String value)
    {
        this.value = value;
    }
}
