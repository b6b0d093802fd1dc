// Stand-in for the converter's runtime: System.Runtime.InteropServices.ComVisibleAttribute.
package system.Runtime.InteropServices;

public class ComVisibleAttribute
{
    private final boolean visible;

    public ComVisibleAttribute(boolean visible)
    {
        this.visible = visible;
    }
}
