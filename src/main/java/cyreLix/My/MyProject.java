/*
 * Exposes four lazily created shared objects (a computer, an application, a user and a
 * web-services holder) through static getters, each backed by its own ThreadSafeObjectProvider_1
 * field. A getter asks its provider for the instance. The provider reads the value held in its
 * context slot; when that slot is empty, it builds a T through a cached generic
 * Activator.CreateInstance method and stores it, so later calls see the same object. Each type
 * also carries a nested __Attrib singleton that describes it to the reflection layer: type,
 * constructor, property, field and method entries, plus attribute factories that are looked up by
 * method-name strings. The serialization hooks write the default fields, then signal the end of
 * serialization, and rethrow any failure unchecked.
 */
package cyreLix.My;

import Microsoft.VisualBasic.ApplicationServices.User;
import Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute;
import Microsoft.VisualBasic.HideModuleNameAttribute;
import Microsoft.VisualBasic.MyGroupCollectionAttribute;
import Microsoft.VisualBasic.MyServices.Internal.ContextValue_1;

import clr.compiler.Boxer;
import clr.compiler.GenericHelper;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Activator;
import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.ComponentModel.Design.HelpKeywordAttribute;
import system.ComponentModel.EditorBrowsableAttribute;
import system.Diagnostics.DebuggerHiddenAttribute;
import system.GenericInstanceType;
import system.GenericParameterType;
import system.GenericTypeDefinition;
import system.Nullable_1;
import system.ObjectRefWrapper;
import system.Reflection.MethodInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

/**
 * Every field of this class is static. Its reflection description lives in the nested __Attrib
 * singleton, and instances are made only through the ITypeable constructor at the end.
 */
public final class MyProject extends system.Object implements Cloneable, ITypeableImplementable {
    /**
     * Caches the Class object used by the exact-type check in _GetType and by writeObject. It is
     * filled by Class.forName on first use and reused afterwards.
     */
    private static Class myProjectClass;

    // Type info is only reported for exact instances of this class, not for subclasses
    public Type _GetType() throws ClassNotFoundException {
        // The name lookup runs only while the cache is null. A failed lookup surfaces as the
        // ClassNotFoundException this method declares, not as a wrapped error.
        return (myProjectClass == null ? (myProjectClass = Class.forName("cyreLix.My.MyProject")) : myProjectClass) == getClass() ? __Attrib._INSTANCE : null;
    }

    /**
     * Static initializers run in textual order when MyProject is initialized, so this provider
     * exists before any getter is called. The closed type comes from the name string, resolved
     * with index 0 against this class's type info, and its type argument must stay MyComputer for
     * the cast in get_Computer to succeed.
     */
    private static ThreadSafeObjectProvider_1 m_ComputerObjectProvider = new ThreadSafeObjectProvider_1(GenericHelper.GetResolvableType("cyreLix.My.MyProject+ThreadSafeObjectProvider`1[cyreLix.My.MyComputer]", __Attrib._INSTANCE, 0));

    public static MyComputer get_Computer() {
        // The first call where the provider's context slot is empty creates a MyComputer; later
        // calls return the stored object. If the provider's type argument changed, this cast would
        // throw ClassCastException.
        return (MyComputer)m_ComputerObjectProvider.get_GetInstance();
    }

    /**
     * Provider over MyApplication, resolved with index 1; it must agree with the cast in
     * get_Application.
     */
    private static ThreadSafeObjectProvider_1 m_AppObjectProvider = new ThreadSafeObjectProvider_1(GenericHelper.GetResolvableType("cyreLix.My.MyProject+ThreadSafeObjectProvider`1[cyreLix.My.MyApplication]", __Attrib._INSTANCE, 1));

    public static MyApplication get_Application() {
        // Delegates to the provider, which creates the MyApplication on first use and returns the
        // stored one afterwards.
        return (MyApplication)m_AppObjectProvider.get_GetInstance();
    }

    /**
     * Provider over the library's User type, resolved with index 2; the cast in get_User depends
     * on this type argument.
     */
    private static ThreadSafeObjectProvider_1 m_UserObjectProvider = new ThreadSafeObjectProvider_1(GenericHelper.GetResolvableType("cyreLix.My.MyProject+ThreadSafeObjectProvider`1[Microsoft.VisualBasic.ApplicationServices.User]", __Attrib._INSTANCE, 2));

