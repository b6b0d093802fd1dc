// Stand-in for the converter's runtime: System.ValueType, a .NET struct copied by value.
package system;

public abstract class ValueType extends Object
{
    public abstract java.lang.Object __Clone__();

    public abstract void __Copy__(java.lang.Object source);
}
