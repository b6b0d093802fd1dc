/*
 * Declares a Computer subclass that adds no behaviour and pairs it with a nested TypeInfo
 * singleton that describes it, its constructor and its attributes to the runtime type layer.
 * _GetType returns that singleton only for instances whose class is exactly MyComputer, and null
 * for subclasses. writeObject writes the default fields first and then raises the
 * end-of-serialization event. Attribute lists come from two methods, typeCustomAttribs for the
 * type and constrAttr_1 for the constructor, and the two share one cached EditorBrowsableAttribute
 * type.
 */
package cyreLix.My;

import Microsoft.VisualBasic.Devices.Computer;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.ComponentModel.EditorBrowsableAttribute;
import system.Diagnostics.DebuggerHiddenAttribute;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class MyComputer extends Computer implements Cloneable, ITypeableImplementable
{
    /**
     * Filled by Class.forName on first need and reused by both _GetType and writeObject.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    @Override
    public Type _GetType() throws ClassNotFoundException
    {
        // Type info is only supplied for this exact class, not for subclasses
        return (((thisClass == null) ? (thisClass = Class.forName("cyreLix.My.MyComputer")) : thisClass) != this.getClass()) ? null : __Attrib._INSTANCE;
    }

    public MyComputer()
    {
        super();
    }

	private void writeObject(ObjectOutputStream out) {
		try {
			out.defaultWriteObject();
			// Must follow defaultWriteObject; failures are rethrown as-is through rethrow, without
			// wrapping.
			FormatterServices.EndSerializationEvent(this, out, (thisClass == null) ? (thisClass = Class
					.forName("cyreLix.My.MyComputer")) : thisClass);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

    public MyComputer(ITypeable typeable)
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
			addTypeData("cyreLix.My.MyComputer", "cyreLix", 0, "typeCustomAttribs", null, null);
			addBaseType("Microsoft.VisualBasic.Devices.Computer");
		}

		@Override
		public void createConstructorData()
		{
			// Unlike the type-level entry, this names constrAttr_1 as the source of the
			// constructor's attributes.
			addConstructorData(".ctor", 6150, 0, "constrAttr_1", null, new ParameterInfo[]{null}, null);
		}

		private static Type typeGeneratedCodeAttribute;
		/**
		 * Shared by typeCustomAttribs and constrAttr_1, so whichever runs first performs the
		 * single lookup.
		 */
		private static Type typeEditorBrowsableAttribute;

		/**
		 * With inherit false, slot 0 holds a GeneratedCodeAttribute and slot 1 an
		 * EditorBrowsableAttribute, each only if type is assignable from that attribute type. With
		 * inherit true, only slot 0 can be set, to a boxed true.
		 */
		public Object[] typeCustomAttribs(Type type, boolean inherit)
		{
			Object[] attrs = new Object[2];
			Type attrType = (typeGeneratedCodeAttribute == null) ? (typeGeneratedCodeAttribute = Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true)) : typeGeneratedCodeAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[0] = new GeneratedCodeAttribute("MyTemplate", "8.0.0.0");
				}
				else if (type != null)
				{
					attrs[0] = Boxer.Box(true);
				}
			}
			attrType = (typeEditorBrowsableAttribute == null) ? (typeEditorBrowsableAttribute = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : typeEditorBrowsableAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[1] = new EditorBrowsableAttribute(1);
				}
				else if (type != null)
				{
					attrs[0] = Boxer.Box(true);
				}
			}
			return attrs;
		}

		/**
		 * Used only by constrAttr_1.
		 */
		private static Type typeDebuggerHiddenAttribute;

		/**
		 * Same two-slot scheme as typeCustomAttribs, but for the constructor: slot 0 holds
		 * DebuggerHiddenAttribute and slot 1 EditorBrowsableAttribute when inherit is false.
		 * Passing typeof(object) as type matches both.
		 */
		public Object[] constrAttr_1(Type type, boolean inherit)
		{
			Object[] attrs = new Object[2];
			Type attrType = (typeDebuggerHiddenAttribute == null) ? (typeDebuggerHiddenAttribute = Type.GetType("System.Diagnostics.DebuggerHiddenAttribute", true)) : typeDebuggerHiddenAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[0] = new DebuggerHiddenAttribute();
				}
				else if (type != null)
				{
					attrs[0] = Boxer.Box(true);
				}
			}
			attrType = (typeEditorBrowsableAttribute == null) ? (typeEditorBrowsableAttribute = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : typeEditorBrowsableAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[1] = new EditorBrowsableAttribute(1);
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
