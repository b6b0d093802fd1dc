// Stand-in for VB's runtime: Microsoft.VisualBasic.MyServices.Internal.ContextValue(Of T), one value per thread.
package Microsoft.VisualBasic.MyServices.Internal;

import system.Type;

public class ContextValue_1
{
    private final Type type;
    private final ThreadLocal<Object> value = new ThreadLocal<>();

    public ContextValue_1(Type type)
    {
        this.type = type;
    }

    public Object get_Value()
    {
        return value.get();
    }

    public void set_Value(Object value)
    {
        this.value.set(value);
    }
}
