// Stand-in for the converter's runtime: System.Security.Cryptography.CryptoStreamMode, boxed as its number.
package system.Security.Cryptography;

import clr.compiler.Boxer;
import system.ClrInt32;

public class CryptoStreamMode
{
    public static ClrInt32 Box(int value)
    {
        return Boxer.Box(value);
    }
}
