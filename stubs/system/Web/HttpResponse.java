// Plain stand-in for the web host: System.Web.HttpResponse, which keeps what it is given for the host to read.
package system.Web;

public class HttpResponse
{
    private final StringBuilder output = new StringBuilder();
    private String contentType = "text/html";
    private String redirectLocation;
    private boolean ended;

    public void set_ContentType(String contentType)
    {
        this.contentType = contentType;
    }

    public String get_ContentType()
    {
        return contentType;
    }

    public void Write(String text)
    {
        output.append(text);
    }

    public String get_Output()
    {
        return output.toString();
    }

    public void Redirect(String url)
    {
        redirectLocation = url;
        End();
    }

    public String get_RedirectLocation()
    {
        return redirectLocation;
    }

    /**
     * Only sets a flag and returns; ASP.NET's End stops the request by throwing.
     */
    public void End()
    {
        ended = true;
    }

    public boolean get_IsEnded()
    {
        return ended;
    }
}
