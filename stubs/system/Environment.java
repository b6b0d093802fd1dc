// Stand-in for the converter's runtime: System.Environment.
package system;

public class Environment
{
    public static OperatingSystem get_OSVersion()
    {
        return new OperatingSystem(System.getProperty("os.name").startsWith("Windows") ? 2 : 4);
    }
}
