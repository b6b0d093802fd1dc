// Stand-in for the converter's runtime: System.Text.StringBuilder (the library only creates it).
package system.Text;

public class StringBuilder
{
}
