/*
 * Checks report access rights and Java-side logins, and expands compressed IPv6 addresses.
 * subCheckDefinitionSecurityRights reads a right ID from an XML definition and checks it through
 * rdSecurity and the current web session. AuthNTJava runs a JAAS login with a configuration file
 * chosen by platform, returns the user name and collects group roles. ExpandIPV6Address is plain
 * string work. The three public methods share no state: each reads its arguments, the HTTP context
 * or the process environment. The nested __Attrib, together with _GetType and writeObject,
 * describes and hooks the class into the runtime's type and serialization support.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import com.sun.security.auth.NTDomainPrincipal;
import com.sun.security.auth.NTSidGroupPrincipal;
import com.sun.security.auth.NTUserPrincipal;
import com.sun.security.auth.UnixPrincipal;
import com.sun.security.auth.callback.TextCallbackHandler;

import java.io.ObjectOutputStream;
import java.security.Principal;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.security.auth.Subject;
import javax.security.auth.login.LoginContext;

import system.Environment;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;
import system.Web.HttpContext;
import system.Xml.XmlDocument;

public class rdSecurityUtil extends system.Object implements Cloneable, ITypeableImplementable
{
   /**
    * Lazily filled cache of this class's Class object, shared by _GetType and writeObject so
    * Class.forName need not run again once it has succeeded.
    */
   private static Class typeRef;
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;

   public Type _GetType() throws ClassNotFoundException
   {
      // The shared type descriptor comes back only when the runtime class is exactly
      // rdSecurityUtil; an instance of a subclass gets null because its class differs from the
      // cached reference.
      return ((typeRef == null ? (typeRef = Class.forName("cyreLix.rdSecurityUtil")) : typeRef) == this.getClass()) ? rdSecurityUtil.__Attrib._INSTANCE : null;
   }

   public rdSecurityUtil()
   {
   }

   /**
    * Gates access to a definition: a non-empty SecurityReportRightID on the root element is
    * checked against the current user, and a denial either throws or redirects to the session's
    * AccessDeniedUrl; an empty attribute value lets the call return without any check.
    */
   public static void subCheckDefinitionSecurityRights(XmlDocument xmlDef)
   {
      try
      {
         rdSecurity oSecurity = null;

         String sRightId;

         sRightId = (xmlDef.get_DocumentElement().GetAttribute("SecurityReportRightID"));
         if (StringStaticWrapper.get_Length(sRightId) > 0)
         {
            // The session object is fetched before the rights check because its AccessDeniedUrl
            // picks the denial path; the session item must hold an rdSecurity instance for the
            // cast to succeed.
            oSecurity = (rdSecurity) HttpContext.get_Current().get_Session().get_Item("rdSecurity");
            // UserHasRight is called statically with only the right ID, so the decision itself
            // does not go through oSecurity.
            if (!rdSecurity.UserHasRight(sRightId))
            {
               // An empty denial URL leaves nowhere to send the user, so the request fails with an
               // exception instead.
               if (StringStaticWrapper.get_Length(oSecurity.AccessDeniedUrl) == 0)
               {
                  throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor("You do not have access rights to view this report."));
               }
               else
               {
                  HttpContext.get_Current().get_Response().Redirect(oSecurity.AccessDeniedUrl);
               }
            }
         }
      }
      catch (Throwable undeclared)
      {
         // Every failure, checked or not, leaves through rethrow unchanged, so callers see the
         // original exception type.
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns the authenticated user name, prefixed with the domain and a backslash when a domain
    * principal is present. As a side effect, the name of each NT SID group principal is added to
    * the TreeSet held by javaRoles, which must already contain a TreeSet.
    */
   public final String AuthNTJava(ObjectRefWrapper javaRoles)
   {
      try
      {
         Object oPrin = null;

         String[] windowsConfPathParts;

         String[] linuxConfPathParts;

         String AuthNTJava = "";

         // Entry name that LoginContext looks up in the configuration file chosen below; that file
         // must define an entry under this name.
         String AuthNTJava_loginAppName = "LogiInfoServerJava";

         TextCallbackHandler javaCallBackHandler = null;

         LoginContext javaLoginContext = null;

         Subject javaSub = null;

         Set javaPrincipals = null;

         Iterator javaPrinIterator = null;

         String authConfFile;
         try
         {
            // Both config paths have the form physical path, slash, rdTemplate, slash, file name;
            // only the file differs: authLinux.conf on Unix and authWindows.conf otherwise.
            String sSlash = rdState.GetSlash();
            authConfFile = "";

            // 4 = PlatformID.Unix
            if (Environment.get_OSVersion().get_Platform() == 4)
            {
               linuxConfPathParts = new String[5];
               linuxConfPathParts[0] = rdState.sGetPhysicalPath();
               linuxConfPathParts[1] = sSlash;
               linuxConfPathParts[2] = "rdTemplate";
               linuxConfPathParts[3] = sSlash;
               linuxConfPathParts[4] = "authLinux.conf";
               authConfFile = StringStaticWrapper.Concat(linuxConfPathParts);
            }
            else
            {
               windowsConfPathParts = new String[5];
               windowsConfPathParts[0] = rdState.sGetPhysicalPath();
               windowsConfPathParts[1] = sSlash;
               windowsConfPathParts[2] = "rdTemplate";
               windowsConfPathParts[3] = sSlash;
               windowsConfPathParts[4] = "authWindows.conf";
               authConfFile = StringStaticWrapper.Concat(windowsConfPathParts);
            }
            // This is a JVM-wide system property, so the file applies to every later JAAS login in
            // the process, not just this one; it must be set before the LoginContext is created.
            System.setProperty("java.security.auth.login.config", authConfFile);

            javaCallBackHandler = new TextCallbackHandler();

            // TextCallbackHandler answers any prompts from the login modules through the text
            // console.
            javaLoginContext = new LoginContext(AuthNTJava_loginAppName, javaCallBackHandler);
            // login() throws LoginException when authentication fails; it is caught below and
            // reaches the caller.
            javaLoginContext.login();
            javaSub = (javaLoginContext.getSubject());
            javaPrincipals = (javaSub.getPrincipals());
            String sDomainName = "";
            javaPrinIterator = (javaPrincipals.iterator());

            // Principals are scanned in the set's iteration order; if several user principals
            // exist, the last one seen supplies the name.
            while ((javaPrinIterator.hasNext()))
            {
               oPrin = javaPrinIterator.next();

               Principal currentPrin = (Principal) oPrin;
               // The non-short-circuit | evaluates both tests; either an NT or a Unix user
               // principal supplies the bare user name.
               if (Compare.cmpNE(currentPrin instanceof NTUserPrincipal?(NTUserPrincipal) currentPrin : null, null) | Compare.cmpNE(currentPrin instanceof UnixPrincipal?(UnixPrincipal) currentPrin : null, null))
               {
                  AuthNTJava = currentPrin.getName();
               }

               if ((currentPrin instanceof NTDomainPrincipal?(NTDomainPrincipal) currentPrin : null) != null)
               {
                  sDomainName = currentPrin.getName();
               }

               // Group SIDs become role names; the TreeSet keeps them sorted and drops duplicates.
               if ((currentPrin instanceof NTSidGroupPrincipal?(NTSidGroupPrincipal) currentPrin : null) != null)
               {
                  ((TreeSet) javaRoles.getValue()).add(currentPrin.getName());
               }
            }
            if (StringStaticWrapper.get_Length(sDomainName) > 1)
            {
               AuthNTJava = StringStaticWrapper.Concat(sDomainName, "\\", AuthNTJava);
            }
            return AuthNTJava;
         }
         catch (Throwable ex)
         {
            // The exception is recorded as the current project error, then rethrown with its stack
            // trace refilled at this point.
            ProjectData.SetProjectError(ex);
            throw ExceptionStaticWrapper.SetThrowed(ex.fillInStackTrace());
         }
      }
      catch (Throwable undeclared)
      {
         throw rethrow(undeclared);
      }
   }

   /**
    * Fills the '::' gap of a compressed address with '0' groups until it has eight groups; an
    * address without '::', and exactly '::1', come back unchanged.
    */
   public final String ExpandIPV6Address(String sShortAddress)
   {
      int i;

      int p;

      int fill;

      int n;

      if (Operators.CompareString(sShortAddress, "::1", false) != 0)
      {
         // p is the position of the first '::'; zero groups are inserted just after its first
         // colon.
         p = StringStaticWrapper.IndexOf(sShortAddress, "::");
         if (p > -1)
         {
            // Count the colons already present
            n = StringStaticWrapper.IndexOf(sShortAddress, ":");
            // i ends as the total number of colons, both colons of the '::' included.
            i = 0;
            while (n > -1)
            {
               i = OverflowArithmetics.add(i, 1);
               n = StringStaticWrapper.IndexOf$I$String$LSystem_String$$I$(sShortAddress, ":", OverflowArithmetics.add(n, 1));
            }
            // A full address has seven colons, and the loop runs fill + 1 times because the '::'
            // pair counts two colons but stands for one. Example: fe80::1 has 2 colons, so fill is
            // 5 and six '0:' groups go in at index 5, giving fe80:0:0:0:0:0:0::1.
            fill = OverflowArithmetics.sub(7, i);
            for (int i2 = 0; i2 <= fill; i2 = OverflowArithmetics.add(i2, 1))
            {
               sShortAddress = StringStaticWrapper.Insert(sShortAddress, OverflowArithmetics.add(p, 1), "0:");
            }
            // Collapsing the remaining '::' finishes the example as fe80:0:0:0:0:0:0:1, eight
            // groups.
            sShortAddress = StringStaticWrapper.Replace(sShortAddress, "::", ":");
         }
      }
      return sShortAddress;
   }

   /**
    * Serialization hook: writes the default fields, then signals the end of serialization to the
    * runtime's formatter support with this class's Class object.
    */
   private void writeObject(ObjectOutputStream out)
   {
      try
      {
         out.defaultWriteObject();
         FormatterServices.EndSerializationEvent(
            this, out, typeRef == null ? (typeRef = Class.forName("cyreLix.rdSecurityUtil")) : typeRef);
      }
      catch (Throwable undeclared)
      {
         throw rethrow(undeclared);
      }
   }

   public rdSecurityUtil(ITypeable typeable)
   {
      super(typeable);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // The cast to T is unchecked and erased, so any Throwable, checked ones included, is thrown
      // as is; the RuntimeException return type only lets callers write throw rethrow(x) so the
      // compiler treats the branch as ending.
      throw (T) thrown;
   }

   /**
    * Singleton type descriptor returned by _GetType; it registers the class name, namespace,
    * System.Object base, default constructor and public methods for the runtime's reflection.
    */
   public static class __Attrib extends TypeInfo implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      public static final long versionSignature = 1355918497L;

      public void createTypeData()
      {
         this.addTypeData("cyreLix.rdSecurityUtil", "cyreLix", 1, null, null, null);
         this.addBaseType("System.Object");
      }

      public void createConstructorData()
      {
         GenericParameterType[] defaultTypeParams = null;
         this.addConstructorData(
            ".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, defaultTypeParams);
      }

      /**
       * These names must match those createMethodData answers to, where lookups use the
       * lower-cased form.
       */
      protected String[] GetNonPrivateMethodsNames()
      {
         return new String[] {
            "subCheckDefinitionSecurityRights", "AuthNTJava", "ExpandIPV6Address"};
      }

      /**
       * Builds the descriptor for a lower-cased method name, or null for an unknown one. Slot 0 of
       * each parameter array describes the result: System.String for the two functions, null for
       * the void subCheckDefinitionSecurityRights.
       */
      protected MethodData[] createMethodData(String _nameLC)
      {
         if (_nameLC.equals("authntjava"))
         {
            MethodData[] ret = new MethodData[1];
            GenericParameterType[] defaultTypeParams = null;
            // javaRoles is declared with the Java TreeSet type, matching the cast AuthNTJava
            // applies to its value.
            ret[0] = TypeInfo.CreateMethodData(
               "AuthNTJava", "AuthNTJava", 6, 0, null, null, "", new ParameterInfo[] {
               this.createParameterInfo(null, "System.String", 0, 0, defaultTypeParams),
               this.createParameterInfo("javaRoles", "java.util.TreeSet", 1, 32768, defaultTypeParams)},
               defaultTypeParams, 0, 0, 1);
            return ret;
         }
         else if (_nameLC.equals("expandipv6address"))
         {
            MethodData[] ret = new MethodData[1];
            GenericParameterType[] defaultTypeParams = null;
            ret[0] = TypeInfo.CreateMethodData("ExpandIPV6Address", "ExpandIPV6Address", 6, 0,
                              null, null, "", new ParameterInfo[] {
               this.createParameterInfo(null, "System.String", 0, 0, defaultTypeParams),
               this.createParameterInfo("sShortAddress", "System.String", 1, 0, defaultTypeParams)},
               defaultTypeParams, 0, 0, 2);
            return ret; 
         }
         else if (_nameLC.equals("subcheckdefinitionsecurityrights"))
         {
            MethodData[] ret = new MethodData[1];
            GenericParameterType[] defaultTypeParams = null;
            ret[0] = TypeInfo.CreateMethodData(
               "subCheckDefinitionSecurityRights", "subCheckDefinitionSecurityRights", 22, 0, null,
               null, "", new ParameterInfo[] {null, this.createParameterInfo("xmlDef",
               "System.Xml.XmlDocument", 1, 0, defaultTypeParams)}, defaultTypeParams, 0, 0, 0);
            return ret;
         }
         else
            return null;
      }
   }
}
