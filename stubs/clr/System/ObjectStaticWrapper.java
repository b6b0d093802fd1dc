// Stand-in for the converter's runtime: clr.System.ObjectStaticWrapper, System.Object's members on any object.
package clr.System;

public class ObjectStaticWrapper
{
    public static int hashCode(Object value)
    {
        return value.hashCode();
    }

    public static String toString(Object value)
    {
        return value.toString();
    }

    public static boolean ReferenceEquals(Object left, Object right)
    {
        return left == right;
    }

    public static Object ObjectCtor()
    {
        return new system.Object();
    }
}
