// Stand-in for the converter's runtime: System.Text.RegularExpressions.MatchCollection.
package system.Text.RegularExpressions;

import java.util.List;

import system.Collections.IEnumerator;

/**
 * Offers no Count or indexer, unlike .NET.
 */
public class MatchCollection
{
    private final List<Match> matches;

    MatchCollection(List<Match> matches)
    {
        this.matches = matches;
    }

    public IEnumerator GetEnumerator()
    {
        return IEnumerator.Over(matches);
    }
}
