// Stand-in for the converter's runtime: System.Convert.
package system;

import java.util.Base64;

public class Convert
{
    // Nothing is 0; a number is rounded half to even; a text is parsed
    public static int ToInt32(java.lang.Object value)
    {
        if (value == null)
        {
            return 0;
        }
        if (value instanceof IClrInt)
        {
            return ((IClrInt) value).getValue();
        }
        if (value instanceof Number)
        {
            return Math.toIntExact((long) Math.rint(((Number) value).doubleValue()));
        }
        // A Boolean throws here; .NET gives 1 or 0.
        return Integer.parseInt(value.toString().trim());
    }

    public static String ToBase64String(ClrUInt8Array bytes)
    {
        return Base64.getEncoder().encodeToString(bytes.getArray());
    }
}
