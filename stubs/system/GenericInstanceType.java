// Stand-in for the converter's runtime: the type of a generic .NET type bound to its arguments.
package system;

public class GenericInstanceType extends Type
{
    public GenericInstanceType()
    {
        super(null);
    }
}
