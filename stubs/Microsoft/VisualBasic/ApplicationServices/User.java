// Stand-in for VB's runtime: Microsoft.VisualBasic.ApplicationServices.User, the object behind My.User.
package Microsoft.VisualBasic.ApplicationServices;

public class User extends system.Object
{
}
