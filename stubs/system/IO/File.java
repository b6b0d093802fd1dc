// Stand-in for the converter's runtime: System.IO.File.
package system.IO;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;

public class File
{
    interface IoCall<T>
    {
        T run() throws IOException;
    }

    // .NET's IO exceptions are unchecked
    static <T> T Io(IoCall<T> call)
    {
        try
        {
            return call.run();
        }
        catch (IOException failed)
        {
            throw new UncheckedIOException(failed);
        }
    }

    public static boolean Exists(String path)
    {
        return path != null && Files.isRegularFile(Path.of(path));
    }

    // no error when the file is not there
    public static void Delete(String path)
    {
        Io(() -> Files.deleteIfExists(Path.of(path)));
    }

    // FileAttributes: 16 Directory, 128 Normal
    public static int GetAttributes(String path)
    {
        // This reports only Directory or Normal; .NET also reports ReadOnly, Hidden, Archive and
        // others.
        return Io(() -> Files.readAttributes(Path.of(path), BasicFileAttributes.class).isDirectory() ? 16 : 128);
    }

    public static void Move(String source, String destination)
    {
        Io(() -> Files.move(Path.of(source), Path.of(destination)));
    }

    public static String ReadAllText(String path)
    {
        // A UTF-8 byte order mark stays in the text as U+FEFF here, while .NET strips it.
        return Io(() -> new String(Files.readAllBytes(Path.of(path)), StandardCharsets.UTF_8));
    }
}
