// Stand-in for the converter's runtime: clr.compiler.ConvertedAssembly, the description of a converted .NET assembly.
package clr.compiler;

public abstract class ConvertedAssembly
{
    public abstract String GetSimpleName();

    public abstract String[] GetRefAsmStr();
}
