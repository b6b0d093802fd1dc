/*
 * Holds one ResourceManager for the base name cyreLix.Resources, created on first use, together
 * with a settable static culture, and pairs them with a nested __Attrib descriptor that publishes
 * reflection metadata about this class. get_ResourceManager resolves this class's Type by name,
 * takes its Assembly and builds the manager once, then keeps it in a static field that later calls
 * reuse. __Attrib registers the type, its two properties, two fields and three accessor methods.
 * It also answers custom-attribute queries with arrays built anew on each call. _GetType links an
 * instance to that descriptor, and writeObject connects Java serialization to FormatterServices.
 */
package cyreLix.My.Resources;

import Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute;
import Microsoft.VisualBasic.HideModuleNameAttribute;

import clr.System.ObjectStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.ComponentModel.EditorBrowsableAttribute;
import system.Diagnostics.DebuggerNonUserCodeAttribute;
import system.GenericParameterType;
import system.Globalization.CultureInfo;
import system.Reflection.Assembly;
import system.Reflection.ParameterInfo;
import system.Resources.ResourceManager;
import system.Runtime.CompilerServices.CompilerGeneratedAttribute;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public final class Resources extends system.Object implements Cloneable, ITypeableImplementable
{
    /**
     * Filled by _GetType or writeObject on first use. Class.forName throws ClassNotFoundException
     * if the name cannot be loaded, and the field then stays null, so the next call tries again.
     */
    private static Class resourcesClass;
    /**
     * Resolved by get_ResourceManager with throwOnError true, so a failed lookup throws instead of
     * caching null.
     */
    private static Type resourcesType;

    /**
     * Passes the typing hook straight to system.Object. No per-instance state is set, since every
     * other field of this class is static.
     */
    public Resources(ITypeable __typeable)
    {
        super(__typeable);
    }

    // Only an exact Resources instance reports the converted type information.
    public Type _GetType() throws ClassNotFoundException
    {
        // The comparison is by Class identity, so a subclass instance gets null rather than the
        // descriptor. The Class lookup is cached in resourcesClass after the first call.
        return (resourcesClass == null ? (resourcesClass = Class.forName("cyreLix.My.Resources.Resources")) : resourcesClass) == this.getClass() ? __Attrib._INSTANCE : null;
    }

    /**
     * Null until the first get_ResourceManager call; after that, every call returns this same
     * instance.
     */
    private static ResourceManager resourceMan;
    /**
     * The static default is null, so get_Culture returns null until set_Culture stores a value.
     */
    private static CultureInfo resourceCulture;
    public static final long serialVersionUID = 13303790;
    public static final long versionSignature = 1355918497;

    public static ResourceManager get_ResourceManager() {
        // The manager's assembly comes from the Type resolved by name, not from this class's Java
        // Class object.
        if (ObjectStaticWrapper.ReferenceEquals(resourceMan, null)) {
            resourceMan = new ResourceManager("cyreLix.Resources", (resourcesType == null ? (resourcesType = Type.GetType("cyreLix.My.Resources.Resources", true)) : resourcesType).get_Assembly());
        }

        return resourceMan;
    }

    /**
     * Builds a fresh manager from the given arguments on every call and leaves resourceMan
     * untouched, so the result is never the cached instance.
     */
    public static ResourceManager _access$000(String baseName, Assembly assembly) {
        return new ResourceManager(baseName, assembly);
    }

    public static CultureInfo get_Culture() {
        return resourceCulture;
    }

    public static void set_Culture(CultureInfo Value) {
        {
            // Null is accepted and simply puts the field back to its initial value.
            resourceCulture = Value;
        }

    }

    private void writeObject(ObjectOutputStream oos) {
        try {
            // defaultWriteObject writes only non-static fields, so the cached manager and culture
            // are not part of the stream. FormatterServices is then told that serialization has
            // ended for this object, with the Resources class.
            oos.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, oos, resourcesClass == null ? (resourcesClass = Class.forName("cyreLix.My.Resources.Resources")) : resourcesClass);
        } catch (Throwable undeclared) {
            // Any Throwable leaves through rethrow unchanged, including ClassNotFoundException
            // from the class lookup, so writeObject needs no throws clause.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so the original exception object is thrown as it is. The
        // RuntimeException return type lets callers write throw rethrow(...), which the compiler
        // then treats as the end of that path.
        throw (T) thrown;
    }

    /**
     * Singleton descriptor filled through the create hooks and attribute methods below. Its static
     * Type fields cache name lookups for all calls.
     */
    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final long versionSignature = 1355918497;
        /**
         * _GetType hands out this one instance.
         */
        public static final __Attrib _INSTANCE = new __Attrib();
        private static Type generatedCodeAttributeType;
        private static Type hideModuleNameAttributeType;
        private static Type compilerGeneratedAttributeType;
        private static Type debuggerNonUserCodeAttributeType;
        private static Type standardModuleAttributeType;
        private static Type editorBrowsableAttributeType;

        public Object[] typeCustomAttribs(Type attributeType, boolean inherit)
        {
            // Each of the five slots belongs to one attribute and stays null unless attributeType
            // is assignable from that attribute's type. With inherit false the slot gets a new
            // attribute object; with inherit true a matching branch stores a boxed true in slot 0.
            // Example: asking for GeneratedCodeAttribute with inherit false gives
            // [GeneratedCodeAttribute, null, null, null, null]. Asking for a base type shared by
            // all five fills every slot.
            Object[] result = new Object[5];

            // The Type is cached in its static field on first use. throwOnError true makes a
            // missing type throw rather than yield null.
            if (attributeType.IsAssignableFrom(generatedCodeAttributeType == null ? (generatedCodeAttributeType = Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true)) : generatedCodeAttributeType))
            {
                if (!inherit)
                {
                    // Built anew on each call, so every caller receives its own attribute objects.
                    result[0] =  new GeneratedCodeAttribute("System.Resources.Tools.StronglyTypedResourceBuilder", "2.0.0.0");
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            if (attributeType.IsAssignableFrom(hideModuleNameAttributeType == null ? (hideModuleNameAttributeType = Type.GetType("Microsoft.VisualBasic.HideModuleNameAttribute", true)) : hideModuleNameAttributeType))
            {
                if (!inherit)
                {
                    result[1] =  new HideModuleNameAttribute();
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            if (attributeType.IsAssignableFrom(compilerGeneratedAttributeType == null ? (compilerGeneratedAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : compilerGeneratedAttributeType))
            {
                if (!inherit)
                {
                    result[2] =  new CompilerGeneratedAttribute();
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            if (attributeType.IsAssignableFrom(debuggerNonUserCodeAttributeType == null ? (debuggerNonUserCodeAttributeType = Type.GetType("System.Diagnostics.DebuggerNonUserCodeAttribute", true)) : debuggerNonUserCodeAttributeType))
            {
                if (!inherit)
                {
                    result[3] =  new DebuggerNonUserCodeAttribute();
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            if (attributeType.IsAssignableFrom(standardModuleAttributeType == null ? (standardModuleAttributeType = Type.GetType("Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute", true)) : standardModuleAttributeType))
            {
                if (!inherit)
                {
                    result[4] =  new StandardModuleAttribute();
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            return result;
        }

        public void createTypeData()
        {
            // Registers the full type name, the simple assembly name and a flags value. It also
            // passes the name typeCustomAttribs, which matches the attribute method above.
            addTypeData(
                "cyreLix.My.Resources.Resources",
                "cyreLix",
                256,
                "typeCustomAttribs",
                null,
                null);

            // Records System.Object as the base, in line with the Java superclass system.Object.
            addBaseType("System.Object");
        }

        public Object[] propAttr_5(Type attributeType, boolean inherit)
        {
            // Single slot: it holds EditorBrowsableAttribute(2) when attributeType is assignable
            // from EditorBrowsableAttribute and inherit is false, a boxed true when inherit is
            // true, and null otherwise. createPropertyData attaches this method to the
            // ResourceManager property.
            Object[] result = new Object[1];

            if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType))
            {
                if (!inherit)
                {
                    result[0] =  new EditorBrowsableAttribute(2);
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            return result;
        }

        public void createPropertyData()
        {
            // The setter slot is null, so ResourceManager is published as read-only. The last
            // argument names the attribute method for this property.
            addPropertyData("ResourceManager", "System.Resources.ResourceManager", 0, "get_ResourceManager", null, null, "propAttr_5");
            // Culture gets both a getter and a setter. Its attribute method, propAttr_6, returns
            // the same single EditorBrowsableAttribute as propAttr_5.
            addPropertyData("Culture", "System.Globalization.CultureInfo", 0, "get_Culture", "set_Culture", null, "propAttr_6");
        }

        public Object[] propAttr_6(Type attributeType, boolean inherit)
        {
            Object[] result = new Object[1];

            // Shares the editorBrowsableAttributeType cache with propAttr_5, so whichever method
            // runs first performs the lookup.
            if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType))
            {
                if (!inherit)
                {
                    result[0] =  new EditorBrowsableAttribute(2);
                }
                else if (attributeType != null)
                {
                    result[0] = Boxer.Box(true);
                }
            }

            return result;
        }

        public void createFieldData()
        {
            // Both static fields are registered under their own names, with their .NET type names
            // and the same flags value.
            addFieldData("resourceMan", "resourceMan", "System.Resources.ResourceManager", 17, null);
            addFieldData("resourceCulture", "resourceCulture", "System.Globalization.CultureInfo", 17, null);
        }

        protected String[] GetNonPrivateMethodsNames()
        {
            // Lists the three public accessors; _access$000 and _GetType are not included.
            return new String[] {
                    "get_ResourceManager", "get_Culture", "set_Culture"};
        }

        protected MethodData[] createMethodData(String methodName)
        {
            // The literals are lowercase and equals is case-sensitive, so only a lowercased name
            // such as get_culture matches this branch.
            if (methodName.equals("get_culture"))
            {
                GenericParameterType[] types = null;
                // Each branch returns a one-element array. For the getters, the single
                // ParameterInfo carries the property type without a name, and the final argument
                // differs per accessor: 1 here, then 0 and 2 below.
                MethodData[] mc = new MethodData[]{
                    CreateMethodData(
                        "get_Culture",
                        "get_Culture",
                        2067,
                        0,
                        null,
                        null,
                        "",
                        new ParameterInfo[] {
                            createParameterInfo(
                                null,
                                "System.Globalization.CultureInfo",
                                0,
                                0,
                                types)
                        },
                        types,
                        0,
                        0,
                        1)
                };

                return mc;
            }
            else if (methodName.equals("get_resourcemanager"))
            {
                GenericParameterType[] types = null;
                MethodData[] mc = new MethodData[]{
                    CreateMethodData(
                        "get_ResourceManager",
                        "get_ResourceManager",
                        2067,
                        0,
                        null,
                        null,
                        "",
                        new ParameterInfo[] {
                            createParameterInfo(
                                null,
                                "System.Resources.ResourceManager",
                                0,
                                0,
                                types)
                        },
                        types,
                        0,
                        0,
                        0)
                };

                return mc;
            }
            else if (methodName.equals("set_culture"))
            {
                GenericParameterType[] types = null;
                // Here the first ParameterInfo slot is null, and the second describes the Value
                // parameter of type CultureInfo.
                MethodData[] mc = new MethodData[]{
                    CreateMethodData(
                        "set_Culture",
                        "set_Culture",
                        2067,
                        0,
                        null,
                        null,
                        "",
                        new ParameterInfo[] {
                            null,
                            createParameterInfo(
                                "Value",
                                "System.Globalization.CultureInfo",
                                1,
                                0,
                                types)
                        },
                        types,
                        0,
                        0,
                        2)
                };

                return mc;
            }

            // Reached for any name not matched above, including mixed-case spellings such as
            // get_Culture.
            return null;
        }
    }
}
