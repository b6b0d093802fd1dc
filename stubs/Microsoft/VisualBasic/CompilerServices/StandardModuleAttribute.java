// Stand-in for VB's runtime: Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute.
package Microsoft.VisualBasic.CompilerServices;

public class StandardModuleAttribute
{
}
