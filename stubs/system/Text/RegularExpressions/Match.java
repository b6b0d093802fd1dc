// Stand-in for the converter's runtime: System.Text.RegularExpressions.Match; no match has the value "".
package system.Text.RegularExpressions;

public class Match extends Capture
{
    Match(String value)
    {
        super(value);
    }
}
