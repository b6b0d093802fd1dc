/*
 * Expands report tokens in text: each @Constant.NAME~ becomes an application-wide value and
 * @Function.AppPhysicalPath~ becomes the web application's folder. Both lookups read
 * HttpContext.get_Current(), so a current context must be set before either method is called.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.Conversions;

import clr.System.StringStaticWrapper;
import clr.compiler.ITypeableImplementable;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import system.Type;
import system.Web.HttpContext;

public class rdState extends system.Object implements Cloneable, ITypeableImplementable
{
	private static Class thisClass;
	public Type _GetType() throws ClassNotFoundException
	{
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.rdState")))
			!= getClass() ? null : __Attrib._INSTANCE;
	}

	public rdState()
	{
		super();
	}

	// the web application's folder, without a trailing separator
	public static String sGetPhysicalPath()
	{
		String sPath = HttpContext.get_Current().get_Request().get_PhysicalApplicationPath();
		// Only one trailing separator is removed, so "/srv/app/" becomes "/srv/app".
		if (StringStaticWrapper.EndsWith(sPath, GetSlash()))
		{
			sPath = StringStaticWrapper.Substring(sPath, 0, OverflowArithmetics.sub(StringStaticWrapper.get_Length(sPath), 1));
		}
		return sPath;
	}

	public static String GetSlash()
	{
		// The separator of the platform the JVM runs on, which decides what the check above
		// strips.
		return Conversions.ToString(java.io.File.separatorChar);
	}

	// @Constant.NAME~ becomes the application constant NAME ("" when unset), @Function.AppPhysicalPath~ the web application's folder;
	// no caller here sets the options for the other kinds of token
	public String sReplaceTokens(String sText, boolean bOption1, Object oOption2, String sOption3, boolean bOption4, Object oOption5, boolean bOption6, boolean bOption7, Object oOption8)
	{
		int nStart = StringStaticWrapper.IndexOf(sText, "@Constant.");
		int nEnd;
		// The loop ends once no marker is left or a marker has no ~ after it, and such a marker
		// stays in the text as it is.
		while (nStart != -1 && (nEnd = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(sText, "~", nStart)) != -1)
		{
			String sName = StringStaticWrapper.Substring(sText, OverflowArithmetics.add(nStart, 10), OverflowArithmetics.sub(nEnd, OverflowArithmetics.add(nStart, 10)));
			Object oValue = HttpContext.get_Current().get_Application().get_Item(StringStaticWrapper.Concat("rdConstant-", sName));
			String sValue = oValue == null ? "" : Conversions.ToString(oValue);
			sText = StringStaticWrapper.Concat(StringStaticWrapper.Substring(sText, 0, nStart), sValue, StringStaticWrapper.Substring(sText, OverflowArithmetics.add(nEnd, 1)));
			// The search resumes after the inserted value, so a value that itself holds @Constant.
			// is not expanded again; with X = "1" the text "a1b" is searched from 2.
			nStart = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(sText, "@Constant.", OverflowArithmetics.add(nStart, StringStaticWrapper.get_Length(sValue)));
		}
		if (StringStaticWrapper.Contains(sText, "@Function.AppPhysicalPath~"))
		{
			sText = StringStaticWrapper.Replace(sText, "@Function.AppPhysicalPath~", sGetPhysicalPath());
		}
		return sText;
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();
		public void createTypeData()
		{
			addTypeData("cyreLix.rdState", "cyreLix", 1, null, null, null);
			addBaseType("System.Object");
		}
	}
}
