/*
 * Declares the application settings class with one shared, synchronized default instance that
 * get_Default returns. A nested TypeInfo singleton registers for the runtime type layer: the type
 * and its base, the Default property backed by get_Default, the defaultInstance field, and the
 * attributes that typeCustomAttribs builds. Serialization writes default fields and then raises
 * FormatterServices' end-of-serialization event, and _GetType returns the descriptor only for this
 * exact class.
 */
package cyreLix.My;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.Configuration.ApplicationSettingsBase;
import system.Configuration.SettingsBase;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.CompilerGeneratedAttribute;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public final class Settings extends ApplicationSettingsBase implements Cloneable, ITypeableImplementable
{
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

	    public Type _GetType() throws ClassNotFoundException
    {
        // Type info is only supplied for this exact class, not for subclasses
        return (((thisClass == null) ? (thisClass = Class.forName("cyreLix.My.Settings")) : thisClass) != this.getClass()) ? null : __Attrib._INSTANCE;
    }

    public Settings()
    {
        super();
    }

    /**
     * Built once during class initialization and wrapped by SettingsBase.Synchronized. The cast
     * back to Settings throws ClassCastException if that call ever returns a different type, which
     * would make class initialization fail.
     */
    private static Settings defaultInstance = (Settings) (SettingsBase.Synchronized(new Settings()));

    /**
     * Returns the one instance created at class load; no Settings is constructed per call.
     */
    public static Settings get_Default()
    {
        return defaultInstance;
    }

	private void writeObject(ObjectOutputStream out) {
		try {
			out.defaultWriteObject();
			// Ordering matters: default fields first, then the event; any throwable escapes
			// unchanged via rethrow.
			FormatterServices.EndSerializationEvent(this, out, (thisClass == null) ? (thisClass = Class
					.forName("cyreLix.My.Settings")) : thisClass);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

    public Settings(ITypeable typeable)
    {
        super(typeable);
    }

	// Rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();

		public static final long versionSignature = 1355918497L;

		@Override
		public void createTypeData()
		{
			// Names typeCustomAttribs as the attribute supplier for this type.
			addTypeData("cyreLix.My.Settings", "cyreLix", 1048832, "typeCustomAttribs", null, null);
			addBaseType("System.Configuration.ApplicationSettingsBase");
		}

		@Override
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null}, null);
		}

		@Override
		public void createPropertyData()
		{
			// Binds the Default property to the getter name get_Default, the same name listed in
			// GetNonPrivateMethodsNames.
			addPropertyData("Default", "cyreLix.My.Settings", 0, "get_Default", null, null, null);
		}

		@Override
		public void createFieldData()
		{
			// Exposes the static defaultInstance field under its own name and type.
			addFieldData("defaultInstance", "defaultInstance", "cyreLix.My.Settings", 17, null);
		}

		@Override
		protected String[] GetNonPrivateMethodsNames()
		{
			// get_Default is the only method reported as non-private.
			return new String[]{"get_Default"};
		}

		@Override
		protected MethodData[] createMethodData(String name)
		{
			if (name.equals("get_default"))
			{
				GenericParameterType[] types = null;
				// The single ParameterInfo, unnamed and typed cyreLix.My.Settings at position 0,
				// matches the getter's return type; the getter has no real parameters and no
				// generic types.
				return new MethodData[]{CreateMethodData("get_Default", "get_Default", 2070, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "cyreLix.My.Settings", 0, 0, types) }, types, 0, 0, 0)};
			}
			return null;
		}

		private static Type typeCompilerGeneratedAttribute;
		private static Type typeGeneratedCodeAttribute;

		/**
		 * With inherit false, slot 0 gets a CompilerGeneratedAttribute and slot 1 a
		 * GeneratedCodeAttribute naming the settings generator, each only when type is assignable
		 * from the attribute type. With inherit true, only slot 0 can be set, to a boxed true.
		 */
		public Object[] typeCustomAttribs(Type type, boolean inherit)
		{
			Object[] attrs = new Object[2];
			// Resolved once by name, with the throw flag set, and cached statically.
			Type attrType = (typeCompilerGeneratedAttribute == null) ? (typeCompilerGeneratedAttribute = Type.GetType("System.Runtime.CompilerServices.CompilerGeneratedAttribute", true)) : typeCompilerGeneratedAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[0] = new CompilerGeneratedAttribute();
				}
				else if (type != null)
				{
					attrs[0] = Boxer.Box(true);
				}
			}
			attrType = (typeGeneratedCodeAttribute == null) ? (typeGeneratedCodeAttribute = Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true)) : typeGeneratedCodeAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[1] = new GeneratedCodeAttribute("Microsoft.VisualStudio.Editors.SettingsDesigner.SettingsSingleFileGenerator", "8.0.0.0");
				}
				else if (type != null)
				{
					attrs[0] = Boxer.Box(true);
				}
			}
			return attrs;
		}
	}

}
