// Stand-in for VB's runtime: Microsoft.VisualBasic.HideModuleNameAttribute.
package Microsoft.VisualBasic;

public class HideModuleNameAttribute
{
}
