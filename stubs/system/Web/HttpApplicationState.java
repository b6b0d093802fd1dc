// Plain stand-in for the web host: System.Web.HttpApplicationState, the web application's items.
package system.Web;

import java.util.HashMap;
import java.util.Map;

public class HttpApplicationState
{
    private final Map<String, Object> items = new HashMap<>();

    public Object get_Item(String name)
    {
        return items.get(name);
    }

    public void set_Item(String name, Object value)
    {
        items.put(name, value);
    }
}
