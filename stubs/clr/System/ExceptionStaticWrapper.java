// Stand-in for the converter's runtime: clr.System.ExceptionStaticWrapper, System.Exception's constructor and members.
package clr.System;

public class ExceptionStaticWrapper
{
    public static Exception ExceptionCtor(String message)
    {
        return new Exception(message);
    }

    // the exception as thrown by a converted Throw statement
    public static <T extends Throwable> T SetThrowed(T thrown)
    {
        return thrown;
    }

    public static String getMessage(Throwable thrown)
    {
        return thrown.getMessage();
    }
}
