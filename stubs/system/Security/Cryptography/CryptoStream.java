// Stand-in for the converter's runtime: System.Security.Cryptography.CryptoStream; mode 1 (Write) transforms onto the stream under it, mode 0 (Read) from it.
package system.Security.Cryptography;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import system.ClrUInt8Array;
import system.IO.MemoryStream;
import system.IO.Stream;

public class CryptoStream extends Stream
{
    private final Stream stream;
    private final ICryptoTransform transform;
    private final int mode;
    private boolean finalBlockDone;
    private MemoryStream transformed;

    public CryptoStream(Stream stream, ICryptoTransform transform, int mode)
    {
        this.stream = stream;
        this.transform = transform;
        this.mode = mode;
    }

    /**
     * No mode check: .NET throws NotSupportedException on Write to a read-mode stream.
     */
    @Override
    public void Write(ClrUInt8Array buffer, int offset, int count)
    {
        byte[] output = transform.cipher.update(buffer.getArray(), offset, count);
        if (output != null)
        {
            stream.Write(new ClrUInt8Array(output), 0, output.length);
        }
    }

    // pads and writes the last block, once
    public void FlushFinalBlock()
    {
        // A second call does nothing here; .NET throws NotSupportedException.
        if (!finalBlockDone)
        {
            finalBlockDone = true;
            byte[] output = DoFinal(new byte[0]);
            stream.Write(new ClrUInt8Array(output), 0, output.length);
        }
    }

    // the stream under it is read and transformed as a whole on the first read
    @Override
    public int Read(ClrUInt8Array buffer, int offset, int count)
    {
        if (transformed == null)
        {
            ByteArrayOutputStream input = new ByteArrayOutputStream();
            for (int b = stream.ReadByte(); b != -1; b = stream.ReadByte())
            {
                input.write(b);
            }
            byte[] output = DoFinal(input.toByteArray());
            transformed = new MemoryStream(new ClrUInt8Array(output), 0, output.length);
        }
        return transformed.Read(buffer, offset, count);
    }

    @Override
    public void Close()
    {
        if (mode == 1)
        {
            FlushFinalBlock();
        }
        stream.Close();
    }

    @Override
    public long get_Length()
    {
        // Throws UnsupportedOperationException where .NET throws NotSupportedException.
        throw new UnsupportedOperationException("Stream does not support seeking.");
    }

    @Override
    public long get_Position()
    {
        throw new UnsupportedOperationException("Stream does not support seeking.");
    }

    @Override
    public void set_Position(long position)
    {
        throw new UnsupportedOperationException("Stream does not support seeking.");
    }

    // a wrong key or damaged data shows as bad padding
    private byte[] DoFinal(byte[] input)
    {
        try
        {
            return transform.cipher.doFinal(input);
        }
        catch (GeneralSecurityException failed)
        {
            // IllegalStateException here where .NET throws CryptographicException.
            throw new IllegalStateException("Padding is invalid and cannot be removed.", failed);
        }
    }
}
