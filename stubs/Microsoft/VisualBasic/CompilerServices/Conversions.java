// Stand-in for VB's runtime: Microsoft.VisualBasic.CompilerServices.Conversions.
package Microsoft.VisualBasic.CompilerServices;

import system.ClrBoolean;

public class Conversions
{
    public static String ToString(char value)
    {
        return String.valueOf(value);
    }

    public static String ToString(Object value)
    {
        return value == null ? null : value.toString();
    }

    public static String ToString$LSystem_String$$$Conversions$I$(int value)
    {
        return Integer.toString(value);
    }

    // Nothing is False; "True"/"False" in any case; a number is True when not 0
    public static boolean ToBoolean(Object value)
    {
        if (value == null)
        {
            return false;
        }
        if (value instanceof Boolean)
        {
            return (Boolean) value;
        }
        if (value instanceof ClrBoolean)
        {
            return ((ClrBoolean) value).getValue();
        }
        if (value instanceof Number)
        {
            return ((Number) value).doubleValue() != 0;
        }
        String text = value.toString().trim();
        if (text.equalsIgnoreCase("True") || text.equalsIgnoreCase("False"))
        {
            return text.equalsIgnoreCase("True");
        }
        // An unparseable string throws NumberFormatException here, whereas Visual Basic's runtime
        // throws InvalidCastException.
        return Double.parseDouble(text) != 0;
    }

    public static char[] ToCharArrayRankOne(String value)
    {
        return value == null ? new char[0] : value.toCharArray();
    }
}
