// Plain stand-in for the web host: System.Web.HttpRequest, here only the web application's folder.
package system.Web;

public class HttpRequest
{
    private final String physicalApplicationPath;

    public HttpRequest(String physicalApplicationPath)
    {
        this.physicalApplicationPath = physicalApplicationPath;
    }

    public String get_PhysicalApplicationPath()
    {
        return physicalApplicationPath;
    }
}
