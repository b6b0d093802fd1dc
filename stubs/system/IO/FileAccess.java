// Stand-in for the converter's runtime: System.IO.FileAccess, boxed as its number.
package system.IO;

import clr.compiler.Boxer;
import system.ClrInt32;

public class FileAccess
{
    public static ClrInt32 Box(int value)
    {
        return Boxer.Box(value);
    }
}
