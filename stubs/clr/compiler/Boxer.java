// Stand-in for the converter's runtime: clr.compiler.Boxer, the boxing of values passed by reference.
package clr.compiler;

import system.ClrBoolean;
import system.ClrInt32;
import system.ClrInt64;
import system.ObjectRefWrapper;

public class Boxer
{
    public static ClrBoolean Box(boolean value)
    {
        return new ClrBoolean(value);
    }

    public static ClrInt32 Box(int value)
    {
        return new ClrInt32(value);
    }

    public static ClrInt64 Box(long value)
    {
        return new ClrInt64(value);
    }

    public static ObjectRefWrapper Box(Object value)
    {
        return new ObjectRefWrapper(value);
    }
}
