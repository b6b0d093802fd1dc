// Stand-in for the converter's runtime: System.Globalization.CultureInfo.
package system.Globalization;

public class CultureInfo
{
    private final String name;

    public CultureInfo(String name)
    {
        this.name = name;
    }
}
