// Stand-in for the converter's runtime: a boxed System.Int64, passed by reference.
package system;

public class ClrInt64 implements IClrLong
{
    private long value;

    public ClrInt64(long value)
    {
        this.value = value;
    }

    public long getValue()
    {
        return value;
    }

    public void setValue(long value)
    {
        this.value = value;
    }

    @Override
    public String toString()
    {
        return Long.toString(value);
    }
}
