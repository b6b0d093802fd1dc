// Stand-in for the converter's runtime: System.Text.Encoding over a Java charset.
package system.Text;

import java.nio.charset.Charset;

import system.ClrUInt8Array;

public class Encoding
{
    private final Charset charset;

    Encoding(Charset charset)
    {
        this.charset = charset;
    }

    public static Encoding get_UTF8()
    {
        return new UTF8Encoding();
    }

    // "utf-16" and "unicode" are UTF-16LE, as in .NET
    public static Encoding GetEncoding(String name)
    {
        if (name.equalsIgnoreCase("utf-16") || name.equalsIgnoreCase("unicode"))
        {
            return new UnicodeEncoding();
        }
        // An unknown name throws UnsupportedCharsetException, where .NET throws ArgumentException.
        return new Encoding(Charset.forName(name));
    }

    public ClrUInt8Array GetBytes(String text)
    {
        return new ClrUInt8Array(text.getBytes(charset));
    }

    public String GetString(ClrUInt8Array bytes)
    {
        return new String(bytes.getArray(), charset);
    }
}
