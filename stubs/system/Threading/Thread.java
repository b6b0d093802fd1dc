// Stand-in for the converter's runtime: System.Threading.Thread.
package system.Threading;

public class Thread
{
    public static void Sleep(int milliseconds) throws InterruptedException
    {
        // -1 throws here; in .NET it sleeps forever.
        java.lang.Thread.sleep(milliseconds);
    }
}
