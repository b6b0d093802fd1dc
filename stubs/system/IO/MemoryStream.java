// Stand-in for the converter's runtime: System.IO.MemoryStream, growable, or a fixed view of a part of a given buffer.
package system.IO;

import java.util.Arrays;

import system.ClrUInt8Array;

public class MemoryStream extends Stream
{
    private byte[] buffer;
    private final int origin;
    private final boolean expandable;
    private int capacity;
    private int length;
    private int position;

    public MemoryStream()
    {
        buffer = new byte[256];
        origin = 0;
        expandable = true;
        capacity = buffer.length;
    }

    public MemoryStream(ClrUInt8Array buffer, int index, int count)
    {
        this.buffer = buffer.getArray();
        origin = index;
        expandable = false;
        capacity = count;
        length = count;
    }

    @Override
    public int Read(ClrUInt8Array target, int offset, int count)
    {
        // Offset and count are not checked here, so a bad range shows up as Java's
        // IndexOutOfBoundsException rather than .NET's ArgumentException.
        int read = Math.max(0, Math.min(count, length - position));
        System.arraycopy(buffer, origin + position, target.getArray(), offset, read);
        position += read;
        return read;
    }

    @Override
    public int ReadByte()
    {
        return position < length ? buffer[origin + position++] & 0xFF : -1;
    }

    @Override
    public void Write(ClrUInt8Array source, int offset, int count)
    {
        if (position + count > capacity)
        {
            if (!expandable)
            {
                throw new UnsupportedOperationException("Memory stream is not expandable.");
            }
            buffer = Arrays.copyOf(buffer, Math.max(capacity * 2, position + count));
            capacity = buffer.length;
        }
        System.arraycopy(source.getArray(), offset, buffer, origin + position, count);
        position += count;
        length = Math.max(length, position);
    }

    public void WriteByte(byte value)
    {
        Write(new ClrUInt8Array(new byte[] {value}), 0, 1);
    }

    public ClrUInt8Array ToArray()
    {
        return new ClrUInt8Array(Arrays.copyOfRange(buffer, origin, origin + length));
    }

    @Override
    public long get_Length()
    {
        return length;
    }

    @Override
    public long get_Position()
    {
        return position;
    }

    @Override
    public void set_Position(long position)
    {
        // A negative position is not rejected here, unlike .NET, which throws
        // ArgumentOutOfRangeException.
        this.position = Math.toIntExact(position);
    }
}
