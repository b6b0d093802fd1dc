// Stand-in for the converter's runtime: System.Type, a .NET type over the Java class that it was converted to.
package system;

import system.Reflection.Assembly;

public class Type
{
    protected java.lang.Class<?> clazz;
    protected String fullName;
    protected String assemblyName;
    Type[] genericArguments = new Type[0];

    protected Type(java.lang.Class<?> clazz)
    {
        this.clazz = clazz;
    }

    // System.X is system.X, A+B is A$B, Name`1 is Name_1, Name`1[Arg] an instance of Name`1; a converted class answers with its __Attrib
    public static Type GetType(String name, boolean throwOnError)
    {
        int open = name.indexOf('[');
        if (open > 0)
        {
            String[] argumentNames = name.substring(open + 1, name.length() - 1).split(",");
            Type[] arguments = new Type[argumentNames.length];
            for (int i = 0; i < arguments.length; i++)
            {
                arguments[i] = GetType(argumentNames[i].trim(), true);
            }
            return GetType(name.substring(0, open), true).MakeGenericType(arguments);
        }
        String javaName = (name.startsWith("System.") ? "system." + name.substring(7) : name).replace('+', '$').replace('`', '_');
        try
        {
            java.lang.Class<?> found = java.lang.Class.forName(javaName);
            try
            {
                return (Type) java.lang.Class.forName(javaName + "$__Attrib").getField("_INSTANCE").get(null);
            }
            catch (ClassNotFoundException noTypeInfo)
            {
                return new Type(found);
            }
        }
        catch (ReflectiveOperationException notFound)
        {
            if (throwOnError)
            {
                // Throws TypeNotPresentException where .NET throws TypeLoadException.
                throw new TypeNotPresentException(name, notFound);
            }
            return null;
        }
    }

    public boolean IsAssignableFrom(Type other)
    {
        return other != null && clazz.isAssignableFrom(other.clazz);
    }

    /**
     * No check that this is a generic definition or that the argument count fits; .NET throws
     * InvalidOperationException or ArgumentException.
     */
    public Type MakeGenericType(Type... arguments)
    {
        GenericInstanceType instance = this instanceof GenericTypeDefinition ? ((GenericTypeDefinition) this).GenerateNewInstanceType() : new GenericInstanceType();
        instance.clazz = clazz;
        instance.fullName = fullName;
        instance.assemblyName = assemblyName;
        instance.genericArguments = arguments;
        return instance;
    }

    public Type[] GetGenericArguments()
    {
        return genericArguments;
    }

    // the converted assembly is unnamed.<name>Attrib
    public Assembly get_Assembly()
    {
        try
        {
            return (Assembly) java.lang.Class.forName("unnamed." + assemblyName + "Attrib").getField("_INSTANCE").get(null);
        }
        catch (ReflectiveOperationException notConverted)
        {
            throw new TypeNotPresentException("unnamed." + assemblyName + "Attrib", notConverted);
        }
    }

    @Override
    public String toString()
    {
        return fullName != null ? fullName : clazz.getName();
    }
}
