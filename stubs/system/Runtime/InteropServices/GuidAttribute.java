// Stand-in for the converter's runtime: System.Runtime.InteropServices.GuidAttribute.
package system.Runtime.InteropServices;

public class GuidAttribute
{
    private final String value;

    public GuidAttribute(String value)
    {
        this.value = value;
    }
}
