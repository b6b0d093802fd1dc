// Stand-in for the converter's runtime: System.CodeDom.Compiler.GeneratedCodeAttribute.
package system.CodeDom.Compiler;

public class GeneratedCodeAttribute
{
    /**
     * No getters read these here, unlike .NET's Tool and Version properties.
     */
    private final String tool;
    private final String version;

    public GeneratedCodeAttribute(String tool, String version)
    {
        this.tool = tool;
        this.version = version;
    }
}