    public static User get_User() {
        // Returns the provider's stored User, creating it through Activator when the context slot
        // holds nothing yet.
        return (User)m_UserObjectProvider.get_GetInstance();
    }

    /**
     * Holder for web-service clients. Its attribute data names Create__Instance__ and
     * Dispose__Instance__ as the create and dispose helpers, and the holder itself is handed out
     * by m_MyWebServicesObjectProvider.
     */
    public static final class MyWebServices extends system.Object implements Cloneable, ITypeableImplementable {
        private static Class myWebServicesClass;

        // Type info is only reported for exact instances of this class, not for subclasses
        public Type _GetType() throws ClassNotFoundException {
            return (myWebServicesClass == null ? (myWebServicesClass = Class.forName("cyreLix.My.MyProject$MyWebServices")) : myWebServicesClass) == getClass() ? __Attrib._INSTANCE : null;
        }

        /**
         * Uses the same serial number as the other classes here. Changing it stops Java
         * serialization from reading instances written with the old value.
         */
        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        public MyWebServices() {
        }

        public boolean equals(Object o) {
            // The argument passes through RuntimeHelpers.GetObjectValue before equality is left to
            // the base class. hashCode also defers to the base, so the two keep their shared
            // contract.
            return super.equals(RuntimeHelpers.GetObjectValue(o));
        }

        public int hashCode() {
            return super.hashCode();
        }

        /**
         * Caches the runtime Type for this class after the first lookup.
         */
        private static Type myWebServicesType;

        public final Type GetType$LSystem_Type$$$MyWebServices$$() {
            // The true flag makes a missing type throw instead of returning null. The result is
            // then stored, so later calls skip the name lookup.
            return myWebServicesType == null ? (myWebServicesType = Type.GetType("cyreLix.My.MyProject+MyWebServices", true)) : myWebServicesType;
        }

        public String toString() {
            return super.toString();
        }

        // Returns the given instance, or a newly created T when it is null
        private static Object Create__Instance___1(Object instance, MethodInfo info) {
            // typeT and activatorType start null and are resolved from info at most once within
            // this call. T is the method's generic parameter at position 0.
            Type typeT = null;
            Type activatorType = null;
            Object value = instance;
            // When T is nullable, the value is boxed first so an empty nullable counts as null in
            // the test below. Only that test uses the boxed form; the original instance is what
            // gets returned when it is present.
            if (GenericHelper.IsNullable(typeT == null ? (typeT = GenericHelper.GetType("T", info, 0)) : typeT)) {
                value = Nullable_1.Box((Nullable_1)value, typeT == null ? (typeT = GenericHelper.GetType("T", info, 0)) : typeT);
            }
            if (value == null) {
                // The closed CreateInstance<T> method is cached in slot 0 of info. It is built
                // only on the first miss and then reused on later calls with the same info.
                MethodInfo genericInfo = GenericHelper.GetCachedGenericMethod(info, 0);
                if (genericInfo == null) {
                    genericInfo = GenericHelper.AddMethodToCache(info, GenericHelper.CreateGenericMethod("CreateInstance", new String[] {"T"}, null, activatorType == null ? (activatorType = GenericHelper.GetResolvableType("System.Activator", info, 1)) : activatorType, new Type[] {typeT == null ? (typeT = GenericHelper.GetType("T", info, 0)) : typeT}), 0);
                }
                // Example: with instance null, Activator makes and returns a fresh T; with a
                // non-null instance, the instance comes back unchanged.
                return Activator.CreateInstance_1(genericInfo);
            }
            return instance;
        }

        /**
         * Clears the caller's variable by writing T's default value through the wrapper. When
         * Create__Instance__ next sees that variable as null, it builds a new T.
         */
        private final void Dispose__Instance___1(ObjectRefWrapper /* T */instance, MethodInfo info) {
            {
                Type typeT = null;
                Object defaultValue = GenericHelper.GetDefault(typeT == null ? (typeT = GenericHelper.GetType("T", info, 0)) : typeT);
                instance.setValue(defaultValue);
            }
        }

        /**
         * Java serialization hook. It writes the default fields, then reports the end of
         * serialization for this class. Because the method declares no exceptions, any Throwable,
         * checked or not, is rethrown unchanged through sneakyThrow.
         */
        private void writeObject(ObjectOutputStream stream) {
            try {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, myWebServicesClass == null ? (myWebServicesClass = Class.forName("cyreLix.My.MyProject$MyWebServices")) : myWebServicesClass);
            }
            catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Constructor used by the runtime's type layer; it passes the ITypeable on to the base
         * class.
         */
        public MyWebServices(ITypeable typeable) {
            super(typeable);
        }

