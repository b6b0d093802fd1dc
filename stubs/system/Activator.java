// Stand-in for the converter's runtime: System.Activator.
package system;

import system.Reflection.MethodInfo;

public class Activator
{
    // Activator.CreateInstance(Of T)
    public static java.lang.Object CreateInstance_1(MethodInfo method)
    {
        return CreateInstance(method.GetGenericArguments()[0]);
    }

    // the public constructor that takes these arguments; boxed integers are passed as int
    public static java.lang.Object CreateInstance(Type type, java.lang.Object... args)
    {
        java.lang.Object[] values = args.clone();
        for (int i = 0; i < values.length; i++)
        {
            if (values[i] instanceof IClrInt)
            {
                values[i] = ((IClrInt) values[i]).getValue();
            }
        }
        // This takes the first public constructor with that many parameters that accepts the
        // values, while .NET picks the best match and throws MissingMethodException when none
        // fits.
        for (java.lang.reflect.Constructor<?> constructor : type.clazz.getConstructors())
        {
            try
            {
                if (constructor.getParameterCount() == values.length)
                {
                    return constructor.newInstance(values);
                }
            }
            catch (IllegalArgumentException otherParameterTypes)
            {
                // try the next constructor
            }
            catch (ReflectiveOperationException failed)
            {
                throw new IllegalStateException("Cannot create an instance of " + type, failed);
            }
        }
        throw new IllegalStateException("No constructor of " + type + " takes " + values.length + " arguments");
    }
}
