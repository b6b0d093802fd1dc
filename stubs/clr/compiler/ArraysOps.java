// Stand-in for the converter's runtime: clr.compiler.ArraysOps, the creation of .NET arrays.
package clr.compiler;

import system.ClrUInt8Array;

public class ArraysOps
{
    public static ClrUInt8Array CreateByteArray(int length)
    {
        return new ClrUInt8Array(new byte[length]);
    }

    public static ClrUInt8Array CreateUInt8Array(int length)
    {
        return CreateByteArray(length);
    }
}
