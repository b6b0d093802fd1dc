// Stand-in for the converter's runtime: clr.compiler.OverflowConvert, VB's checked integer conversions.
package clr.compiler;

public class OverflowConvert
{
    public static int signed_to_i4(long value)
    {
        return Math.toIntExact(value);
    }

    public static int to_u1(int value)
    {
        if (value < 0 || value > 255)
        {
            throw new ArithmeticException("Arithmetic operation resulted in an overflow.");
        }
        return value;
    }
}
