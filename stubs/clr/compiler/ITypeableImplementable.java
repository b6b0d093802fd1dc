// Stand-in for the converter's runtime: clr.compiler.ITypeableImplementable, a converted class that reports its .NET type.
package clr.compiler;

public interface ITypeableImplementable
{
    system.Type _GetType() throws ClassNotFoundException;
}
