// Stand-in for the converter's runtime: System.Diagnostics.DebuggableAttribute.
package system.Diagnostics;

public class DebuggableAttribute
{
    private final int modes;

    public DebuggableAttribute(int modes)
    {
        this.modes = modes;
    }
}
