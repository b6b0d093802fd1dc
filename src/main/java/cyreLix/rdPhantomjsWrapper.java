/*
 * Runs the external renderer executable from the web application's WEB-INF/lib folder with a
 * caller-supplied argument string, waits for it up to a configurable number of seconds, and
 * reports the outcome. The constructor takes the debug and state objects out of reference
 * wrappers. The state object supplies the application path, the executable name and the timeout
 * through token replacement, and the debug object receives the captured console output.
 * ExecutePhantomJs returns false on a timeout, throws when the process exits with a nonzero code
 * or writes to its error stream, and otherwise returns true. A nested type-info class describes
 * the constructor, fields and public method for runtime reflection, and writeObject extends
 * default serialization.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;
import Microsoft.VisualBasic.CompilerServices.ProjectData;
import Microsoft.VisualBasic.DateAndTime;
import Microsoft.VisualBasic.Information;
import Microsoft.VisualBasic.Strings;

import clr.System.ExceptionStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.TypeInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;

import system.ClrInt32;
import system.DateTime;
import system.Environment;
import system.GenericParameterType;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.TimeSpan;
import system.Type;

public class rdPhantomjsWrapper extends system.Object implements Cloneable, ITypeableImplementable
{
   private static java.lang.Class cachedClass;
   
   /**
    * Returns the shared type-info singleton only when the runtime class is exactly this class; for
    * a subclass instance the comparison fails and null is returned. The class object is looked up
    * once by name and cached in cachedClass.
    */
   public Type _GetType() throws java.lang.ClassNotFoundException
   {
      return (cachedClass == null ? (cachedClass = java.lang.Class.forName("cyreLix.rdPhantomjsWrapper")) : cachedClass) != getClass() ? null : __Attrib._INSTANCE;
   }
   
   /**
    * Debug sink that receives the renderer's console output at the end of a successful run.
    */
   private rdDebug dbug = null;
   /**
    * State object used to resolve the app path, executable name and timeout tokens; when null,
    * ExecutePhantomJs returns before logging.
    */
   private rdState st = null;
   private static system.Text.StringBuilder outputFromProcess = null;
   private static system.Text.StringBuilder errorFromProcess = null;
   
   static
   {
      outputFromProcess = new system.Text.StringBuilder();
      errorFromProcess = new system.Text.StringBuilder();
   }
   
   public rdPhantomjsWrapper(final ObjectRefWrapper refDbug, final ObjectRefWrapper refSt)
   {
      super();
      // Stores the objects the wrappers hold at construction time; the casts throw if they hold
      // other types.
      dbug = (rdDebug) refDbug.getValue();
      st = (rdState) refSt.getValue();
   }
   
   /**
    * Returns true on success and false only on timeout; a nonzero exit or any error-stream text
    * ends in a thrown exception.
    */
   public final boolean ExecutePhantomJs(final java.lang.String arguments)
   {
      try
      {
         java.lang.String[] sSplit = null;
         int phantomjsTimeout = 0;
         Process phantomJsProc = null;
         Runtime phantomJsRunTime = null;
         java.io.InputStream phantomJsConsoleOutputStream = null;
         java.lang.String consoleOutput = null;
         java.io.InputStream phantomJsErrorStream = null;
         java.lang.String error = null;
         
         DateTime now = new DateTime();
         TimeSpan timeoutSpan = new TimeSpan();
         
         boolean result = false;
         
         ClrInt32 phantomjsTimeoutInTotalSeconds = Boxer.Box(phantomjsTimeout);
         
         String dirSeparator = rdState.GetSlash();
         // The two replaced constants may resolve to empty, which selects the default executable
         // name and the 60-second timeout below.
         String phantomjsPath = StringStaticWrapper.Concat(st.sReplaceTokens("@Function.AppPhysicalPath~", false, null, "", false, null, false, false, null), dirSeparator, "rdDownload", dirSeparator);
         String phantomjsName = st.sReplaceTokens(StringStaticWrapper.Format("@Constant.{0}~", "rdPhantomjsFilename"), false, null, "", false, null, false, false, null);
         String phantomjsExecutionName = "";
         String getPhantomjsTimeout = st.sReplaceTokens(StringStaticWrapper.Format("@Constant.{0}~", "rdExportPhantomjsTimeout"), false, null, "", false, null, false, false, null);
         // Default timeout. For example, a constant of "30" parses to 30 seconds, an empty
         // constant keeps 60, and "abc" fails TryParse and is reset to 60.
         phantomjsTimeoutInTotalSeconds.setValue(60);
         
         if (!StringStaticWrapper.IsNullOrEmpty(getPhantomjsTimeout)
                  && !ClrInt32.TryParse(getPhantomjsTimeout, phantomjsTimeoutInTotalSeconds))
         {
            phantomjsTimeoutInTotalSeconds.setValue(60);
         }
         
         error = "";
         
         // platform 4 is Unix
         if (Environment.get_OSVersion().get_Platform() == 4)
         {
            //linux
            if (StringStaticWrapper.IsNullOrEmpty(phantomjsName))
            {
               String jvmName = java.lang.System.getProperty("java.vm.name");
               if (StringStaticWrapper.IsNullOrEmpty(jvmName)
                        || StringStaticWrapper.Contains(jvmName, "64"))
               {
                  // For example, a VM name like "OpenJDK 64-Bit Server VM" contains "64", so the
                  // 64-bit binary is chosen; an empty VM name also falls here.
                  phantomjsExecutionName = StringStaticWrapper.Concat(new String[] {rdState.sGetPhysicalPath(), dirSeparator, "WEB-INF", dirSeparator, "lib", dirSeparator, "phantomjs@", arguments});
               }
               else
               {
                  // 32 bit JVM
                  phantomjsExecutionName = StringStaticWrapper.Concat(new String[] {rdState.sGetPhysicalPath(), dirSeparator, "WEB-INF", dirSeparator, "lib", dirSeparator, "phantomjs32@", arguments});
               }
            }
            else
            {
               phantomjsExecutionName = StringStaticWrapper.Concat(new String[] {rdState.sGetPhysicalPath(), dirSeparator, "WEB-INF", dirSeparator, "lib", dirSeparator, phantomjsName, "@", arguments});
            }
            // "@" separates the executable from its arguments for exec(String[])
            sSplit = Strings.Split(phantomjsExecutionName, "@", -1, 0);
         }
         else
         {
            if (StringStaticWrapper.IsNullOrEmpty(phantomjsName))
            {
               //windows
               phantomjsExecutionName = StringStaticWrapper.Concat(new String[] {"\"", rdState.sGetPhysicalPath(), dirSeparator, "WEB-INF", dirSeparator, "lib", dirSeparator, "phantomjs.exe\" ", arguments});
            }
            else
            {
               //windows
               phantomjsExecutionName = StringStaticWrapper.Concat(new String[] {"\"", rdState.sGetPhysicalPath(), dirSeparator, "WEB-INF", dirSeparator, "lib", dirSeparator, phantomjsName, "\" ", arguments});
            }
            
         }
         
         phantomJsRunTime = Runtime.getRuntime();
         
         if (Environment.get_OSVersion().get_Platform() == 4)
         {
            phantomJsProc = phantomJsRunTime.exec(sSplit);
         }
         else
         {
            phantomJsProc = phantomJsRunTime.exec(phantomjsExecutionName);
         }
         
         phantomJsConsoleOutputStream = phantomJsProc.getInputStream();
         
         now = DateAndTime.get_Now();
         // The three values are hours, minutes and seconds, so a setting of 60 yields a one-minute
         // span.
         timeoutSpan.__Ctor__(0, 0, phantomjsTimeoutInTotalSeconds.getValue());
         
         // The deadline is fixed once before polling starts; each loop check compares the current
         // time against it.
         DateTime dateTimeWhenTimedOut = now.Add((TimeSpan) timeoutSpan.__Clone__());
         // -1 while the renderer runs
         int exitCode = -1;
         java.io.ByteArrayOutputStream consoleOutputRead = new java.io.ByteArrayOutputStream();
         
         // Polls every 100 ms until the deadline. If the process never exits in time, exitCode
         // stays -1 after the loop.
         while (DateTime.Compare(DateAndTime.get_Now(), (DateTime) dateTimeWhenTimedOut.__Clone__()) < 0)
         {
            try
            {
               system.Threading.Thread.Sleep(100);
               // read the console output while waiting, so that the renderer never blocks on a full pipe
               consoleOutputRead.write(phantomJsConsoleOutputStream.readNBytes(phantomJsConsoleOutputStream.available()));
               // Process.exitValue throws IllegalThreadStateException while the process is still
               // running, which is handled in the catch below.
               exitCode = phantomJsProc.exitValue();
               
               // Any real exit code (zero or positive) ends polling at once.
               if (exitCode > -1)
               {
                  break;
               }
            }
            catch (Throwable ee)
            {
               ProjectData.SetProjectError(ee);
               // only "still running" errors keep the polling loop going
               if (Operators.CompareString(ExceptionStaticWrapper.getMessage(ee), "process has not exited", false) != 0
                        && Operators.CompareString(ExceptionStaticWrapper.getMessage(ee), "process hasn't exited", false) != 0)
               {
                  throw ee;
               }
               
               ProjectData.ClearProjectError();
            }
         }
         
         // Covers both a nonzero exit and the -1 left when polling ran out.
         if (exitCode != 0)
         {
            // Past the deadline the run counts as a timeout. The process is killed and false is
            // returned without throwing and without reading the error stream.
            if (DateTime.Compare(DateAndTime.get_Now(), (DateTime) dateTimeWhenTimedOut.__Clone__()) > 0)
            {
               error = "The PhantomJS operation has timed-out. Error is " + Conversions.ToString$LSystem_String$$$Conversions$I$(exitCode);
               
               phantomJsProc.destroy();
               return false;
            }
            // Not thrown yet, so that any error-stream text can be appended before the exception
            // below.
            error = "The PhantomJS operation has failed. Error is " + Conversions.ToString$LSystem_String$$$Conversions$I$(exitCode);
            
         }
         
         consoleOutput = "";
         phantomJsErrorStream = phantomJsProc.getErrorStream();
         InputStreamReader inErrorReader = new InputStreamReader(phantomJsErrorStream);
         BufferedReader inErrorBufferedReader = new BufferedReader(inErrorReader);
         
         // Reads only what is already buffered. Lines are joined without separators, and reading
         // stops at the first empty line or once nothing more is ready.
         if (inErrorBufferedReader.ready())
         {
            consoleOutput = inErrorBufferedReader.readLine();
            
            while (!StringStaticWrapper.IsNullOrEmpty(consoleOutput))
            {
               error += consoleOutput;
               consoleOutput = inErrorBufferedReader.ready() ? inErrorBufferedReader.readLine() : null;
            }
         }
         
         phantomJsErrorStream.close();
         inErrorBufferedReader.close();
         inErrorReader.close();
         
         // Any error-stream text makes the call fail even when the exit code was 0.
         if (!StringStaticWrapper.IsNullOrEmpty(error))
         {
            throw ExceptionStaticWrapper.SetThrowed(ExceptionStaticWrapper.ExceptionCtor(error));
         }
         result = true;
         
         // Without a state object the console output is neither read nor logged.
         if (Information.IsNothing(st))
         {
            return result;
         }
         
         // Replays the bytes buffered during polling first, then whatever is still left in the
         // live stream.
         InputStreamReader inReader = new InputStreamReader(new java.io.SequenceInputStream(new java.io.ByteArrayInputStream(consoleOutputRead.toByteArray()), phantomJsConsoleOutputStream));
         BufferedReader inBufferedReader = new BufferedReader(inReader);
         
         try
         {
            consoleOutput = inBufferedReader.readLine();
            
            String message = "";
            
            // Stops at end of stream or at the first empty line; each line kept is followed by
            // CRLF.
            while (!StringStaticWrapper.IsNullOrEmpty(consoleOutput))
            {
               message += consoleOutput + "\r\n";
               consoleOutput = inBufferedReader.readLine();
            }
            
            dbug.AddDebugMessage("Phantomjs Javascript Renderer", "Console output", message, null, null, false);
            return result;
         }
         catch (Throwable ee)
         {
            // failures while reading the console output are ignored
            ProjectData.SetProjectError(ee);
            // The exception is swallowed, so execution reaches the final return and result stays
            // true.
            ProjectData.ClearProjectError();
         }
         finally
         {
            inReader.close();
            inBufferedReader.close();
         }
         
         // Reached only when reading the console output failed.
         return result;
      }
      catch (Throwable thrown)
      {
         // The original throwable propagates unchanged, including checked I/O exceptions from exec
         // and the streams.
         throw rethrow(thrown);
      }
   }
   
   /**
    * Serialization hook that writes the default fields, then signals end of serialization for this
    * class.
    */
   private void writeObject(final java.io.ObjectOutputStream stream)
   {
      try
      {
         stream.defaultWriteObject();
         FormatterServices.EndSerializationEvent(this, stream, (cachedClass == null ? (cachedClass = java.lang.Class.forName("cyreLix.rdPhantomjsWrapper")) : cachedClass));
      }
      catch (Throwable thrown)
      {
         throw rethrow(thrown);
      }
   }
   
   // rethrows any throwable without wrapping it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }
   
   /**
    * Type metadata singleton exposed through _GetType. It describes this class's base type,
    * constructor parameters, fields and public method for runtime reflection.
    */
   public static class __Attrib extends TypeInfo implements Cloneable
   {
      public static final __Attrib _INSTANCE = new __Attrib();
      public static final long versionSignature = 1355918497L;
      
      public void createTypeData()
      {
         addTypeData("cyreLix.rdPhantomjsWrapper", "cyreLix", 1048577, null, null, null);
         addBaseType("System.Object");
      }
      
      public void createConstructorData()
      {
         GenericParameterType[] gpt = null;
         // The first slot stays null; the two parameter entries describe dbug and st in positions
         // 1 and 2.
         addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] {null, createParameterInfo("dbug", "cyreLix.rdDebug", 1, 32768, gpt), createParameterInfo("st", "cyreLix.rdState", 2, 32768, gpt)}, null);
      }
      
      public void createFieldData()
      {
         addFieldData("dbug", "dbug", "cyreLix.rdDebug", 1, null);
         addFieldData("st", "st", "cyreLix.rdState", 1, null);
         addFieldData("outputFromProcess", "outputFromProcess", "System.Text.StringBuilder", 17, null);
         addFieldData("errorFromProcess", "errorFromProcess", "System.Text.StringBuilder", 17, null);
      }
      
      protected java.lang.String[] GetNonPrivateMethodsNames()
      {
         // Only ExecutePhantomJs is listed, matching the single name that createMethodData
         // answers.
         return new String[] { "ExecutePhantomJs"};
      }
      
      protected MethodData[] createMethodData(String name)
      {
         // Matches only the all-lowercase name; any other name, including other casings, gets
         // null.
         if (name.equals("executephantomjs"))
         {
            GenericParameterType[] gpt = null;
            return new MethodData[] { TypeInfo.CreateMethodData("ExecutePhantomJs", "ExecutePhantomJs", 6, 0, null, null, "", new ParameterInfo[] {createParameterInfo(null, "System.Boolean", 0, 0, gpt), createParameterInfo("arguments", "System.String", 1, 0, gpt)}, gpt, 0, 0, 0)};
         }
         return null;
      }
   }
   
   /**
    * Constructor taking an ITypeable that is passed straight to the base class; it leaves dbug and
    * st null.
    */
   public rdPhantomjsWrapper(ITypeable ct)
   {
      super(ct);
   }
   
   /**
    * Fixed stream identifier, so serialized instances stay readable only while this value is
    * unchanged.
    */
   public static final long serialVersionUID = 13303790L;
   public static final long versionSignature = 1355918497L;
}
