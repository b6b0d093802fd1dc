// Stand-in for the converter's runtime: System.OperatingSystem; its platform is 2 (Win32NT) or 4 (Unix).
package system;

public class OperatingSystem
{
    private final int platform;

    OperatingSystem(int platform)
    {
        this.platform = platform;
    }

    public int get_Platform()
    {
        return platform;
    }
}
