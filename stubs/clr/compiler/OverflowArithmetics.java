// Stand-in for the converter's runtime: clr.compiler.OverflowArithmetics, VB's checked integer arithmetic.
package clr.compiler;

public class OverflowArithmetics
{
    public static int add(int left, int right)
    {
        return Math.addExact(left, right);
    }

    public static int sub(int left, int right)
    {
        return Math.subtractExact(left, right);
    }

    public static long sub(long left, long right)
    {
        return Math.subtractExact(left, right);
    }
}
