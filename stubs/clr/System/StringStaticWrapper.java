// Stand-in for the converter's runtime: clr.System.StringStaticWrapper, System.String's members (ordinal) on a Java String.
package clr.System;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StringStaticWrapper
{
    public static final String Empty = "";

    public static String Concat(String... values)
    {
        StringBuilder result = new StringBuilder();
        for (String value : values)
        {
            if (value != null)
            {
                result.append(value);
            }
        }
        return result.toString();
    }

    // {n} is the n-th argument's text; {{ and }} stand for the braces themselves
    public static String Format(String format, Object... args)
    {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < format.length(); i++)
        {
            char c = format.charAt(i);
            if ((c == '{' || c == '}') && i + 1 < format.length() && format.charAt(i + 1) == c)
            {
                result.append(c);
                i++;
            }
            else if (c == '{')
            {
                int end = format.indexOf('}', i);
                // Alignment or format parts such as {0,5} or {0:N2} make parseInt throw here,
                // while .NET applies them. A lone } is copied here, while .NET throws
                // FormatException.
                Object arg = args[Integer.parseInt(format.substring(i + 1, end).trim())];
                result.append(arg == null ? "" : arg.toString());
                i = end;
            }
            else
            {
                result.append(c);
            }
        }
        return result.toString();
    }

    public static String Trim(String value, char... trimChars)
    {
        if (trimChars.length == 0)
        {
            return value.strip();
        }
        String chars = new String(trimChars);
        int start = 0;
        int end = value.length();
        while (start < end && chars.indexOf(value.charAt(start)) >= 0)
        {
            start++;
        }
        while (end > start && chars.indexOf(value.charAt(end - 1)) >= 0)
        {
            end--;
        }
        return value.substring(start, end);
    }

    public static String Substring(String value, int start)
    {
        return value.substring(start);
    }

    public static String Substring(String value, int start, int length)
    {
        return value.substring(start, start + length);
    }

    public static String Insert(String value, int index, String inserted)
    {
        return value.substring(0, index) + inserted + value.substring(index);
    }

    public static String Replace(String value, String oldValue, String newValue)
    {
        // An empty oldValue inserts newValue between every character here, whereas .NET throws
        // ArgumentException.
        return value.replace(oldValue, newValue == null ? "" : newValue);
    }

    public static String StringCtor(char[] chars)
    {
        return new String(chars);
    }

    public static String ToLower(String value)
    {
        // Uses the invariant locale, while .NET's ToLower() uses the current culture.
        return value.toLowerCase(Locale.ROOT);
    }

    public static String ToUpper(String value)
    {
        return value.toUpperCase(Locale.ROOT);
    }

    // empty parts are kept
    public static String[] Split(String value, char[] separators)
    {
        // An empty separator array splits nothing here, while .NET then splits on white space.
        String chars = new String(separators);
        List<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i < value.length(); i++)
        {
            if (chars.indexOf(value.charAt(i)) >= 0)
            {
                parts.add(value.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(value.substring(start));
        return parts.toArray(new String[0]);
    }

    public static boolean Contains(String value, String part)
    {
        return value.contains(part);
    }

    public static boolean EndsWith(String value, String part)
    {
        return value.endsWith(part);
    }

    public static boolean StartsWith(String value, String part)
    {
        return value.startsWith(part);
    }

    public static boolean Equals(String left, String right)
    {
        return left == null ? right == null : left.equals(right);
    }

    public static boolean IsNullOrEmpty(String value)
    {
        return value == null || value.isEmpty();
    }

    public static int IndexOf(String value, String part)
    {
        return value.indexOf(part);
    }

    public static int IndexOf$I$String$LSystem_String$$I$(String value, String part, int start)
    {
        return value.indexOf(part, start);
    }

    public static int LastIndexOf(String value, String part)
    {
        return value.lastIndexOf(part);
    }

    public static int get_Length(String value)
    {
        return value.length();
    }
}
