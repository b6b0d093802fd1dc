/*
 * Resolves where a support file lives, either as a local file-system path or as a path relative to
 * the web application, for six kinds of file. Both resolvers first look in the shared
 * _SupportFiles folder. Only when the file is missing there do they fall back to the folder for
 * its kind: _StyleSheets, _IncHtmls, _Scripts, _Images, _DataXMLs or _Templates, with unknown
 * kinds treated as templates. The kinds are int constants of the nested SupportFileType. That
 * value type wraps one int in value__ and supplies the equality, copy, clone, hashing and boxing
 * members the runtime calls. The nested __Attrib classes describe both types to the runtime's
 * reflection.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.Conversions;

import clr.System.ExceptionStaticWrapper;
import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.IClrInt;
import system.IO.File;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

public class rdSupportFile extends system.Object implements Cloneable, ITypeableImplementable
{
   /**
    * Lazily filled cache of this class's Class object, used by _GetType and writeObject.
    */
   private static Class typeRef;
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;

   public Type _GetType() throws ClassNotFoundException
   {
      // A subclass instance gets null, since only an exact rdSupportFile matches the cached class.
      return ((typeRef == null ? (typeRef = Class.forName("cyreLix.rdSupportFile")) : typeRef) == this.getClass()) ? rdSupportFile.__Attrib._INSTANCE : null;
   }

   public rdSupportFile()
   {
   }

