/*
 * Compares two objects by their Int32 value through the IComparer interface, and carries a nested
 * TypeInfo singleton that registers the class, its IComparer interface and the Compare method for
 * the runtime type layer. Compare converts both arguments before comparing. _GetType returns the
 * descriptor only for this exact class. Java serialization writes default fields and then raises
 * FormatterServices' end-of-serialization event.
 */
package cyreLix;

import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.Collections.IComparer;
import system.Convert;
import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class rdUtilIntComparer extends system.Object implements Cloneable, ITypeableImplementable, IComparer
{
    private static Class thisClass;
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    @Override
    public Type _GetType() throws ClassNotFoundException
    {
        // Type info is only supplied for this exact class, not for subclasses
        return (((thisClass == null) ? (thisClass = Class.forName("cyreLix.rdUtilIntComparer")) : thisClass) != this.getClass()) ? null : __Attrib._INSTANCE;
    }

    public rdUtilIntComparer()
    {
        super();
    }

    /**
     * Returns only 1, 0 or -1, built from comparisons rather than subtraction, so extreme values
     * cannot overflow. For example, boxed 7 and 3 give 1, 2 and 2 give 0, and 1 and 5 give -1.
     * Exceptions from Convert.ToInt32 propagate to the caller.
     */
    public int Compare(Object x, Object y)
    {
        int xInt = 0;
        int yInt = 0;

        // Each argument passes through RuntimeHelpers.GetObjectValue before conversion; the zero
        // initial values above are always overwritten here.
        xInt = Convert.ToInt32(RuntimeHelpers.GetObjectValue(x));
        yInt = Convert.ToInt32(RuntimeHelpers.GetObjectValue(y));

        // The greater-than test comes first, so the equality check below only separates 0 from -1.
        if (xInt > yInt)
        {
            return 1;
        }
        else
        {
            return xInt == yInt ? 0 : -1;
        }
    }

	private void writeObject(ObjectOutputStream out) {
		try {
			out.defaultWriteObject();
			// Runs after defaultWriteObject; errors propagate unchanged through rethrow.
			FormatterServices.EndSerializationEvent(this, out, (thisClass == null) ? (thisClass = Class
					.forName("cyreLix.rdUtilIntComparer")) : thisClass);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

    public rdUtilIntComparer(ITypeable typeable)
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
			// Passes null where the other classes give an attribute-method name, so no custom
			// attributes are registered for this type.
			addTypeData("cyreLix.rdUtilIntComparer", "cyreLix", 1, null, null, null);
			addBaseType("System.Object");
			// Declares IComparer, matching the implements clause above.
			addInterfaces(new String[]{"System.Collections.IComparer"});
		}

		@Override
		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[]{null}, null);
		}

		@Override
		protected String[] GetNonPrivateMethodsNames()
		{
			// Compare is the only method reported as non-private.
			return new String[]{"Compare"};
		}

		@Override
		protected MethodData[] createMethodData(String name)
		{
			if (name.equals("compare"))
			{
				GenericParameterType[] types = null;
				// The first entry, unnamed and typed System.Int32 at position 0, matches Compare's
				// return type; x and y follow at positions 1 and 2, both typed System.Object.
				return new MethodData[]{CreateMethodData("Compare", "Compare", 870, 0, null, null, "", new ParameterInfo[]{ createParameterInfo(null, "System.Int32", 0, 0, types), createParameterInfo("x", "System.Object", 1, 0, types), createParameterInfo("y", "System.Object", 2, 0, types) }, types, 0, 0, 0)};
			}
			return null;
		}
	}

}
