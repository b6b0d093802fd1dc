// Stand-in for the converter's runtime: System.Console.
package system;

public class Console
{
    public static void WriteLine(String value)
    {
        // Nothing prints "null" here; .NET writes an empty line.
        System.out.println(value);
    }
}
