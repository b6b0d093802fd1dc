/*
 * Collects debug messages as plain text lines in one list per instance, kept in the order they
 * arrive, and reports its type descriptor through the nested __Attrib singleton.
 */
package cyreLix;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeableImplementable;
import clr.compiler.TypeInfo;

import system.Collections.ArrayList;
import system.Type;

public class rdDebug extends system.Object implements Cloneable, ITypeableImplementable
{
	private static Class thisClass;
	/**
	 * Each instance has its own list, and get_Messages hands out this same list, so callers also
	 * see messages added later.
	 */
	private ArrayList aMessages = new ArrayList();
	public Type _GetType() throws ClassNotFoundException
	{
		// The class object is looked up once and cached; an instance of a subclass gets null
		// instead of the descriptor.
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.rdDebug")))
			!= getClass() ? null : __Attrib._INSTANCE;
	}

	public rdDebug()
	{
		super();
	}

	// keeps "source: title: message", in order; no caller here passes the other arguments
	public void AddDebugMessage(String sSource, String sTitle, String sMessage, Object oOption1, Object oOption2, boolean bOption3)
	{
		aMessages.Add(StringStaticWrapper.Concat(new String[] {sSource, ": ", sTitle, ": ", sMessage}));
	}

	public final ArrayList get_Messages()
	{
		return aMessages;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();
		public void createTypeData()
		{
			addTypeData("cyreLix.rdDebug", "cyreLix", 1, null, null, null);
			addBaseType("System.Object");
		}
	}
}
