// Plain stand-in for the web host (ASP.NET under J2EE): System.Web.HttpContext, the request that the host made current for its thread.
package system.Web;

import java.util.HashMap;
import java.util.Map;

import system.Collections.IDictionary;

public class HttpContext
{
    private static final ThreadLocal<HttpContext> current = new ThreadLocal<>();

    private final HttpRequest request;
    private final HttpResponse response;
    /**
     * New per context; ASP.NET keeps a session across one user's requests.
     */
    private final HttpSessionState session = new HttpSessionState();
    /**
     * New per context; ASP.NET shares one across every request.
     */
    private final HttpApplicationState application = new HttpApplicationState();
    private final Map<Object, Object> items = new HashMap<>();

    public HttpContext(HttpRequest request, HttpResponse response)
    {
        this.request = request;
        this.response = response;
    }

    public static HttpContext get_Current()
    {
        return current.get();
    }

    public static void set_Current(HttpContext context)
    {
        current.set(context);
    }

    public HttpRequest get_Request()
    {
        return request;
    }

    public HttpResponse get_Response()
    {
        return response;
    }

    public HttpSessionState get_Session()
    {
        return session;
    }

    public HttpApplicationState get_Application()
    {
        return application;
    }

    public IDictionary get_Items()
    {
        return new IDictionary()
        {
            public Object get_Item(Object key)
            {
                return items.get(key);
            }

            public void set_Item(Object key, Object value)
            {
                items.put(key, value);
            }
        };
    }
}
