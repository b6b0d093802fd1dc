// Stand-in for the converter's runtime: System.Object, the base of the converted classes.
package system;

import clr.compiler.ITypeable;

public class Object implements java.io.Serializable
{
    public Object()
    {
    }

    // the constructor that skips the field initialisers: value-type fields get their zero value
    public Object(ITypeable typeable)
    {
        InitStructFields();
    }

    protected void InitStructFields()
    {
    }

    protected void CloneStructFields()
    {
    }
}
