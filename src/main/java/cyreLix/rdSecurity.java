/*
 * Provides the session-based security helpers for a web request: checking a user's rights,
 * removing secured elements from XML definitions, converting older security XML into DataLayer
 * form, and producing bracketed password hashes. The rights checks read the rights, application
 * rights and flags from the current HttpContext session, and the element removal calls
 * UserHasRight for each secured node. The instance fields carry the authenticated user's name,
 * roles and redirect URLs. The nested __Attrib class exposes type, field and method metadata for
 * reflection. ParseJavaRuntime runs an external command and extracts a value from its output.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.Information;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import system.ClrUInt8Array;
import system.Collections.ArrayList;
import system.Collections.IEnumerator;
import system.Console;
import system.Convert;
import system.IDisposable;
import system.IO.MemoryStream;
import system.ObjectRefWrapper;
import system.Reflection.ConstructorInfo;
import system.Reflection.ParameterInfo;
import system.Runtime.CompilerServices.RuntimeHelpers;
import system.Runtime.J2EE.RemotingHelper;
import system.Runtime.Serialization.FormatterServices;
import system.Security.Cryptography.CryptoStream;
import system.Security.Cryptography.CryptoStreamMode;
import system.Security.Cryptography.ICryptoTransform;
import system.Security.Cryptography.TripleDESCryptoServiceProvider;
import system.Text.UnicodeEncoding;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeList;

/**
 * Instances hold per-user security state and can be serialized; most behaviour is in static
 * methods that work on the current request's session.
 */
public class rdSecurity extends system.Object implements Cloneable, ITypeableImplementable, Serializable
{
	public boolean UserIsAuthenticated;
	public String  UserName;
	public boolean CheckSecurityEveryRequest;
	public boolean restartSession;
	/**
	 * Joined into a comma list by get_UserRolesString; the no-argument constructor starts it
	 * empty.
	 */
	public ArrayList UserRoles;
	public String  AccessDeniedUrl;
	
	public String  LogonFailureUrl;
	public String  LogonUrl;
	public String  AuthenticationSource;

	private String [] aSecureKeyRoles;
	private String [] aSecureKeyRights;
	private String  msSecureKeyFolder;
	private String  msSecureKeyFilename;
	private boolean bUseRightFromRole;


	/**
	 * Reflection metadata for rdSecurity, built through the TypeInfo add* calls and shared as a
	 * single _INSTANCE.
	 */
	public static class __Attrib
			extends clr.compiler.TypeInfo implements Cloneable
	{
		public final static __Attrib _INSTANCE = new __Attrib();

		public static final long versionSignature = 1355918497L;

		public void createTypeData()
		{
			addTypeData("cyreLix.rdSecurity", "cyreLix", 1056769, null, null, null);
			addBaseType("System.Object");
		}

		public void createConstructorData()
		{
			addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo [] { null }, null);
		}

		public void createPropertyData()
		{
			addPropertyData("UserRolesString", "System.String", 0, "get_UserRolesString", null, null, null);
		}

		public void createFieldData()
		{
			addFieldData("UserIsAuthenticated", "UserIsAuthenticated", "System.Boolean", 6, null);
			addFieldData("UserName", "UserName", "System.String", 6, null);
			addFieldData("CheckSecurityEveryRequest", "CheckSecurityEveryRequest", "System.Boolean", 6, null);
			addFieldData("restartSession", "restartSession", "System.Boolean", 6, null);
			addFieldData("UserRoles", "UserRoles", "System.Collections.ArrayList", 6, null);
			addFieldData("AccessDeniedUrl", "AccessDeniedUrl", "System.String", 6, null);
			
			addFieldData("LogonFailureUrl", "LogonFailureUrl", "System.String", 6, null);
			addFieldData("LogonUrl", "LogonUrl", "System.String", 6, null);
			addFieldData("AuthenticationSource", "AuthenticationSource", "System.String", 38, null);

			addFieldData("aSecureKeyRoles", "aSecureKeyRoles", "System.String[]", 1, null);
			addFieldData("aSecureKeyRights", "aSecureKeyRights", "System.String[]", 1, null);
			addFieldData("msSecureKeyFolder", "msSecureKeyFolder", "System.String", 1, null);
			addFieldData("msSecureKeyFilename", "msSecureKeyFilename", "System.String", 1, null);
			addFieldData("bUseRightFromRole", "bUseRightFromRole", "System.Boolean", 1, null);
			addFieldData("syncObj", "syncObj", "System.Object", 17, null);
		}

