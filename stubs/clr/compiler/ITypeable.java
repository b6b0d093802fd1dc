// Stand-in for the converter's runtime: clr.compiler.ITypeable, the marker handed to the constructors that skip field initialisation.
package clr.compiler;

public interface ITypeable
{
}
