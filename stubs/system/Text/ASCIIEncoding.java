// Stand-in for the converter's runtime: System.Text.ASCIIEncoding; a byte over 127 reads as '?'.
package system.Text;

import java.nio.charset.StandardCharsets;

import system.ClrUInt8Array;

public class ASCIIEncoding extends Encoding
{
    public ASCIIEncoding()
    {
        super(StandardCharsets.US_ASCII);
    }

    @Override
    public String GetString(ClrUInt8Array bytes)
    {
        java.lang.StringBuilder text = new java.lang.StringBuilder(bytes.getLength());
        for (byte b : bytes.getArray())
        {
            text.append(b < 0 ? '?' : (char) b);
        }
        return text.toString();
    }
}
