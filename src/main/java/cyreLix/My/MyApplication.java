/*
 * Declares an application class that adds no behaviour of its own to ApplicationBase and pairs it
 * with a nested TypeInfo singleton that describes the class for the runtime type layer. _GetType
 * hands out that singleton only when the object's runtime class is exactly this one. Java
 * serialization writes the default fields and then raises FormatterServices' end-of-serialization
 * event. typeCustomAttribs builds the attribute array on request.
 */
package cyreLix.My;

import Microsoft.VisualBasic.ApplicationServices.ApplicationBase;

import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.ComponentModel.EditorBrowsableAttribute;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class MyApplication extends ApplicationBase implements Cloneable, ITypeableImplementable
{
    /**
     * Resolved lazily by Class.forName on first use in _GetType or writeObject and reused
     * afterwards; the check-then-assign is unsynchronized, but racing threads all store the same
     * Class object.
     */
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    @Override
    public Type _GetType() throws ClassNotFoundException
    {
        // Type info is only supplied for this exact class, not for subclasses
        return (((thisClass == null) ? (thisClass = Class.forName("cyreLix.My.MyApplication")) : thisClass) != this.getClass()) ? null : __Attrib._INSTANCE;
    }

    public MyApplication()
    {
        super();
    }

	private void writeObject(ObjectOutputStream out) {
		try {
			out.defaultWriteObject();
			// Runs only after defaultWriteObject, so the event follows the written fields; any
			// throwable, checked or not, leaves unwrapped through rethrow.
			FormatterServices.EndSerializationEvent(this, out, (thisClass == null) ? (thisClass = Class
					.forName("cyreLix.My.MyApplication")) : thisClass);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

    public MyApplication(ITypeable typeable)
    {
        super(typeable);
    }

	// Rethrows any throwable without having to declare it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased at runtime, so the original throwable propagates unchanged; the
		// RuntimeException return type only lets callers write throw rethrow(t).
		throw (T) thrown;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();

		public static final long versionSignature = 1355918497L;

		@Override
		public void createTypeData()
		{
			// The fourth argument names typeCustomAttribs below as the supplier of this type's
			// custom attributes.
			addTypeData("cyreLix.My.MyApplication", "cyreLix", 0, "typeCustomAttribs", null, null);
			addBaseType("Microsoft.VisualBasic.ApplicationServices.ApplicationBase");
		}

		@Override
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null}, null);
		}

		private static Type typeEditorBrowsableAttribute;
		private static Type typeGeneratedCodeAttribute;

		/**
		 * Returns a two-slot array. With inherit false, slot 0 gets an EditorBrowsableAttribute
		 * and slot 1 a GeneratedCodeAttribute, each only when type is assignable from that
		 * attribute type. With inherit true, only slot 0 is ever set, to a boxed true. Unmatched
		 * slots stay null.
		 */
		public Object[] typeCustomAttribs(Type type, boolean inherit)
		{
			Object[] attrs = new Object[2];
			// Looked up once by name with the throw flag set, then cached in the static field for
			// later calls.
			Type attrType = (typeEditorBrowsableAttribute == null) ? (typeEditorBrowsableAttribute = Type.GetType("System.ComponentModel.EditorBrowsableAttribute", true)) : typeEditorBrowsableAttribute;
			if (type.IsAssignableFrom(attrType))
			{
				if (!inherit)
				{
					attrs[0] = new EditorBrowsableAttribute(1);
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
					attrs[1] = new GeneratedCodeAttribute("MyTemplate", "8.0.0.0");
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
