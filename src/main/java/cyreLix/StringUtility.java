/*
 * Provides static string helpers (a non-blank test, its blank counterpart and a first-occurrence
 * replacement), plus type metadata that describes them. _GetType hands out the nested __Attrib
 * singleton, whose methods register the class name, base type, constructor and one MethodData
 * entry per public helper. writeObject and _GetType share the lazily cached Class reference, so
 * whichever runs first does the Class.forName lookup.
 */
package cyreLix;

import Microsoft.VisualBasic.CompilerServices.Operators;

import clr.System.StringStaticWrapper;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.GenericParameterType;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Type;

@SuppressWarnings("all")
public class StringUtility extends system.Object implements Cloneable, ITypeableImplementable
{
    // Constructors
    public StringUtility() {}

    // Interface ITypeableImplementable
    private static Class stringUtilityClass;
    /**
     * Yields the metadata only when the runtime class is exactly StringUtility; a subclass
     * instance gets null because getClass() differs from the cached class.
     */
    public Type _GetType() throws ClassNotFoundException { return (stringUtilityClass == null ? (stringUtilityClass = Class.forName("cyreLix.StringUtility")) : stringUtilityClass) != getClass() ? null : __Attrib._INSTANCE; }

    /**
     * Checks if a string is not blank.
     */
    public static boolean isStringNotBlank(String testMe)
    {
        // The false argument selects a binary, case-sensitive comparison, and the null check comes
        // first so null counts as blank.
        if (testMe != null && (Operators.CompareString(testMe, StringStaticWrapper.Empty, false) != 0))
        {
            return true;
        }
        return false;
    }

    /**
     * Checks if a string is blank.
     */
    public static boolean isStringBlank(String testMe)
    {
        // Maps the non-blank result to 1 or 0 and passes it with 0 to Compare.cmp, whose boolean
        // is returned.
        return Compare.cmp(isStringNotBlank(testMe) ? 1 : 0, 0);
    }

    /**
     * Replace the first occurrence of search with replace in text.
     */
    public static String replaceFirst(String text, String search, String replace)
    {
        final int pos = StringStaticWrapper.IndexOf(text, search);
        // No match returns text itself, so callers can't tell a miss from a replacement that
        // produced the same string.
        if (pos < 0)
        {
            return text;
        }
        // The tail starts just past the match, for example text "a-b-c", search "-" and replace
        // "+" give pos 1, head "a" and tail from index 2 "b-c", so the result is "a+b-c".
        return StringStaticWrapper.Concat(StringStaticWrapper.Substring(text, 0, pos), replace,
            StringStaticWrapper.Substring(text, OverflowArithmetics.add(pos, StringStaticWrapper.get_Length(search))));
    }

    // System.Object
    public static final long serialVersionUID = 13303790L;
    public static final long versionSignature = 1355918497L;

    private void writeObject(ObjectOutputStream stream)
    {
        try
        {
            stream.defaultWriteObject();
            // Class.forName throws a checked exception, which the catch below passes on through
            // rethrow instead of declaring it.
            FormatterServices.EndSerializationEvent(this, stream, stringUtilityClass == null ? (stringUtilityClass = Class.forName("cyreLix.StringUtility")) : stringUtilityClass);
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public StringUtility(ITypeable typeable) {
        super(typeable);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased, so any Throwable leaves unchecked; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    public static class __Attrib extends TypeInfo implements Cloneable
    {
        public static final __Attrib _INSTANCE = new __Attrib();
        public static final long versionSignature = 1355918497L;

        public void createTypeData()
        {
            addTypeData("cyreLix.StringUtility", "cyreLix", 1, null, null, null);
            addBaseType("System.Object");
        }

        public void createConstructorData()
        {
            java.lang.Object[] defaultValues = null;
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null }, defaultValues);
        }

        protected String[] GetNonPrivateMethodsNames() { return new String[] {"isStringNotBlank", "isStringBlank", "replaceFirst"}; }

        /**
         * Matches on the lowercase name and returns null for any other name; in each entry the
         * first ParameterInfo, unnamed at index 0, describes the return type and the real
         * parameters follow from index 1.
         */
        protected MethodData[] createMethodData(String normalizedMethodName)
        {
            if (normalizedMethodName.equals("isstringblank"))
            {
                GenericParameterType[] genericParameters = null;
                return new MethodData[]{CreateMethodData("isStringBlank", "isStringBlank", 22, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Boolean", 0, 0, genericParameters), createParameterInfo("testMe", "System.String", 1, 0, genericParameters)}, genericParameters, 0, 0, 1)};
            }
            else if (normalizedMethodName.equals("isstringnotblank"))
            {
                GenericParameterType[] genericParameters = null;
                return new MethodData[]{CreateMethodData("isStringNotBlank", "isStringNotBlank", 22, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.Boolean", 0, 0, genericParameters), createParameterInfo("testMe", "System.String", 1, 0, genericParameters)}, genericParameters, 0, 0, 0)};
            }
            else if (normalizedMethodName.equals("replacefirst"))
            {
                GenericParameterType[] genericParameters = null;
                return new MethodData[]{CreateMethodData("replaceFirst", "replaceFirst", 22, 0, null, null, "", new ParameterInfo[]{createParameterInfo(null, "System.String", 0, 0, genericParameters), createParameterInfo("text", "System.String", 1, 0, genericParameters), createParameterInfo("search", "System.String", 2, 0, genericParameters), createParameterInfo("replace", "System.String", 3, 0, genericParameters)}, genericParameters, 0, 0, 2)};
            }
            return null;
        }
    }
}
