// Stand-in for the converter's runtime: System.Runtime.Serialization.FormatterServices.
package system.Runtime.Serialization;

import java.io.ObjectOutputStream;
import java.lang.reflect.Method;

public class FormatterServices
{
    // after an object is written: its class's OnSerialized callback, where it declares one
    public static void EndSerializationEvent(Object serialized, ObjectOutputStream stream, Class<?> serializedClass) throws ReflectiveOperationException
    {
        for (Method method : serializedClass.getDeclaredMethods())
        {
            if (method.getName().equals("OnSerialized") && method.getParameterCount() == 1)
            {
                method.setAccessible(true);
                method.invoke(serialized, (Object) null);
            }
        }
    }
}
