// Stand-in for the converter's runtime: System.Runtime.CompilerServices.RuntimeHelpers.
package system.Runtime.CompilerServices;

import system.ValueType;

public class RuntimeHelpers
{
    // a boxed value type is copied, any other object is itself
    public static Object GetObjectValue(Object value)
    {
        return value instanceof ValueType ? ((ValueType) value).__Clone__() : value;
    }
}
