// Stand-in for the converter's runtime: System.Runtime.J2EE.RemotingHelper, .NET remoting under J2EE.
package system.Runtime.J2EE;

import system.Activator;
import system.Reflection.ConstructorInfo;
import system.Type;

public class RemotingHelper
{
    // no type is configured for proxy activation here
    public static boolean IsProxyActivationEnabled(Type type)
    {
        return false;
    }

    // in one process the proxy is the object itself
    public static Object CreateTransparentProxy(ConstructorInfo constructor, Object[] args)
    {
        return Activator.CreateInstance(constructor.get_DeclaringType(), args);
    }
}
