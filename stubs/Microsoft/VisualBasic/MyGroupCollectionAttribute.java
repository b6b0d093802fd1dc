// Stand-in for VB's runtime: Microsoft.VisualBasic.MyGroupCollectionAttribute.
package Microsoft.VisualBasic;

public class MyGroupCollectionAttribute
{
    private final String typeToCollect;
    private final String createMethod;
    private final String disposeMethod;
    private final String defaultInstanceAlias;

    /**
     * Keeps its four arguments but, unlike the .NET attribute, exposes none of them.
     */
    public MyGroupCollectionAttribute(String typeToCollect, String createMethod, String disposeMethod, String defaultInstanceAlias)
    {
        this.typeToCollect = typeToCollect;
        this.createMethod = createMethod;
        this.disposeMethod = disposeMethod;
        this.defaultInstanceAlias = defaultInstanceAlias;
    }
}
