// Stand-in for the converter's runtime: clr.compiler.GenericHelper, how converted code resolves generic types and methods.
package clr.compiler;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import system.GenericParameterType;
import system.GenericTypeDefinition;
import system.Reflection.MethodInfo;
import system.Type;

public class GenericHelper
{
    private static final Map<List<Object>, MethodInfo> methodCache = new ConcurrentHashMap<>();

    public static Type GetResolvableType(String name, Object context, int index)
    {
        return Type.GetType(name, true);
    }

    // a generic parameter of a method: its argument
    public static Type GetType(String name, MethodInfo method, int index)
    {
        return method.GetGenericArgument(name);
    }

    // a name inside a generic type definition: its parameters stand for the instance's arguments
    public static Type GetType(String name, GenericTypeDefinition definition, Type instance, int index)
    {
        int position = definition.genericParams.indexOf(name);
        if (position >= 0)
        {
            return instance.GetGenericArguments()[position];
        }
        int open = name.indexOf('[');
        if (open < 0)
        {
            return Type.GetType(name, true);
        }
        String[] argumentNames = name.substring(open + 1, name.length() - 1).split(",");
        Type[] arguments = new Type[argumentNames.length];
        for (int i = 0; i < arguments.length; i++)
        {
            arguments[i] = GetType(argumentNames[i].trim(), definition, instance, index);
        }
        return Type.GetType(name.substring(0, open), true).MakeGenericType(arguments);
    }

    public static Object GetDefault(Type type)
    {
        return Type.GetType("System.ValueType", true).IsAssignableFrom(type) ? system.Activator.CreateInstance(type) : null;
    }

    public static boolean IsNullable(Type type)
    {
        return Type.GetType("System.Nullable`1", true).IsAssignableFrom(type);
    }

    public static Type GetRealType(GenericTypeDefinition definition, Type instance)
    {
        return instance;
    }

    public static MethodInfo GetCachedGenericMethod(Object owner, int index)
    {
        return methodCache.get(List.of(owner, index));
    }

    public static MethodInfo AddMethodToCache(Object owner, MethodInfo method, int index)
    {
        methodCache.put(List.of(owner, index), method);
        return method;
    }

    public static MethodInfo CreateGenericMethod(String name, String[] genericParameterNames, Object customAttribs, Type declaringType, Type[] genericArguments)
    {
        return new MethodInfo(name, genericParameterNames, declaringType, genericArguments);
    }

    public static GenericParameterType CreateGenericParameter(String name, int position, Object constraints, String customAttribs, TypeInfo owner)
    {
        return new GenericParameterType(name, position);
    }
}