        /**
         * Reflection description of MyWebServices, shared through _INSTANCE. The runtime finds its
         * attribute factories by the method names given as strings in the data calls, so renaming
         * a factory without updating its string breaks that lookup.
         */
        public static class __Attrib extends TypeInfo implements Cloneable {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            private static Type editorBrowsableAttributeType;
            private static Type myGroupCollectionAttributeType;

            /**
             * Returns one slot per declared attribute: EditorBrowsable in slot 0 and
             * MyGroupCollection in slot 1. With consultInheritance false, a slot is filled only
             * when attributeType is that attribute's type or one of its bases, so a query for an
             * unrelated type yields an array of nulls.
             */
            public Object[] typeCustomAttribs(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(myGroupCollectionAttributeType == null ? (myGroupCollectionAttributeType = Type.GetType("Microsoft.VisualBasic.MyGroupCollectionAttribute", true)) : myGroupCollectionAttributeType)) {
                    if (!consultInheritance) {
                        // Links this holder to the SOAP client base type and to the create and
                        // dispose method names. Those names must match the strings returned by
                        // GetPrivateMethodsNames.
                        os[1] = new MyGroupCollectionAttribute("System.Web.Services.Protocols.SoapHttpClientProtocol", "Create__Instance__", "Dispose__Instance__", "");
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            public void createTypeData() {
                // Registers the type name, its namespace and its declaring type MyProject. The
                // string "typeCustomAttribs" names the factory above.
                addTypeData("cyreLix.My.MyProject+MyWebServices", "cyreLix", 261, "typeCustomAttribs", "cyreLix.My.MyProject", null);
                addBaseType("System.Object");
            }

            private static Type debuggerHiddenAttributeType;

            /**
             * Attribute factory for the parameterless constructor, referenced by name from
             * createConstructorData. EditorBrowsable goes in slot 0 and DebuggerHidden in slot 1.
             */
            public Object[] constrAttr_2(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            public void createConstructorData() {
                ParameterInfo noParameter = null;
                // Registers the constructor with a one-element parameter array holding null; its
                // attributes come from constrAttr_2.
                addConstructorData(".ctor", 6150, 0, "constrAttr_2", null, new ParameterInfo[] {noParameter}, null);
            }

            /**
             * Attribute factory for Equals, named in that method's entry. DebuggerHidden goes in
             * slot 0 and EditorBrowsable in slot 1.
             */
            public Object[] methodAttr_5(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            /**
             * Attribute factory for GetHashCode, with the same slot order as methodAttr_5.
             */
            public Object[] methodAttr_6(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            /**
             * Attribute factory for GetType. The slot order is reversed here: EditorBrowsable in
             * slot 0 and DebuggerHidden in slot 1.
             */
            public Object[] methodAttr_7(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            /**
             * Attribute factory for ToString: DebuggerHidden in slot 0 and EditorBrowsable in slot
             * 1.
             */
            public Object[] methodAttr_8(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            /**
             * Single-slot attribute factory for Create__Instance__, holding DebuggerHidden only.
             */
            public Object[] methodAttr_9(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[1];
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            /**
             * Single-slot attribute factory for Dispose__Instance__, holding DebuggerHidden only.
             */
            public Object[] methodAttr_10(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[1];
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            /**
             * Private methods exposed to reflection. createMethodData must recognise each of them
             * in lower case.
             */
            protected String[] GetPrivateMethodsNames() {
                return new String[] {"Create__Instance__", "Dispose__Instance__"};
            }

            /**
             * Public methods exposed to reflection, in the order that matches the last index
             * argument (0 to 3) of their method entries.
             */
            protected String[] GetNonPrivateMethodsNames() {
                return new String[] {"Equals", "GetHashCode", "GetType", "ToString"};
            }

            /**
             * Builds a method entry on demand from a lower-cased name: "equals" matches but
             * "Equals" does not, and an unknown name yields null. Each parameter array puts the
             * return type at position 0 and the real parameters from position 1.
             */
            protected MethodData[] createMethodData(String name) {
                if (name.equals("create__instance__")) {
                    GenericParameterType[] genPars = new GenericParameterType[] {GenericHelper.CreateGenericParameter("T", 0, null, "methodAttr_9_gp", this)};
                    MethodData[] mData = new MethodData[1];
                    // Maps the reflected name Create__Instance__ to the Java method
                    // Create__Instance___1. It declares generic parameter T and takes its
                    // attributes from methodAttr_9, with T as both the return type and the
                    // instance type.
                    mData[0] = CreateMethodData("Create__Instance__", "Create__Instance___1", 17, 0, "methodAttr_9", null, "methodAttr_9_gp", new ParameterInfo[] {createParameterInfo(null, "T", 0, 0, genPars), createParameterInfo("instance", "T", 1, 0, genPars)}, genPars, 2, 1, 4);
                    return mData;
                } else {
                    if (name.equals("dispose__instance__")) {
                        GenericParameterType[] genPars = new GenericParameterType[] {GenericHelper.CreateGenericParameter("T", 0, null, "methodAttr_10_gp", this)};
                        MethodData[] mData = new MethodData[1];
                        // The return slot is null because Dispose__Instance__ returns nothing. Its
                        // only parameter is instance of type T, which maps to the wrapper the Java
                        // method writes through.
                        mData[0] = CreateMethodData("Dispose__Instance__", "Dispose__Instance___1", 1, 0, "methodAttr_10", null, "methodAttr_10_gp", new ParameterInfo[] {null, createParameterInfo("instance", "T", 1, 32768, genPars)}, genPars, 1, 0, 5);
                        return mData;
                    } else {
                        if (name.equals("equals")) {
                            GenericParameterType[] genPars = null;
                            MethodData[] mData = new MethodData[1];
                            // Equals maps to Java equals, with a Boolean return at position 0 and
                            // parameter o at position 1.
                            mData[0] = CreateMethodData("Equals", "equals", 582, 0, "methodAttr_5", null, "", new ParameterInfo[] {createParameterInfo(null, "System.Boolean", 0, 0, genPars), createParameterInfo("o", "System.Object", 1, 0, genPars)}, genPars, 0, 0, 0);
                            return mData;
                        } else {
                            if (name.equals("gethashcode")) {
                                GenericParameterType[] genPars = null;
                                MethodData[] mData = new MethodData[1];
                                mData[0] = CreateMethodData("GetHashCode", "hashCode", 582, 0, "methodAttr_6", null, "", new ParameterInfo[] {createParameterInfo(null, "System.Int32", 0, 0, genPars)}, genPars, 0, 0, 1);
                                return mData;
                            } else {
                                if (name.equals("gettype")) {
                                    GenericParameterType[] genPars = null;
                                    MethodData[] mData = new MethodData[1];
                                    // The reflected GetType maps to the Java method that caches
                                    // the Type lookup, so reflection callers get the runtime Type
                                    // rather than a Java Class.
                                    mData[0] = CreateMethodData("GetType", "GetType$LSystem_Type$$$MyWebServices$$", 131, 0, "methodAttr_7", null, "", new ParameterInfo[] {createParameterInfo(null, "System.Type", 0, 0, genPars)}, genPars, 0, 0, 2);
                                    return mData;
                                } else {
                                    if (name.equals("tostring")) {
                                        GenericParameterType[] genPars = null;
                                        MethodData[] mData = new MethodData[1];
                                        mData[0] = CreateMethodData("ToString", "toString", 582, 0, "methodAttr_8", null, "", new ParameterInfo[] {createParameterInfo(null, "System.String", 0, 0, genPars)}, genPars, 0, 0, 3);
                                        return mData;
                                    } else {
                                        return null;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Provider for the web-services holder, resolved with index 3; get_WebServices casts its
     * result to MyWebServices.
     */
    private static ThreadSafeObjectProvider_1 m_MyWebServicesObjectProvider = new ThreadSafeObjectProvider_1(GenericHelper.GetResolvableType("cyreLix.My.MyProject+ThreadSafeObjectProvider`1[cyreLix.My.MyProject+MyWebServices]", __Attrib._INSTANCE, 3));

    public static MyWebServices get_WebServices() {
        // Returns the holder stored for the current context, creating one on first use.
        return (MyWebServices)m_MyWebServicesObjectProvider.get_GetInstance();
    }

    /**
     * Supplies one lazily created T per context slot. typeArgument is the closed generic type this
     * provider was built for, and m_Context holds the value once it has been created.
     */
    public static final class ThreadSafeObjectProvider_1 extends system.Object implements Cloneable, ITypeableImplementable {
        /**
         * The closed provider type, such as the provider over MyComputer. T is resolved from it on
         * every lookup.
         */
        protected Type typeArgument;

        public Type _GetType() {
            // Reports the closed type rather than a fixed type info, so each provider resolves its
            // own T.
            return typeArgument;
        }

        public static final long serialVersionUID = 13303790L;
        public static final long versionSignature = 1355918497L;

        /**
         * Slot holding the created instance; it starts empty, and get_GetInstance fills it.
         */
        private ContextValue_1 m_Context = null;

        public ThreadSafeObjectProvider_1(Type typeArgument) {
            super();
            this.typeArgument = typeArgument;
            // Must run after typeArgument is set, because ContextValue`1[T] is closed over that
            // argument to get the slot's type.
            m_Context = new ContextValue_1(GenericHelper.GetType("Microsoft.VisualBasic.MyServices.Internal.ContextValue`1[T]", __Attrib._INSTANCE, typeArgument, 0));
        }

        // Returns the context's instance, creating and storing a new T when there is none yet
        public final Object /* T */get_GetInstance() {
            {
                Type typeT = null;
                Type activatorType = null;
                // Reads the value stored for the current context; null means no instance has been
                // created yet.
                Object /* T */Value = m_Context.get_Value();
                Object boxedValue = Value;
                // A nullable T is boxed so that an empty nullable also triggers creation below.
                if (GenericHelper.IsNullable(typeT == null ? (typeT = GenericHelper.GetType("T", __Attrib._INSTANCE, _GetType(), 1)) : typeT)) {
                    boxedValue = Nullable_1.Box((Nullable_1)boxedValue, typeT == null ? (typeT = GenericHelper.GetType("T", __Attrib._INSTANCE, _GetType(), 1)) : typeT);
                }
                if (boxedValue == null) {
                    // CreateInstance<T> is cached in slot 0 of the real provider type, so each
                    // closed provider builds it once and reuses it afterwards.
                    MethodInfo info = GenericHelper.GetCachedGenericMethod(GenericHelper.GetRealType(__Attrib._INSTANCE, _GetType()), 0);
                    if (info == null) {
                        info = GenericHelper.AddMethodToCache(GenericHelper.GetRealType(__Attrib._INSTANCE, _GetType()), GenericHelper.CreateGenericMethod("CreateInstance", new String[] {"T"}, null, activatorType == null ? (activatorType = GenericHelper.GetResolvableType("System.Activator", __Attrib._INSTANCE, 2)) : activatorType, new Type[] {typeT == null ? (typeT = GenericHelper.GetType("T", __Attrib._INSTANCE, _GetType(), 1)) : typeT}), 0);
                    }
                    // Activator creates the new T.
                    Value = Activator.CreateInstance_1(info);
                    // Storing the value before returning it is what makes later calls reuse this
                    // instance instead of creating another.
                    m_Context.set_Value(Value);
                }
                return Value;
            }
        }

        private static Class providerClass;

        /**
         * Same serialization hook as in the other classes: default fields first, then the
         * end-of-serialization event, with any Throwable rethrown unchecked.
         */
        private void writeObject(ObjectOutputStream stream) {
            try {
                stream.defaultWriteObject();
                FormatterServices.EndSerializationEvent(this, stream, providerClass == null ? (providerClass = Class.forName("cyreLix.My.MyProject$ThreadSafeObjectProvider_1")) : providerClass);
            }
            catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Constructor used by the runtime's type layer; it hands the ITypeable to the base class
         * and records the closed type.
         */
        public ThreadSafeObjectProvider_1(ITypeable typeable, Type typeArgument) {
            super(typeable);
            this.typeArgument = typeArgument;
        }

        /**
         * Reflection description of the generic definition ThreadSafeObjectProvider`1, shared
         * through _INSTANCE.
         */
        public static class __Attrib extends GenericTypeDefinition implements Cloneable {
            public static final __Attrib _INSTANCE = new __Attrib();
            public static final long versionSignature = 1355918497L;

            private static Type editorBrowsableAttributeType;

            /**
             * Declares the single generic parameter T at position 0, which the "T" lookups in
             * get_GetInstance resolve against.
             */
            public void createGenericParamsData() {
                addGenericParamData("T", 0, null, null);
            }

            public GenericInstanceType GenerateNewInstanceType() {
                // Returns a new companion instance-type object on every call.
                return new MyProject$ThreadSafeObjectProvider_1$GenericInstanceType();
            }

            private static Type comVisibleAttributeType;

            /**
             * EditorBrowsable goes in slot 0 and ComVisible(false) in slot 1. With
             * consultInheritance false, each slot is filled only when attributeType is assignable
             * from that attribute's type.
             */
            public Object[] typeCustomAttribs(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(comVisibleAttributeType == null ? (comVisibleAttributeType = Type.GetType("System.Runtime.InteropServices.ComVisibleAttribute", true)) : comVisibleAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new ComVisibleAttribute(false);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            public void createTypeData() {
                // Registers the generic definition's name and namespace, with MyProject as its
                // declaring type.
                addTypeData("cyreLix.My.MyProject+ThreadSafeObjectProvider`1", "cyreLix", 261, "typeCustomAttribs", "cyreLix.My.MyProject", null);
                addBaseType("System.Object");
            }

            private static Type debuggerHiddenAttributeType;

            /**
             * Attribute factory for the constructor, named in createConstructorData:
             * EditorBrowsable in slot 0 and DebuggerHidden in slot 1.
             */
            public Object[] constrAttr_3(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[2];
                if (attributeType.IsAssignableFrom(editorBrowsableAttributeType == null ? (editorBrowsableAttributeType = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : editorBrowsableAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new EditorBrowsableAttribute(1);
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[1] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            public void createConstructorData() {
                ParameterInfo noParameter = null;
                // Registers the constructor with a one-element array holding null; its attributes
                // come from constrAttr_3.
                addConstructorData(".ctor", 6150, 0, "constrAttr_3", null, new ParameterInfo[] {noParameter}, null);
            }

            /**
             * Single-slot attribute factory for get_GetInstance, holding DebuggerHidden only.
             */
            public Object[] methodAttr_11(Type attributeType, boolean consultInheritance) {
                Object[] os = new Object[1];
                if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                    if (!consultInheritance) {
                        os[0] = new DebuggerHiddenAttribute();
                    } else {
                        if (attributeType != null) {
                            os[0] = Boxer.Box(true);
                        }
                    }
                }
                return os;
            }

            public void createPropertyData() {
                // Publishes GetInstance as a property of type T, read through get_GetInstance.
                addPropertyData("GetInstance", "T", 0, "get_GetInstance", null, null, null);
            }

            public void createFieldData() {
                // Describes m_Context to reflection, with its type still open over T.
                addFieldData("m_Context", "m_Context", "Microsoft.VisualBasic.MyServices.Internal.ContextValue`1[T]", 33, null);
            }

            public void createReflectionCache() {
                InitReflectionCache(3, 1);
            }

            protected String[] GetNonPrivateMethodsNames() {
                return new String[] {"get_GetInstance"};
            }

            protected MethodData[] createMethodData(String name) {
                // Only the lower-cased getter name matches; any other name yields null.
                if (name.equals("get_getinstance")) {
                    GenericParameterType[] genPars = null;
                    MethodData[] mData = new MethodData[1];
                    mData[0] = CreateMethodData("get_GetInstance", "get_GetInstance", 2051, 0, "methodAttr_11", null, "", new ParameterInfo[] {createParameterInfo(null, "T", 0, 0, genPars)}, genPars, 0, 0, 0);
                    return mData;
                } else {
                    return null;
                }
            }
        }

        /**
         * Because of erasure, the cast to T is unchecked, so the original Throwable is thrown
         * unwrapped without being declared. The RuntimeException return type lets callers write
         * "throw sneakyThrow(...)" so the compiler sees the path end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
            throw (T)exception;
        }
    }

    /**
     * Reflection description of MyProject itself. It lists the two nested types and the four
     * getters, and maps each getter to its attribute factory by name.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;

        private static Type hideModuleNameAttributeType;
        private static Type standardModuleAttributeType;
        private static Type generatedCodeAttributeType;

        /**
         * HideModuleName goes in slot 0, StandardModule in slot 1 and GeneratedCode in slot 2.
         * With consultInheritance false, a slot stays null unless attributeType is assignable from
         * that attribute's type.
         */
        public Object[] typeCustomAttribs(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[3];
            if (attributeType.IsAssignableFrom(hideModuleNameAttributeType == null ? (hideModuleNameAttributeType = Type.GetType("Microsoft.VisualBasic.HideModuleNameAttribute", true)) : hideModuleNameAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new HideModuleNameAttribute();
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            if (attributeType.IsAssignableFrom(standardModuleAttributeType == null ? (standardModuleAttributeType = Type.GetType("Microsoft.VisualBasic.CompilerServices.StandardModuleAttribute", true)) : standardModuleAttributeType)) {
                if (!consultInheritance) {
                    os[1] = new StandardModuleAttribute();
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            if (attributeType.IsAssignableFrom(generatedCodeAttributeType == null ? (generatedCodeAttributeType = Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true)) : generatedCodeAttributeType)) {
                if (!consultInheritance) {
                    // Records the tool name and version strings exactly as given.
                    os[2] = new GeneratedCodeAttribute("MyTemplate", "8.0.0.0");
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        public void createTypeData() {
            // Names both nested types so the reflection layer links MyWebServices and
            // ThreadSafeObjectProvider`1 to this declaring type.
            addTypeData("cyreLix.My.MyProject", "cyreLix", 1048832, "typeCustomAttribs", null, new String[] {"cyreLix.My.MyProject+MyWebServices", "cyreLix.My.MyProject+ThreadSafeObjectProvider`1"});
            addBaseType("System.Object");
        }

        private static Type debuggerHiddenAttributeType;

        /**
         * DebuggerHidden factory for get_Computer, named in its method entry.
         */
        public Object[] methodAttr_1(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new DebuggerHiddenAttribute();
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        /**
         * DebuggerHidden factory for get_Application.
         */
        public Object[] methodAttr_2(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new DebuggerHiddenAttribute();
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        /**
         * DebuggerHidden factory for get_User.
         */
        public Object[] methodAttr_3(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new DebuggerHiddenAttribute();
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        /**
         * DebuggerHidden factory for get_WebServices.
         */
        public Object[] methodAttr_4(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(debuggerHiddenAttributeType == null ? (debuggerHiddenAttributeType = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : debuggerHiddenAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new DebuggerHiddenAttribute();
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        private static Type helpKeywordAttributeType;

        /**
         * HelpKeyword factory for the Computer property, referenced as "propAttr_1" in
         * createPropertyData.
         */
        public Object[] propAttr_1(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(helpKeywordAttributeType == null ? (helpKeywordAttributeType = Type.GetType("System.ComponentModel.Design.HelpKeywordAttribute", true)) : helpKeywordAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new HelpKeywordAttribute("My.Computer");
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        /**
         * Each property names its getter and its attribute factory by string. The type strings
         * must agree with what each getter actually returns, or reflection reports the wrong type.
         */
        public void createPropertyData() {
            addPropertyData("Computer", "cyreLix.My.MyComputer", 0, "get_Computer", null, null, "propAttr_1");
            addPropertyData("Application", "cyreLix.My.MyApplication", 0, "get_Application", null, null, "propAttr_2");
            addPropertyData("User", "Microsoft.VisualBasic.ApplicationServices.User", 0, "get_User", null, null, "propAttr_3");
            addPropertyData("WebServices", "cyreLix.My.MyProject+MyWebServices", 0, "get_WebServices", null, null, "propAttr_4");
        }

        /**
         * HelpKeyword factory for the Application property.
         */
        public Object[] propAttr_2(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(helpKeywordAttributeType == null ? (helpKeywordAttributeType = Type.GetType("System.ComponentModel.Design.HelpKeywordAttribute", true)) : helpKeywordAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new HelpKeywordAttribute("My.Application");
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        /**
         * HelpKeyword factory for the User property.
         */
        public Object[] propAttr_3(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(helpKeywordAttributeType == null ? (helpKeywordAttributeType = Type.GetType("System.ComponentModel.Design.HelpKeywordAttribute", true)) : helpKeywordAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new HelpKeywordAttribute("My.User");
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        /**
         * HelpKeyword factory for the WebServices property.
         */
        public Object[] propAttr_4(Type attributeType, boolean consultInheritance) {
            Object[] os = new Object[1];
            if (attributeType.IsAssignableFrom(helpKeywordAttributeType == null ? (helpKeywordAttributeType = Type.GetType("System.ComponentModel.Design.HelpKeywordAttribute", true)) : helpKeywordAttributeType)) {
                if (!consultInheritance) {
                    os[0] = new HelpKeywordAttribute("My.WebServices");
                } else {
                    if (attributeType != null) {
                        os[0] = Boxer.Box(true);
                    }
                }
            }
            return os;
        }

        public void createFieldData() {
            // The type strings for the four provider fields repeat the names used in the static
            // initializers, and must change together with them.
            addFieldData("m_ComputerObjectProvider", "m_ComputerObjectProvider", "cyreLix.My.MyProject+ThreadSafeObjectProvider`1[cyreLix.My.MyComputer]", 49, null);
            addFieldData("m_AppObjectProvider", "m_AppObjectProvider", "cyreLix.My.MyProject+ThreadSafeObjectProvider`1[cyreLix.My.MyApplication]", 49, null);
            addFieldData("m_UserObjectProvider", "m_UserObjectProvider", "cyreLix.My.MyProject+ThreadSafeObjectProvider`1[Microsoft.VisualBasic.ApplicationServices.User]", 49, null);
            addFieldData("m_MyWebServicesObjectProvider", "m_MyWebServicesObjectProvider", "cyreLix.My.MyProject+ThreadSafeObjectProvider`1[cyreLix.My.MyProject+MyWebServices]", 49, null);
        }

        public void createReflectionCache() {
            InitReflectionCache(4, 0);
        }

        /**
         * Getter order here, Computer then Application, User and WebServices, matches the last
         * index argument 0 to 3 in createMethodData.
         */
        protected String[] GetNonPrivateMethodsNames() {
            return new String[] {"get_Computer", "get_Application", "get_User", "get_WebServices"};
        }

        /**
         * Lower-cased keys only; an unknown name returns null. Example: "get_application" produces
         * the entry with index 1, whose attributes come from methodAttr_2.
         */
        protected MethodData[] createMethodData(String name) {
            if (name.equals("get_application")) {
                GenericParameterType[] genPars = null;
                MethodData[] mData = new MethodData[1];
                mData[0] = CreateMethodData("get_Application", "get_Application", 2067, 0, "methodAttr_2", null, "", new ParameterInfo[] {createParameterInfo(null, "cyreLix.My.MyApplication", 0, 0, genPars)}, genPars, 0, 0, 1);
                return mData;
            } else {
                if (name.equals("get_computer")) {
                    GenericParameterType[] genPars = null;
                    MethodData[] mData = new MethodData[1];
                    mData[0] = CreateMethodData("get_Computer", "get_Computer", 2067, 0, "methodAttr_1", null, "", new ParameterInfo[] {createParameterInfo(null, "cyreLix.My.MyComputer", 0, 0, genPars)}, genPars, 0, 0, 0);
                    return mData;
                } else {
                    if (name.equals("get_user")) {
                        GenericParameterType[] genPars = null;
                        MethodData[] mData = new MethodData[1];
                        mData[0] = CreateMethodData("get_User", "get_User", 2067, 0, "methodAttr_3", null, "", new ParameterInfo[] {createParameterInfo(null, "Microsoft.VisualBasic.ApplicationServices.User", 0, 0, genPars)}, genPars, 0, 0, 2);
                        return mData;
                    } else {
                        if (name.equals("get_webservices")) {
                            GenericParameterType[] genPars = null;
                            MethodData[] mData = new MethodData[1];
                            mData[0] = CreateMethodData("get_WebServices", "get_WebServices", 2067, 0, "methodAttr_4", null, "", new ParameterInfo[] {createParameterInfo(null, "cyreLix.My.MyProject+MyWebServices", 0, 0, genPars)}, genPars, 0, 0, 3);
                            return mData;
                        } else {
                            return null;
                        }
                    }
                }
            }
        }
    }

    /**
     * Same serial number as the nested classes. Changing it stops previously serialized MyProject
     * objects from being read.
     */
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    /**
     * Writes the default fields, then signals the end of serialization for MyProject. A failed
     * class lookup or write is rethrown unchecked through sneakyThrow.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
            stream.defaultWriteObject();
            FormatterServices.EndSerializationEvent(this, stream, myProjectClass == null ? (myProjectClass = Class.forName("cyreLix.My.MyProject")) : myProjectClass);
        }
        catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Only constructor; it passes the ITypeable to the base class, which the runtime's type layer
     * uses.
     */
    public MyProject(ITypeable typeable) {
        super(typeable);
    }

    /**
     * Rethrows a checked Throwable without wrapping or declaring it, relying on erasure of the
     * cast to T.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T)exception;
    }
}
