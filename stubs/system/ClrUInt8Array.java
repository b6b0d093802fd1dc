// Stand-in for the converter's runtime: a .NET Byte() array.
package system;

public class ClrUInt8Array
{
    private final byte[] array;

    public ClrUInt8Array(byte[] array)
    {
        this.array = array;
    }

    public byte[] getArray()
    {
        return array;
    }

    public int getLength()
    {
        return array.length;
    }

    public byte getValue(int index)
    {
        return array[index];
    }
}
