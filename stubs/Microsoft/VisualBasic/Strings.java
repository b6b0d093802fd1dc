// Stand-in for VB's runtime: Microsoft.VisualBasic.Strings.
package Microsoft.VisualBasic;

import java.util.regex.Pattern;

public class Strings
{
    // splits on the whole delimiter, keeping empty parts; limit -1 is no limit (binary compare)
    public static String[] Split(String expression, String delimiter, int limit, int compare)
    {
        // Text compare is ignored here; under it VB matches the delimiter in any case.
        return expression.split(Pattern.quote(delimiter), limit < 0 ? -1 : limit);
    }
}
