// Stand-in for the converter's runtime: System.ComponentModel.Design.HelpKeywordAttribute.
package system.ComponentModel.Design;

public class HelpKeywordAttribute
{
    private final String keyword;

    public HelpKeywordAttribute(String keyword)
    {
        this.keyword = keyword;
    }
}
