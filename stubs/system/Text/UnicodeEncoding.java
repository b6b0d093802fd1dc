// Stand-in for the converter's runtime: System.Text.UnicodeEncoding, UTF-16LE without a byte order mark.
package system.Text;

import java.nio.charset.StandardCharsets;

import system.ClrUInt8Array;

public class UnicodeEncoding extends Encoding
{
    public UnicodeEncoding()
    {
        super(StandardCharsets.UTF_16LE);
    }

    public ClrUInt8Array GetBytes(char[] chars, int index, int count)
    {
        return GetBytes(new String(chars, index, count));
    }

    public char[] GetChars(ClrUInt8Array bytes)
    {
        return GetString(bytes).toCharArray();
    }
}
