// Stand-in for the converter's runtime: clr.compiler.Compare, VB's = and IsNot.
package clr.compiler;

public class Compare
{
    public static boolean cmp(int left, int right)
    {
        return left == right;
    }

    public static boolean cmpNE(Object left, Object right)
    {
        return left != right;
    }
}
