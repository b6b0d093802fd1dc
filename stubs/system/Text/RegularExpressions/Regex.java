// Stand-in for the converter's runtime: System.Text.RegularExpressions.Regex over java.util.regex.
package system.Text.RegularExpressions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Regex
{
    private final Pattern pattern;

    public Regex(String pattern)
    {
        this.pattern = Pattern.compile(pattern);
    }

    public Match Match(String input)
    {
        Matcher matcher = pattern.matcher(input);
        return new Match(matcher.find() ? matcher.group() : "");
    }

    public MatchCollection Matches(String input)
    {
        return new MatchCollection(pattern.matcher(input).results().map(result -> new Match(result.group())).collect(Collectors.toList()));
    }

    // $1 names a group as in .NET; a backslash is literal
    public String Replace(String input, String replacement)
    {
        return pattern.matcher(input).replaceAll(replacement.replace("\\", "\\\\"));
    }
}
