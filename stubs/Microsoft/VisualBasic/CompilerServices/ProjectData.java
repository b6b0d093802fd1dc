// Stand-in for VB's runtime: Microsoft.VisualBasic.CompilerServices.ProjectData, the Err object's last error.
package Microsoft.VisualBasic.CompilerServices;

public class ProjectData
{
    private static final ThreadLocal<Throwable> lastError = new ThreadLocal<>();

    public static void SetProjectError(Throwable error)
    {
        lastError.set(error);
    }

    public static void ClearProjectError()
    {
        lastError.remove();
    }
}
