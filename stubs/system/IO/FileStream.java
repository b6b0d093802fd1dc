// Stand-in for the converter's runtime: System.IO.FileStream over a RandomAccessFile.
package system.IO;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;

import system.ClrUInt8Array;

public class FileStream extends Stream
{
    private final RandomAccessFile file;

    // FileMode 2 is Create, 3 Open; FileAccess 1 is Read, 2 Write, 3 ReadWrite
    public FileStream(String path, int mode, int access)
    {
        file = File.Io(() -> {
            if (mode == 3 && !new java.io.File(path).isFile())
            {
                throw new FileNotFoundException("Could not find file '" + path + "'.");
            }
            // Other modes get no handling of their own: unlike .NET, CreateNew does not fail on an
            // existing file and Append does not start at the end.
            RandomAccessFile opened = new RandomAccessFile(path, access == 1 ? "r" : "rw");
            if (mode == 2)
            {
                opened.setLength(0);
            }
            return opened;
        });
    }

    public FileStream(String path, int mode)
    {
        this(path, mode, 3);
    }

    @Override
    public int Read(ClrUInt8Array buffer, int offset, int count)
    {
        return File.Io(() -> Math.max(0, file.read(buffer.getArray(), offset, count)));
    }

    @Override
    public void Write(ClrUInt8Array buffer, int offset, int count)
    {
        File.Io(() -> {
            file.write(buffer.getArray(), offset, count);
            return null;
        });
    }

    @Override
    public long get_Length()
    {
        return File.Io(file::length);
    }

    @Override
    public long get_Position()
    {
        return File.Io(file::getFilePointer);
    }

    @Override
    public void set_Position(long position)
    {
        File.Io(() -> {
            file.seek(position);
            return null;
        });
    }

    @Override
    public void Close()
    {
        File.Io(() -> {
            file.close();
            return null;
        });
    }
}
