// Plain stand-in for the web host: System.Web.SessionState.HttpSessionState, one user's session.
package system.Web;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpSessionState
{
    /**
     * Keys are case-sensitive here; ASP.NET session keys are not.
     */
    private final Map<String, Object> items = new HashMap<>();
    private final String sessionID = UUID.randomUUID().toString().replace("-", "");

    public Object get_Item(String name)
    {
        return items.get(name);
    }

    public void set_Item(String name, Object value)
    {
        items.put(name, value);
    }

    public String get_SessionID()
    {
        return sessionID;
    }
}