/*********************************************************************
 * Function getLocalPath returns the file under "_SupportFiles" if it
 * exists there, otherwise the path in the folder for its file type
 *********************************************************************/
   public static String getLocalPath(String fileName, String localAppPath, int suppFileType, char slash, String sID)
   {
      try
      {
         // A missing trailing separator is appended so each concatenation below can add a folder
         // name directly; slash is turned into a one-character string for the test and for the
         // joins.
         if (!StringStaticWrapper.EndsWith(localAppPath, Conversions.ToString(slash)))
         {
            localAppPath = StringStaticWrapper.Concat(localAppPath, Conversions.ToString(slash));
         }

         String tmpPath;

         String[] parentScriptPathParts;

         tmpPath = StringStaticWrapper.Concat(
            localAppPath, "_SupportFiles", Conversions.ToString(slash), fileName);
         // The _SupportFiles copy wins for every kind, so placing a file there overrides its
         // kind-specific folder.
         if (File.Exists(tmpPath))
         {
            return tmpPath;
         }
         else
         {
            // Except for scripts, the kind folder path is returned without checking that the file
            // exists. Example: localAppPath C:\app, slash '\', fileName a.css and StyleSheet give
            // C:\app\_StyleSheets\a.css when C:\app\_SupportFiles\a.css is absent.
            switch (suppFileType)
            {
               // The SupportFileType members are compile-time int constants, which is what lets
               // them serve as case labels here.
               case SupportFileType.StyleSheet:
                  return StringStaticWrapper.Concat(
                     localAppPath, "_StyleSheets", Conversions.ToString(slash), fileName);
               case SupportFileType.IncHTML:
                  return StringStaticWrapper.Concat(
                     localAppPath, "_IncHtmls", Conversions.ToString(slash), fileName);
               case SupportFileType.Script:
                  tmpPath = StringStaticWrapper.Concat(
                     localAppPath, "_Scripts", Conversions.ToString(slash), fileName);
                  // Scripts are the only kind verified: the app's own _Scripts folder is tried
                  // first, then _Scripts beside the app folder, reached through a '..' segment
                  // that is left unnormalized in the returned path.
                  if (File.Exists(tmpPath))
                  {
                     return tmpPath;
                  }
                  else
                  {
                     //If file not found under sub-folder, try to check Parent folder.
                     parentScriptPathParts = new String[6];
                     parentScriptPathParts[0] = localAppPath;
                     parentScriptPathParts[1] = "..";
                     parentScriptPathParts[2] = Conversions.ToString(slash);
                     parentScriptPathParts[3] = "_Scripts";
                     parentScriptPathParts[4] = Conversions.ToString(slash);
                     parentScriptPathParts[5] = fileName;
                     if (File.Exists(StringStaticWrapper.Concat(parentScriptPathParts)))
                     {
                        return StringStaticWrapper.Concat(parentScriptPathParts);
                     }
                     else
                     {
                        // When neither script location holds the file, an exception naming sID is
                        // thrown, and rethrow passes it to the caller unchanged.
                        throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(
                           StringStaticWrapper.Concat("The \"ScriptFile\" file was not found for Script ",
                           sID, ".")));
                     }
                  }
               case SupportFileType.Image:
                  return StringStaticWrapper.Concat(
                     localAppPath, "_Images", Conversions.ToString(slash), fileName);
               case SupportFileType.DataXML:
                  return StringStaticWrapper.Concat(
                     localAppPath, "_DataXMLs", Conversions.ToString(slash), fileName);
               case SupportFileType.Template:
                  return StringStaticWrapper.Concat(
                     localAppPath, "_Templates", Conversions.ToString(slash), fileName);
               // Any value outside 0 to 5 resolves like a template.
               default:
                  {
                     return StringStaticWrapper.Concat(
                        localAppPath, "_Templates", Conversions.ToString(slash), fileName);
                  }
            }
         }
      }
      catch (Throwable undeclared)
      {
         throw rethrow(undeclared);
      }
   }

   /**
    * Returns the browser-facing path relative to the application, always joined with '/'. It
    * follows the same lookup order as getLocalPath, but it does not check the kind folder and
    * raises no error for a missing script.
    */
   public static String getRelativeWebPath(String fileName, String localAppPath, int suppFileType)
   {
      // A name containing '//', such as a full URL, is treated as already complete and returned
      // untouched, query string included.
      if (StringStaticWrapper.Contains(fileName, "//"))
      {
         return fileName;
      }
      // The local separator comes from rdState here, whereas getLocalPath receives it as a
      // parameter; it is used only for the disk check.
      String slash = rdState.GetSlash();
      if (!StringStaticWrapper.EndsWith(localAppPath, slash))
      {
         localAppPath = StringStaticWrapper.Concat(localAppPath, slash);
      }

      //Delete the parameters from the URL.
      if (StringStaticWrapper.Contains(fileName, "?"))
      {
         // Only the part before the first '?' is kept, and the query is dropped from the returned
         // path as well. Example: app.js?v=3 with Script and no _SupportFiles copy yields
         // _Scripts/app.js.
         fileName = StringStaticWrapper.Split(fileName, new char[] {'?'})[0];
      }
      // The disk check joins with the local separator, while every returned value uses '/'.
      if (File.Exists(StringStaticWrapper.Concat(localAppPath, "_SupportFiles", slash, fileName)))
      {
         return StringStaticWrapper.Concat("_SupportFiles/", fileName);
      }
      else
      {
         switch (suppFileType)
         {
            case SupportFileType.StyleSheet:
               return StringStaticWrapper.Concat("_StyleSheets/", fileName);
            case SupportFileType.IncHTML:
               return StringStaticWrapper.Concat("_IncHtmls/", fileName);
            case SupportFileType.Script:
               return StringStaticWrapper.Concat("_Scripts/", fileName);
            case SupportFileType.Image:
               return StringStaticWrapper.Concat("_Images/", fileName);
            case SupportFileType.DataXML:
               return StringStaticWrapper.Concat("_DataXMLs/", fileName);
            case SupportFileType.Template:
               return StringStaticWrapper.Concat("_Templates/", fileName);
            // Unknown kinds map to the templates folder, as in getLocalPath.
            default:
               {
                  return StringStaticWrapper.Concat("_Templates/", fileName);
               }
         }
      }
   }

   /**
    * Writes the default fields, then signals the end of serialization to the runtime's formatter
    * support.
    */
   private void writeObject(ObjectOutputStream out)
   {
      try
      {
         out.defaultWriteObject();
         FormatterServices.EndSerializationEvent(
            this, out, typeRef == null ? (typeRef = Class.forName("cyreLix.rdSupportFile")) : typeRef);
      }
      catch (Throwable undeclared)
      {
         throw rethrow(undeclared);
      }
   }

   public rdSupportFile(ITypeable typeable)
   {
      super(typeable);
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      // The erased cast lets any Throwable, checked ones included, pass through undeclared;
      // callers write throw rethrow(x) so the compiler treats the branch as ending.
      throw (T) thrown;
   }

   /**
    * Singleton descriptor for rdSupportFile; besides the name, namespace and System.Object base,
    * it lists SupportFileType as a nested type using '+' as the nesting separator.
    */
   public static class __Attrib extends TypeInfo implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      public static final long versionSignature = 1355918497L;

      public void createTypeData()
      {
         this.addTypeData("cyreLix.rdSupportFile", "cyreLix", 0, null, null, 
            new String[] {"cyreLix.rdSupportFile+SupportFileType"});
         this.addBaseType("System.Object");
      }

      public void createConstructorData()
      {
         GenericParameterType[] defaultTypeParams = null;
         this.addConstructorData(
            ".ctor", 6150, 0, null, null, new ParameterInfo[] {null}, defaultTypeParams);
      }

      protected String[] GetNonPrivateMethodsNames()
      {
         // These names must match those createMethodData answers to in lower case.
         return new String[] {"getLocalPath", "getRelativeWebPath"};
      }

      /**
       * Returns one descriptor for a lower-cased method name, or null otherwise. Slot 0 of each
       * parameter array describes the String result, and suppFileType is declared with the nested
       * enum's runtime type name rather than int.
       */
      protected MethodData[] createMethodData(String _nameLC)
      {
         if (_nameLC.equals("getlocalpath"))
         {
            MethodData[] ret = new MethodData[1];
            GenericParameterType[] defaultTypeParams = null;
            ret[0] = TypeInfo.CreateMethodData("getLocalPath", "getLocalPath", 19, 0, null, 
            null, "", new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, 
               defaultTypeParams), 
            this.createParameterInfo("fileName", "System.String", 1, 0, defaultTypeParams), 
            this.createParameterInfo("localAppPath", "System.String", 2, 0, defaultTypeParams), 
            this.createParameterInfo("suppFileType", "cyreLix.rdSupportFile+SupportFileType", 
            3, 0, defaultTypeParams), this.createParameterInfo("slash", "System.Char", 4, 0, 
            defaultTypeParams), this.createParameterInfo("sID", "System.String", 5, 0, 
            defaultTypeParams)}, defaultTypeParams, 0, 0, 0);
            return ret;
         }
         else if (_nameLC.equals("getrelativewebpath"))
         {
            MethodData[] ret = new MethodData[1];
            GenericParameterType[] defaultTypeParams = null;
            ret[0] = TypeInfo.CreateMethodData(
               "getRelativeWebPath", "getRelativeWebPath", 19, 0, null, null, "", 
               new ParameterInfo[] {this.createParameterInfo(null, "System.String", 0, 0, 
               defaultTypeParams), 
               this.createParameterInfo("fileName", "System.String", 1, 0, defaultTypeParams), 
               this.createParameterInfo("localAppPath", "System.String", 2, 0, defaultTypeParams), 
               this.createParameterInfo(
                  "suppFileType", "cyreLix.rdSupportFile+SupportFileType", 3, 0, 
                  defaultTypeParams)}, defaultTypeParams, 0, 0, 1);
            return ret;
         }
         else
            return null;
      }
   }

   /**
    * The static constants are the values the resolvers switch on; an instance wraps one of them in
    * value__ so it can be boxed, compared and copied like a runtime value type. Nothing restricts
    * value__ to the range 0 to 5.
    */
   public static class SupportFileType
      extends system.Enum
      implements Cloneable, ITypeableImplementable, IClrInt
   {
      private static Class typeRef;
      /**
       * The only instance state; every member below reads or writes just this field.
       */
      public int value__;

      public static final int StyleSheet = 0;

      public static final int IncHTML = 1;

      public static final int Script = 2;

      public static final int Image = 3;

      public static final int DataXML = 4;

      public static final int Template = 5;
      public static final long serialVersionUID = 13303790L;
      public static final long versionSignature = 1355918497L;

      public Type _GetType() throws ClassNotFoundException
      {
         // Returns the descriptor only for an exact SupportFileType instance, caching the Class
         // object on first use.
         return ((typeRef == null ? (typeRef = Class
                                                                 .forName("cyreLix.rdSupportFile$SupportFileType")) : typeRef) == this.getClass()) ? rdSupportFile.SupportFileType.__Attrib._INSTANCE : null;
      }

      private void writeObject(ObjectOutputStream out)
      {
         try
         {
            out.defaultWriteObject();
            // The class reference passed here is the nested type's own cache, separate from
            // rdSupportFile's.
            FormatterServices.EndSerializationEvent(
               this, out, typeRef == null ? (typeRef = Class
                                                                  .forName("cyreLix.rdSupportFile$SupportFileType")) : typeRef);
         }
         catch (Throwable undeclared)
         {
            throw rethrow(undeclared);
         }
      }

      public SupportFileType()
      {
      }

      public SupportFileType(int value__)
      {
         this.value__ = value__;
      }

      /**
       * Resets to 0, which is StyleSheet, the zero value of the type.
       */
      public void __ZeroInit__()
      {
         this.value__ = 0;
      }

      public boolean __Equals__(Object obj)
      {
         // Equal only to another SupportFileType with the same value__; any other object, null
         // included, gives false.
         if (obj instanceof rdSupportFile.SupportFileType)
         {
            rdSupportFile.SupportFileType typedObj = (rdSupportFile.SupportFileType) obj;
            if (Compare.cmp(this.value__, typedObj.value__))
            {
               return true;
            }
         }
         return false;
      }

      public void __Copy__(Object obj)
      {
         // The cast throws ClassCastException when obj is not a SupportFileType.
         this.value__ = ((rdSupportFile.SupportFileType) obj).value__;
      }

      public Object __Clone__()
      {
         // A clone is a fresh instance with value__ copied, so later changes to either leave the
         // other alone.
         rdSupportFile.SupportFileType result = new rdSupportFile
                                                             .SupportFileType();
         result.__Copy__(this);
         return result;
      }

      public int __GetHashCode__()
      {
         // Hashes the boxed int, so equal values give equal hashes, consistent with __Equals__.
         return ObjectStaticWrapper.hashCode(Boxer.Box(this.value__));
      }

      public static rdSupportFile.SupportFileType Box(int clrVal)
      {
         // Wraps a raw int without range checks; Box(2) stands for Script.
         return new rdSupportFile.SupportFileType(clrVal);
      }

      public void setValue(int value__)
      {
         this.value__ = value__;
      }

      public int getValue()
      {
         return this.value__;
      }

      /**
       * getValue hands back the raw int, while GetValue returns the same value in boxed object
       * form.
       */
      public Object GetValue()
      {
         return Boxer.Box(this.value__);
      }

      // Rethrows any throwable without declaring it
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
      {
         throw (T) thrown;
      }

      /**
       * Describes SupportFileType to the runtime as a value type and an enum, declared inside
       * rdSupportFile with System.Enum as its base.
       */
      public static class __Attrib
         extends TypeInfo
         implements Cloneable
      {
         public static final rdSupportFile.SupportFileType.__Attrib _INSTANCE = new rdSupportFile
                                                                                  .SupportFileType.__Attrib();
         public static final long versionSignature = 1355918497L;

         public void createTypeData()
         {
            this.addTypeData(
               "cyreLix.rdSupportFile+SupportFileType", "cyreLix", 261, null, 
               "cyreLix.rdSupportFile", null);
            this.addBaseType("System.Enum");
         }

         protected boolean IsValueTypeImpl()
         {
            return true;
         }

         protected boolean IsEnumImpl()
         {
            return true;
         }

         public void createFieldData()
         {
            // value__ is registered as System.Int32, and the six constants under the enum's own
            // type, in the order of their values 0 to 5.
            this.addFieldData("value__", "value__", "System.Int32", 1542, null);
            this.addFieldData(
               "StyleSheet", "StyleSheet", "cyreLix.rdSupportFile+SupportFileType", 32854, null);
            this.addFieldData(
               "IncHTML", "IncHTML", "cyreLix.rdSupportFile+SupportFileType", 32854, null);
            this.addFieldData(
               "Script", "Script", "cyreLix.rdSupportFile+SupportFileType", 32854, null);
            this.addFieldData(
               "Image", "Image", "cyreLix.rdSupportFile+SupportFileType", 32854, null);
            this.addFieldData(
               "DataXML", "DataXML", "cyreLix.rdSupportFile+SupportFileType", 32854, null);
            this.addFieldData(
               "Template", "Template", "cyreLix.rdSupportFile+SupportFileType", 32854, null);
         }
      }
   }
}
