// Stand-in for the converter's runtime: System.IO.Stream.
package system.IO;

import system.ClrUInt8Array;

public abstract class Stream
{
    public abstract int Read(ClrUInt8Array buffer, int offset, int count);

    public abstract void Write(ClrUInt8Array buffer, int offset, int count);

    public abstract long get_Length();

    public abstract long get_Position();

    public abstract void set_Position(long position);

    // nothing to release unless a subclass holds a resource
    public void Close()
    {
    }

    // the next byte, or -1 at the end
    public int ReadByte()
    {
        ClrUInt8Array one = new ClrUInt8Array(new byte[1]);
        return Read(one, 0, 1) == 1 ? one.getValue(0) & 0xFF : -1;
    }
}
