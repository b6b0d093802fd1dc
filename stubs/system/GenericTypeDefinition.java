// Stand-in for the converter's runtime: the type information of a converted generic .NET type definition.
package system;

public abstract class GenericTypeDefinition extends clr.compiler.TypeInfo
{
    protected GenericTypeDefinition()
    {
        createGenericParamsData();
    }

    public abstract void createGenericParamsData();

    protected abstract GenericInstanceType GenerateNewInstanceType();

    protected void addGenericParamData(String name, int position, java.lang.Object constraints, java.lang.Object customAttribs)
    {
        genericParams.add(position, name);
    }
}
