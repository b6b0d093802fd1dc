// Stand-in for the converter's runtime: a boxed System.Boolean, passed by reference.
package system;

public class ClrBoolean
{
    private final boolean value;

    public ClrBoolean(boolean value)
    {
        this.value = value;
    }

    public boolean getValue()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return value ? "True" : "False";
    }
}