		public void createReflectionCache()
		{
			InitReflectionCache(2, 1);
		}

		/**
		 * Lists the ten callable members by their original casing; createMethodData answers for
		 * the same ten names in lower case.
		 */
		protected java.lang.String[] GetNonPrivateMethodsNames()
		{
			return new String [] { "ParseJavaRuntime", "UserHasRight", "UserHasAllRights", "get_UserRolesString", "sGetPasswordHash100", "sGetPasswordHash", "subVerifySecurityForAjax", "subConvertOldDataLayers", "subConvertToDataLayers", "subRemoveSecuredElements" };
		}

		/**
		 * Matches on a lower-cased name, so callers must lower-case the method name first, and any
		 * name not listed here gets null.
		 */
		protected clr.compiler.MethodData [] createMethodData(java.lang.String methodName)
		{
			if (methodName.equals("get_userrolesstring"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("get_UserRolesString", "get_UserRolesString", 2054, 0, null, null, "", new ParameterInfo [] { createParameterInfo(null, "System.String", 0, 0, null) }, null, 0, 0, 3) };
			}
			if (methodName.equals("parsejavaruntime"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("ParseJavaRuntime", "ParseJavaRuntime", 6, 0, null, null, "", new ParameterInfo [] { createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("cmd", "System.String[]", 1, 0, null) }, null, 0, 0, 0) };
			}
			if (methodName.equals("sgetpasswordhash"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("sGetPasswordHash", "sGetPasswordHash", 6, 0, null, null, "", new ParameterInfo [] { createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("sPassword", "System.String", 1, 0, null) }, null, 0, 0, 5) };
			}
			if (methodName.equals("sgetpasswordhash100"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("sGetPasswordHash100", "sGetPasswordHash100", 22, 0, null, null, "", new ParameterInfo [] { createParameterInfo(null, "System.String", 0, 0, null), createParameterInfo("sPassword", "System.String", 1, 0, null) }, null, 0, 0, 4) };
			}
			if (methodName.equals("subconvertolddatalayers"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("subConvertOldDataLayers", "subConvertOldDataLayers", 6, 0, null, null, "", new ParameterInfo [] { null, createParameterInfo("eleSecurity", "System.Xml.XmlElement", 1, 32768, null) }, null, 0, 0, 7) };
			}
			if (methodName.equals("subconverttodatalayers"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("subConvertToDataLayers", "subConvertToDataLayers", 6, 0, null, null, "", new ParameterInfo [] { null, createParameterInfo("eleSource", "System.Xml.XmlElement", 1, 32768, null), createParameterInfo("eleSecurity", "System.Xml.XmlElement", 2, 32768, null), createParameterInfo("sNodeType", "System.String", 3, 0, null) }, null, 0, 0, 8) };
			}
			if (methodName.equals("subremovesecuredelements"))
			{
				// The two entries describe the overloads for an XmlDocument and an XmlElement,
				// each mapped to its own Java method name.
				return new MethodData [] { TypeInfo.CreateMethodData("subRemoveSecuredElements", "subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlDocument$$$", 22, 0, null, null, "", new ParameterInfo [] { null, createParameterInfo("xmlDef", "System.Xml.XmlDocument", 1, 32768, null) }, null, 0, 0, 9), TypeInfo.CreateMethodData("subRemoveSecuredElements", "subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlElement$$$", 22, 0, null, null, "", new ParameterInfo [] { null, createParameterInfo("eleDef", "System.Xml.XmlElement", 1, 32768, null) }, null, 0, 0, 10) };
			}
			if (methodName.equals("subverifysecurityforajax"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("subVerifySecurityForAjax", "subVerifySecurityForAjax", 19, 0, null, null, "", new ParameterInfo [] { null }, null, 0, 0, 6) };
			}
			if (methodName.equals("userhasallrights"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("UserHasAllRights", "UserHasAllRights", 19, 0, null, null, "", new ParameterInfo [] { createParameterInfo(null, "System.Boolean", 0, 0, null), createParameterInfo("sRightIDs", "System.String", 1, 0, null) }, null, 0, 0, 2) };
			}
			if (methodName.equals("userhasright"))
			{
				return new MethodData [] { TypeInfo.CreateMethodData("UserHasRight", "UserHasRight", 19, 0, null, null, "", new ParameterInfo [] { createParameterInfo(null, "System.Boolean", 0, 0, null), createParameterInfo("sRightIDs", "System.String", 1, 0, null) }, null, 0, 0, 1) };
			}
			return null;
		}
	}

	public Type _GetType() throws ClassNotFoundException
	{
		// Subclasses get null, so the metadata only ever describes rdSecurity itself.
		return rdSecurity.class != this.getClass() ? null : __Attrib._INSTANCE;
	}

	/**
	 * Sets the defaults a fresh user gets: not authenticated, empty strings, security checked on
	 * every request and rights taken from roles; restartSession and the SecureKey arrays keep
	 * their Java defaults.
	 */
	public rdSecurity()
	{
		super();
		UserIsAuthenticated = false;
		UserName = "";
		CheckSecurityEveryRequest = true;
		UserRoles = new ArrayList();
		AccessDeniedUrl = "";
		
		LogonFailureUrl = "";
		LogonUrl = "";
		AuthenticationSource = "";
		
		bUseRightFromRole = true;
	}

	/**
	 * Runs cmd and returns the trimmed text after the first "Group]:" marker in its standard
	 * output, or an empty string if no marker turns up. For the line "Primary Group]: admins ",
	 * iloc points at the marker, the substring starts 7 characters later (the marker's length) and
	 * trimming gives "admins".
	 */
	public final String ParseJavaRuntime(String[] cmd)
	{
		try
		{
			String runtimeexec = null;
			InputStream stdin = null;
			InputStreamReader isr = null;
			BufferedReader br = null;
			InputStream stderr = null;
			InputStreamReader isr2 = null;
			BufferedReader br2 = null;
			String err_msg = null;
			String rawString = null;
			int iloc = 0;
			String ParseJavaRuntime;
			
			ParseJavaRuntime = "";
			runtimeexec = "";
			
			Runtime runt = Runtime.getRuntime();

			Process proc = runt.exec(cmd);

			stdin = proc.getInputStream();
			isr = new InputStreamReader(stdin);
			br = new BufferedReader(isr);

			stderr = proc.getErrorStream();
			isr2 = new InputStreamReader(stderr);
			br2 = new BufferedReader(isr2);  
			
			err_msg = ""; 
			// Only the first error line is read; any non-blank text there becomes the message of
			// the thrown exception, before standard output is looked at.
			err_msg = br2.readLine();
			if (err_msg != null && StringStaticWrapper.get_Length(StringStaticWrapper.Trim(err_msg)) > 0)
				throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(err_msg)); 
			
			rawString = ""; 
			int iTries = 0;
			// Look at no more than four output lines for the "Group]:" marker.
			do
			{
				rawString = br.readLine();
				iTries = OverflowArithmetics.add(iTries, 1);
				// Operators.CompareString treats null as equal to an empty string, so a blank line
				// and end of stream both skip the search, and readLine keeps being called until
				// the tries are used up.
				if (!(Operators.CompareString(rawString, null, false) == 0) && (iloc = StringStaticWrapper.IndexOf(rawString, "Group]:")) > -1)
				{
					runtimeexec = StringStaticWrapper.Substring(rawString, OverflowArithmetics.add(iloc, 7), OverflowArithmetics.sub(StringStaticWrapper.get_Length(rawString), OverflowArithmetics.add(iloc, 7)));
					ParseJavaRuntime = StringStaticWrapper.Trim(runtimeexec);
					break;
				}
			}
			while ((iTries <= 3));
			int ires = 0;
			// A non-zero exit code is only logged to the console; the value found so far is still
			// returned.
			ires = proc.waitFor();
			if (ires != 0)
				Console.WriteLine(StringStaticWrapper.Concat("rdSecurity Java runtime error ", Conversions.ToString$LSystem_String$$$Conversions$I$(ires), " cmd=", cmd[0]));
			return ParseJavaRuntime;
		}
		catch (Throwable thrown)
		{
			// Checked exceptions such as IOException or InterruptedException leave unwrapped
			// through rethrow.
			throw rethrow(thrown);
		}
	}
	
	/**
	 * Returns true when any comma-separated right in sRightIDs is granted. A string containing "|"
	 * is handed to UserHasAllRights, which makes "a,b|c" mean (a or b) and c.
	 */
	public static boolean UserHasRight(String sRightIDs)
	{
		int i = 0;
		// When security is switched off for the session, every right is granted.
		if (!Conversions.ToBoolean(HttpContext.get_Current().get_Session().get_Item("rdSecurityEnabled")))
			return true;
		// An empty right list means the element is unrestricted; this is also the result for an
		// empty group such as the middle of "a||b".
		if (StringStaticWrapper.get_Length(sRightIDs) == 0)
			return true;
		if (StringStaticWrapper.Contains(sRightIDs, "|"))
			return rdSecurity.UserHasAllRights(sRightIDs);
		String[] aRightIDs = StringStaticWrapper.Split(sRightIDs, new char[] { ',' });
		int lastIndex = OverflowArithmetics.sub(aRightIDs.length, 1);
		// Only spaces are trimmed, so "a, b" matches the rights "a" and "b".
		for (i = 0; i <= lastIndex; i = OverflowArithmetics.add(i, 1))
			aRightIDs[i] = StringStaticWrapper.Trim(aRightIDs[i], new char[] { ' ' });
		boolean bCheckAppRights = true;
		// App rights stay checked only when the Not of rdRightsFromRoles converts to false and
		// rdUseSecurekeyRight is false; in every other case bCheckAppRights is turned off.
		if (Conversions.ToBoolean(!Conversions.ToBoolean(Operators.NotObject(HttpContext.get_Current().get_Session().get_Item("rdRightsFromRoles"))) && !Conversions.ToBoolean(HttpContext.get_Current().get_Session().get_Item("rdUseSecurekeyRight")) ? Boxer.Box(false) : Boxer.Box(true)))
			bCheckAppRights = false;
		// The user's rights are split on commas but not trimmed, and the lookup below is an exact,
		// case-sensitive equals match.
		String[] aUserRights = StringStaticWrapper.Split(ObjectStaticWrapper.toString(HttpContext.get_Current().get_Session().get_Item("rdUserRights")), new char[] { ',' });
		for (String sRightID : aRightIDs)
		{
			if (java.util.Arrays.asList(aUserRights).indexOf(sRightID) != -1)
				return true;
			if (bCheckAppRights)
			{
				// A right that is not among the application rights is granted.
				ArrayList alAppRights =(ArrayList) HttpContext.get_Current().get_Session().get_Item("rdAppRights");
				// If the session has no rdAppRights list, this path grants nothing and the loop
				// moves on to the next right.
				if (!Information.IsNothing(alAppRights) && alAppRights.IndexOf(sRightID) == -1)
					return true;
			}
		}
		
		// Reached only when none of the listed rights matched.
		return false;
	}

	/**
	 * Each "|"-separated group must pass UserHasRight; the first failing group returns false. The
	 * groups contain no "|", so UserHasRight does not call back here.
	 */
	public static boolean UserHasAllRights(String sRightIDs)
	{
		int lastIndex = 0;
		String[] aAllRightLists = StringStaticWrapper.Split(sRightIDs, new char[] { '|' });
		lastIndex = OverflowArithmetics.sub(aAllRightLists.length, 1);
		for (int i = 0; i <= lastIndex; i = OverflowArithmetics.add(i, 1))
			if (!rdSecurity.UserHasRight(aAllRightLists[i]))
				return false;
		return true;
	}

	/**
	 * Joins UserRoles with commas and no spaces; the roles "admin" and "sales" give "admin,sales",
	 * and an empty list gives "".
	 */
	public final String get_UserRolesString()
	{
		IEnumerator enumerator = null;
		String UserRolesString;
		
		UserRolesString = "";
		try
		{
			enumerator = this.UserRoles.GetEnumerator();

			while (enumerator.MoveNext())
			{
				String sRole = Conversions.ToString(enumerator.get_Current());
				if (StringStaticWrapper.get_Length(UserRolesString) > 0)
					UserRolesString = StringStaticWrapper.Concat(UserRolesString, ",");
				
				UserRolesString = StringStaticWrapper.Concat(UserRolesString, sRole);
			}
				
			return UserRolesString;
		}
		finally
		{
			// The enumerator is disposed even when a role conversion throws.
			if (enumerator instanceof IDisposable)
			{
				((IDisposable)enumerator).Dispose();
			}
		}
	}
	
	/**
	 * Encrypts the UTF-16 password with TripleDES and returns up to 98 Base64 characters in square
	 * brackets. The computation is the same as sGetPasswordHash, so that method's 18-character
	 * body is a prefix of this one for the same password.
	 */
	public static String sGetPasswordHash100(String sPassword)
	{
	       String sGetPasswordHash100=null;
	 		ClrUInt8Array bOutput=null;      
		

		// UnicodeEncoding converts strings into unicode bytes.
		UnicodeEncoding u=null;
		u = new UnicodeEncoding();

		// The encrypted bytes are collected here.
		MemoryStream memOut = new MemoryStream(); 

		// Create our encrypter.
		TripleDESCryptoServiceProvider crypto =null;
		
		crypto = new TripleDESCryptoServiceProvider();

		// Convert the original string into an array of bytes by using the 
		// unicode encoder.
		ClrUInt8Array bValue = u.GetBytes(sPassword);

		// The key (also used as IV) is taken from the first 12 characters of password plus salt.
		ClrUInt8Array bKey = u.GetBytes(Conversions.ToCharArrayRankOne(StringStaticWrapper.Concat(sPassword, "REPLACE_WITH_SECRET_SALT")), 0, 12);

		// Twelve UTF-16 characters give the 24 bytes passed as both key and IV; the provider's
		// default CBC mode and PKCS7 padding apply.
		ICryptoTransform encrypt = crypto.CreateEncryptor( bKey, bKey );

		// Mode 1 is CryptoStreamMode.Write.
		CryptoStream encStream = RemotingHelper.IsProxyActivationEnabled(rdSecurity.cryptoStreamType ==  null ? rdSecurity.cryptoStreamType = Type.GetType("System.Security.Cryptography.CryptoStream", true) : rdSecurity.cryptoStreamType ) ? (CryptoStream)RemotingHelper.CreateTransparentProxy( ConstructorInfo.CreateConstructorInfo(".ctor(System.IO.Stream;System.Security.Cryptography.ICryptoTransform;System.Security.Cryptography.CryptoStreamMode;)",rdSecurity.cryptoStreamType ), new Object [] { memOut, encrypt, CryptoStreamMode.Box(1) }) : new CryptoStream( memOut, encrypt, 1 );

		// Write the password bytes through the encryptor.
		encStream.Write( bValue, 0, bValue.getLength() );

		// Flush the final block so the padding is written.
		encStream.FlushFinalBlock();

		// bOutput contains the encrypted bytes.
		bOutput = memOut.ToArray();
			
		// Convert the array of encrypted bytes into a Base64 string.
		sGetPasswordHash100 = Convert.ToBase64String(bOutput);
		
		// Limit the size of the hash.
		if (StringStaticWrapper.get_Length(sGetPasswordHash100) > 98)
			sGetPasswordHash100 = StringStaticWrapper.Substring(sGetPasswordHash100, 0, 98);
		// Surround the string with hash mark indicators.
		sGetPasswordHash100 = StringStaticWrapper.Concat("[", sGetPasswordHash100, "]");
	
	       // A password of n characters gives 2n bytes, padded to the next multiple of 8 with at
	       // least one pad byte. At 36 characters, 72 bytes pad to 80 and give 108 Base64
	       // characters, so passwords of 36 or more characters are cut to 98 before the brackets
	       // are added.
	       return sGetPasswordHash100;
	}
	
	/**
	 * Instance variant with the same key, IV and encryption as sGetPasswordHash100; only the
	 * length limit differs.
	 */
	public final String sGetPasswordHash(String sPassword)
	{
       String sGetPasswordHash=null;
 		ClrUInt8Array bOutput=null;      
	

		// UnicodeEncoding converts strings into unicode bytes.
		UnicodeEncoding u=null;
		u = new UnicodeEncoding();

		// The encrypted bytes are collected here.
		MemoryStream memOut = new MemoryStream(); 

		// Create our encrypter.
		TripleDESCryptoServiceProvider crypto =null;
		
		crypto = new TripleDESCryptoServiceProvider();

		// Convert the original string into an array of bytes by using the 
		// unicode encoder.
		ClrUInt8Array bValue = u.GetBytes(sPassword);

		// The key (also used as IV) is taken from the first 12 characters of password plus salt.
		ClrUInt8Array bKey = u.GetBytes(Conversions.ToCharArrayRankOne(StringStaticWrapper.Concat(sPassword, "REPLACE_WITH_SECRET_SALT")), 0, 12);

		ICryptoTransform encrypt = crypto.CreateEncryptor( bKey, bKey );

		// Mode 1 is CryptoStreamMode.Write.
		CryptoStream encStream = RemotingHelper.IsProxyActivationEnabled(rdSecurity.cryptoStreamType ==  null ? rdSecurity.cryptoStreamType = Type.GetType("System.Security.Cryptography.CryptoStream", true) : rdSecurity.cryptoStreamType ) ? (CryptoStream)RemotingHelper.CreateTransparentProxy( ConstructorInfo.CreateConstructorInfo(".ctor(System.IO.Stream;System.Security.Cryptography.ICryptoTransform;System.Security.Cryptography.CryptoStreamMode;)",rdSecurity.cryptoStreamType ), new Object [] { memOut, encrypt, CryptoStreamMode.Box(1) }) : new CryptoStream( memOut, encrypt, 1 );

		// Write the password bytes through the encryptor.
		encStream.Write( bValue, 0, bValue.getLength() );

		// Flush the final block so the padding is written.
		encStream.FlushFinalBlock();

		// bOutput contains the encrypted bytes.
		bOutput = memOut.ToArray();
			
		// Convert the array of encrypted bytes into a Base64 string.
		sGetPasswordHash = Convert.ToBase64String(bOutput);
		
		// Limit the size of the hash.
		if (StringStaticWrapper.get_Length(sGetPasswordHash) > 18)
			sGetPasswordHash = StringStaticWrapper.Substring(sGetPasswordHash, 0, 18);
		// Surround the string with hash mark indicators.
		sGetPasswordHash = StringStaticWrapper.Concat("[", sGetPasswordHash, "]");
	
		// Passwords of 0 to 3 characters give one 8-byte block and 12 Base64 characters, which are
		// kept whole. A 4-character password gives 8 bytes, padded to 16 and encoded as 24
		// characters, so it is cut to 18, and the result is 20 characters long.
		return sGetPasswordHash;
       }
	
	/**
	 * Filled on first use by either hash method and then reused to decide whether CryptoStream is
	 * built through a remoting proxy.
	 */
	private static Type cryptoStreamType;


	/**
	 * Set once in the static initializer to a plain object.
	 */
	private static Object syncObj;
	
	/**
	 * For Ajax requests whose session holds no rdSecurity object, replies with an XML command
	 * asking the client to refresh the page, then ends the response so nothing else is written.
	 */
	public static void subVerifySecurityForAjax()
	{
		String sHtml = null;
		
		if (Information.IsNothing(HttpContext.get_Current().get_Session().get_Item("rdSecurity")))
		{
			sHtml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
			sHtml = StringStaticWrapper.Concat(sHtml, "<DIV rdAjaxCommand=\"RequestRefreshPage\" />");
			HttpContext.get_Current().get_Response().set_ContentType("text/xml; charset=utf-8");
			HttpContext.get_Current().get_Response().Write(sHtml);
			HttpContext.get_Current().get_Response().End();
		}
	}
	
	/**
	 * Rewrites old-style security entries that carry a Type attribute into the DataLayer form,
	 * then removes the originals. eleSourceRef is one shared wrapper that is reset for each node
	 * and handed by reference to subConvertToDataLayers.
	 */
	public final void subConvertOldDataLayers(ObjectRefWrapper eleSecurity)
	{
		ObjectRefWrapper eleSourceRef = Boxer.Box(null);
		IEnumerator enumerator = null;
		IEnumerator enumerator1 = null;
		
		XmlNodeList nlRoles = ((XmlElement)eleSecurity.getValue()).SelectNodes("UserRoles");

		try
		{
			enumerator = nlRoles.GetEnumerator();
			while (enumerator.MoveNext())
			{
				eleSourceRef.setValue((XmlElement)enumerator.get_Current());
				// Only typed role sources other than "NT" and "SecureKey" are converted; those two
				// and untyped entries stay as they are.
				if (!(Operators.CompareString(((XmlElement)eleSourceRef.getValue()).GetAttribute("Type"), "", false) == 0) && (!(Operators.CompareString(((XmlElement)eleSourceRef.getValue()).GetAttribute("Type"), "NT", false) == 0) & !(Operators.CompareString(((XmlElement)eleSourceRef.getValue()).GetAttribute("Type"), "SecureKey", false) == 0)))
				{
					subConvertToDataLayers(eleSourceRef, eleSecurity, "UserRoles");
					((XmlElement)eleSourceRef.getValue()).get_ParentNode().RemoveChild((XmlNode)eleSourceRef.getValue());
				}
			}
		}
		finally
		{
			if (enumerator instanceof IDisposable)
			{
				((IDisposable)enumerator).Dispose();
			}
		}
		// Any Right with a Type becomes a RightFromRole element next to it under the same Rights
		// parent.
		XmlNodeList nlRights = ((XmlElement)eleSecurity.getValue()).SelectNodes("Rights/Right");
		try
		{
			enumerator1 = nlRights.GetEnumerator();
			while (enumerator1.MoveNext())
			{
				eleSourceRef.setValue((XmlElement)enumerator1.get_Current());
				if (!(Operators.CompareString(((XmlElement)eleSourceRef.getValue()).GetAttribute("Type"), "", false) == 0))
				{
					subConvertToDataLayers(eleSourceRef, eleSecurity, "RightFromRole");
					((XmlElement)eleSourceRef.getValue()).get_ParentNode().RemoveChild((XmlNode)eleSourceRef.getValue());
				}
			}
		}
		finally
		{
			if (enumerator1 instanceof IDisposable)
			{
				((IDisposable)enumerator1).Dispose();
			}
		}
		// The AuthenticationRule may be absent, so it is checked for null before its Type is read.
		eleSourceRef.setValue((XmlElement)((XmlElement)eleSecurity.getValue()).SelectSingleNode("AuthenticationRule"));
		if (!Information.IsNothing(((XmlElement)eleSourceRef.getValue())) && !(Operators.CompareString(((XmlElement)eleSourceRef.getValue()).GetAttribute("Type"), "", false) == 0))
		{
			subConvertToDataLayers(eleSourceRef, eleSecurity, "AuthenticationRule");
			((XmlElement)eleSourceRef.getValue()).get_ParentNode().RemoveChild((XmlNode)eleSourceRef.getValue());
		}
	}

	/**
	 * Appends a new sNodeType element after the source's siblings and gives it a DataLayer child
	 * built from the source. For example, <UserRoles ID="r1" Type="SQL" ConnectionID="c"> becomes
	 * <UserRoles ID="r1"><DataLayer Type="SQL" ID="dlr1" ConnectionID="c"/></UserRoles>. The new
	 * element carries no Type, so the checks in subConvertOldDataLayers never convert it again.
	 */
	public final void subConvertToDataLayers(ObjectRefWrapper eleSource, ObjectRefWrapper eleSecurity, String sNodeType)
	{
		int i = 0;
		IEnumerator enumerator = null;
		XmlElement eleNew = null;
		eleNew = (XmlElement)((XmlElement)eleSource.getValue()).get_ParentNode().AppendChild(((XmlElement)eleSecurity.getValue()).get_OwnerDocument().CreateElement(sNodeType));
		eleNew.SetAttribute("ID", ((XmlElement)eleSource.getValue()).GetAttribute("ID"));
		
		XmlElement eleNewDataLayer = (XmlElement)(eleNew.AppendChild(((XmlElement)eleSecurity.getValue()).get_OwnerDocument().CreateElement("DataLayer")));
		eleNewDataLayer.SetAttribute("Type", ((XmlElement)eleSource.getValue()).GetAttribute("Type"));
		eleNewDataLayer.SetAttribute("ID", StringStaticWrapper.Concat("dl", ((XmlElement)eleSource.getValue()).GetAttribute("ID")));
		// Only attributes with a non-empty value are copied, so the DataLayer gets no empty
		// attributes.
		String[] aAttributes = new String[] { "Source", "ConnectionID", "Command", "XMLFile" };
		int lastIndex = OverflowArithmetics.sub(aAttributes.length, 1);
		for (i = 0; i <= lastIndex; i = OverflowArithmetics.add(i, 1))
		{
			if (!(Operators.CompareString(((XmlElement)eleSource.getValue()).GetAttribute(aAttributes[i]), "", false) == 0))
				eleNewDataLayer.SetAttribute(aAttributes[i], ((XmlElement)eleSource.getValue()).GetAttribute(aAttributes[i]));
		}
		// Children are deep-cloned into the DataLayer; the source keeps its own copies until the
		// caller removes it.
		XmlNodeList nlDLChildren = ((XmlElement)eleSource.getValue()).get_ChildNodes();
		try
		{
			enumerator = nlDLChildren.GetEnumerator();
			while (enumerator.MoveNext())
			{
				XmlNode eleNewChild = (XmlNode)enumerator.get_Current();
				eleNewDataLayer.AppendChild(eleNewChild.CloneNode(true));
			}
		}
		finally
		{
			if (enumerator instanceof IDisposable)
			{
				((IDisposable)enumerator).Dispose();
			}
		}
	}

	/**
	 * Applies the element version to the document's root element.
	 */
	public static void subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlDocument$$$(ObjectRefWrapper xmlDef)
	{
		ObjectRefWrapper docElement=Boxer.Box(null);
		docElement.setValue(((XmlDocument)xmlDef.getValue()).get_DocumentElement());
				
		rdSecurity.subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlElement$$$(docElement);
	}
	
	/**
	 * Removes every descendant carrying a SecurityRightID that the user lacks; eleDef itself is
	 * never tested because the XPath selects descendants only.
	 */
	public static void subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlElement$$$(ObjectRefWrapper eleDef)
	{
		int i = 0;
		XmlNodeList nlSecured = ((XmlElement)eleDef.getValue()).SelectNodes(".//*[@SecurityRightID]");
		
		// i counts elements already kept, and the list is re-queried after each removal because
		// removing an element also drops its secured descendants.
		while (i < nlSecured.get_Count())
		{
			XmlElement eleSecured = (XmlElement)nlSecured.get_ItemOf(i);
			i = OverflowArithmetics.add(i, 1);
			String sRight = eleSecured.GetAttribute("SecurityRightID");
			// An empty SecurityRightID leaves the element in place.
			if ((StringStaticWrapper.get_Length(sRight) > 0) && !rdSecurity.UserHasRight(sRight))
			{
				// Removed elements whose names start with "Allowed" are recorded as true in the
				// request's Items under their own name.
				if (StringStaticWrapper.StartsWith(eleSecured.get_Name(), "Allowed"))
					HttpContext.get_Current().get_Items().set_Item(eleSecured.get_Name(), Boxer.Box(true));
				eleSecured.get_ParentNode().RemoveChild(eleSecured);
				// Step back and re-read the list, since the removal changed it.
				i = OverflowArithmetics.sub(i, 1);
				nlSecured = ((XmlElement)eleDef.getValue()).SelectNodes(".//*[@SecurityRightID]");
			}
		
		}
	}

	public static final long serialVersionUID=13303790L;

	public static final long versionSignature=1355918497L;

	/**
	 * Writes the fields with default serialization, then passes the stream and class to
	 * FormatterServices.EndSerializationEvent; any failure is rethrown unchecked.
	 */
	private void writeObject(ObjectOutputStream stream)
	{
		try
		{
			stream.defaultWriteObject();
			FormatterServices.EndSerializationEvent(this, stream, rdSecurity.class);
		}
		catch (Throwable thrown)
		{
			throw rethrow(thrown);
		}
	}

	static
	{
		rdSecurity.syncObj = RuntimeHelpers.GetObjectValue(ObjectStaticWrapper.ObjectCtor());
	}
	
	/**
	 * Takes the type from the ITypeable argument and skips the default field values, so strings
	 * and UserRoles stay null and CheckSecurityEveryRequest stays false.
	 */
	public rdSecurity(ITypeable typeable)
	{
		super(typeable);
	}

	// Rethrows any exception, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// At each call site T is inferred as an unchecked type, so no throws clause is needed
		// there, and the original exception object propagates unchanged.
		throw (T) thrown;
	}
}
