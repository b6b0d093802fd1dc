// Stand-in for the converter's runtime: clr.compiler.TypeInfo, the .NET type information that a converted class's __Attrib records.
package clr.compiler;

import java.util.ArrayList;
import java.util.List;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;

public abstract class TypeInfo extends system.Type
{
    protected final List<String> genericParams = new ArrayList<>();
    private final List<String> members = new ArrayList<>();
    private String baseTypeName;
    private String[] interfaceNames = new String[0];
    private MethodData[][] reflectionCache;

    // the converted class is the one that declares its __Attrib
    protected TypeInfo()
    {
        super(null);
        clazz = getClass().getDeclaringClass();
        createTypeData();
    }

    public abstract void createTypeData();

    public void createConstructorData()
    {
    }

    public void createFieldData()
    {
    }

    public void createPropertyData()
    {
    }

    public void createReflectionCache()
    {
    }

    protected String[] GetNonPrivateMethodsNames()
    {
        return new String[0];
    }

    protected String[] GetPrivateMethodsNames()
    {
        return new String[0];
    }

    protected MethodData[] createMethodData(String normalizedMethodName)
    {
        return null;
    }

    public void addTypeData(String fullName, String assemblyName, int attributes, String customAttribs, String declaringType, String[] nestedTypes)
    {
        this.fullName = fullName;
        this.assemblyName = assemblyName;
    }

    public void addBaseType(String baseTypeName)
    {
        this.baseTypeName = baseTypeName;
    }

    protected void addInterfaces(String[] interfaceNames)
    {
        this.interfaceNames = interfaceNames;
    }

    protected void addConstructorData(String name, int attributes, int callingConvention, String customAttribs, Object declaringType, ParameterInfo[] parameters, Object[] genericParameters)
    {
        members.add(name);
    }

    protected void addFieldData(String name, String javaName, String typeName, int attributes, Object customAttribs)
    {
        members.add(name);
    }

    protected void addPropertyData(String name, String typeName, int attributes, String getter, String setter, Object indexParameters, String customAttribs)
    {
        members.add(name);
    }

    protected void InitReflectionCache(int methodCount, int propertyCount)
    {
        reflectionCache = new MethodData[methodCount + propertyCount][];
    }

    protected static MethodData CreateMethodData(String name, String javaName, int attributes, int callingConvention, String customAttribs, Object declaringType, String genericCustomAttribs, ParameterInfo[] parameters, GenericParameterType[] genericParameters, int genericCount, int kind, int index)
    {
        return new MethodData(name, javaName, parameters);
    }

    public ParameterInfo createParameterInfo(String name, String typeName, int position, int attributes, GenericParameterType[] genericParameters, Object... defaultValue)
    {
        return new ParameterInfo(name, typeName, position, defaultValue.length > 0 ? defaultValue[0] : null);
    }
}
