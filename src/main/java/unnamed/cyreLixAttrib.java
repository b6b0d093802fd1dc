/*
 * Describes the cyreLix assembly to the ConvertedAssembly base: its simple name, version and
 * culture strings, hash algorithm id, empty public key, referenced assembly names and twelve
 * assembly-level custom attributes. _INSTANCE wraps one descriptor in an Assembly when the class
 * loads. GetCustomAttribs uses the same one-slot-per-attribute pattern as the type descriptor in
 * Resources. It caches each attribute Type in a static field on first lookup and builds fresh
 * attribute objects on every call.
 */
package unnamed;

import clr.compiler.ArraysOps;
import clr.compiler.Boxer;
import clr.compiler.ConvertedAssembly;

import system.ClrUInt8Array;
import system.Diagnostics.DebuggableAttribute;
import system.Reflection.Assembly;
import system.Reflection.AssemblyCompanyAttribute;
import system.Reflection.AssemblyCopyrightAttribute;
import system.Reflection.AssemblyDescriptionAttribute;
import system.Reflection.AssemblyFileVersionAttribute;
import system.Reflection.AssemblyProductAttribute;
import system.Reflection.AssemblyTitleAttribute;
import system.Reflection.AssemblyTrademarkAttribute;
import system.Runtime.CompilerServices.CompilationRelaxationsAttribute;
import system.Runtime.CompilerServices.RuntimeCompatibilityAttribute;
import system.Runtime.InteropServices.ComVisibleAttribute;
import system.Runtime.InteropServices.GuidAttribute;
import system.Type;

public class cyreLixAttrib extends ConvertedAssembly implements Cloneable
{
    /**
     * Created during class initialization, so the first use of cyreLixAttrib builds both the
     * descriptor and its Assembly wrapper.
     */
    public static final Assembly _INSTANCE = new Assembly(new cyreLixAttrib());
    private static Type companyAttributeType;
    private static Type productAttributeType;
    private static Type trademarkAttributeType;
    private static Type debuggableAttributeType;
    private static Type comVisibleAttributeType;
    private static Type descriptionAttributeType;
    private static Type titleAttributeType;
    private static Type copyrightAttributeType;
    private static Type compilationRelaxationsAttributeType;
    private static Type runtimeCompatibilityAttributeType;
    private static Type fileVersionAttributeType;
    private static Type guidAttributeType;

    public Object[] GetCustomAttribs(Type attributeType, boolean inherit)
    {
        // Twelve slots, one per attribute. A slot is filled only when attributeType is assignable
        // from that attribute's type, and otherwise stays null. With inherit false the slot gets a
        // new attribute object; with inherit true a matching branch writes a boxed true into slot
        // 0. Example: asking for ComVisibleAttribute with inherit false returns slot 4 holding
        // ComVisibleAttribute(false) and null in the other eleven slots.
        Object[] result = new Object[12];

        // Type.GetType with true throws if the name does not resolve; otherwise the cache field
        // keeps the Type for later calls.
        if (attributeType.IsAssignableFrom(companyAttributeType == null ? (companyAttributeType = Type.GetType("System.Reflection.AssemblyCompanyAttribute", true)) : companyAttributeType))
        {
            if (!inherit)
            {
                result[0] =  new AssemblyCompanyAttribute("Example Software, Inc.");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(productAttributeType == null ? (productAttributeType = Type.GetType("System.Reflection.AssemblyProductAttribute", true)) : productAttributeType))
        {
            if (!inherit)
            {
                result[1] =  new AssemblyProductAttribute("SampleReportDev");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(trademarkAttributeType == null ? (trademarkAttributeType = Type.GetType("System.Reflection.AssemblyTrademarkAttribute", true)) : trademarkAttributeType))
        {
            if (!inherit)
            {
                result[2] =  new AssemblyTrademarkAttribute("");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(debuggableAttributeType == null ? (debuggableAttributeType = Type.GetType("System.Diagnostics.DebuggableAttribute", true)) : debuggableAttributeType))
        {
            if (!inherit)
            {
                result[3] =  new DebuggableAttribute(3);
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(comVisibleAttributeType == null ? (comVisibleAttributeType = Type.GetType("System.Runtime.InteropServices.ComVisibleAttribute", true)) : comVisibleAttributeType))
        {
            if (!inherit)
            {
                result[4] =  new ComVisibleAttribute(false);
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(descriptionAttributeType == null ? (descriptionAttributeType = Type.GetType("System.Reflection.AssemblyDescriptionAttribute", true)) : descriptionAttributeType))
        {
            if (!inherit)
            {
                result[5] =  new AssemblyDescriptionAttribute("12.1.188-SP1");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(titleAttributeType == null ? (titleAttributeType = Type.GetType("System.Reflection.AssemblyTitleAttribute", true)) : titleAttributeType))
        {
            if (!inherit)
            {
                result[6] =  new AssemblyTitleAttribute("ReportDevJavaPdf");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(copyrightAttributeType == null ? (copyrightAttributeType = Type.GetType("System.Reflection.AssemblyCopyrightAttribute", true)) : copyrightAttributeType))
        {
            if (!inherit)
            {
                result[7] =  new AssemblyCopyrightAttribute("Copyright 2000-2014, Example Software, Inc.");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(compilationRelaxationsAttributeType == null ? (compilationRelaxationsAttributeType = Type.GetType("System.Runtime.CompilerServices.CompilationRelaxationsAttribute", true)) : compilationRelaxationsAttributeType))
        {
            if (!inherit)
            {
                result[8] =  new CompilationRelaxationsAttribute(8, null);
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(runtimeCompatibilityAttributeType == null ? (runtimeCompatibilityAttributeType = Type.GetType("System.Runtime.CompilerServices.RuntimeCompatibilityAttribute", true)) : runtimeCompatibilityAttributeType))
        {
            if (!inherit)
            {
                {
                // RuntimeCompatibilityAttribute takes its flag through a setter. The object is
                // built first, WrapNonExceptionThrows is set to true, and only then is it stored
                // in slot 9.
                RuntimeCompatibilityAttribute temp = new RuntimeCompatibilityAttribute();
                    temp.set_WrapNonExceptionThrows(true);
                    result[9] =  temp;
                }
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(fileVersionAttributeType == null ? (fileVersionAttributeType = Type.GetType("System.Reflection.AssemblyFileVersionAttribute", true)) : fileVersionAttributeType))
        {
            if (!inherit)
            {
                result[10] =  new AssemblyFileVersionAttribute("10.0.503.0");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        if (attributeType.IsAssignableFrom(guidAttributeType == null ? (guidAttributeType = Type.GetType("System.Runtime.InteropServices.GuidAttribute", true)) : guidAttributeType))
        {
            if (!inherit)
            {
                result[11] =  new GuidAttribute("334e9cee-0d47-4d70-924b-b5098a3432cb");
            }
            else if (attributeType != null)
            {
                result[0] = Boxer.Box(true);
            }
        }

        return result;
    }

    @Override
    public String GetSimpleName()
    {
        // Matches the assembly name that Resources passes to addTypeData.
        return "cyreLix";
    }

    @Override
    public String[] GetRefAsmStr()
    {
        // Sixteen entries in a fixed order. rt appears at indexes 9, 12 and 14 and every repeat is
        // kept, so callers cannot assume the names are distinct.
        String[] str = new String[16];

        str[0] = "mscorlib";
        str[1] = "Microsoft.VisualBasic";
        str[2] = "System";
        str[3] = "System.Xml";
        str[4] = "itext-2.1.5";
        str[5] = "pd4ml";
        str[6] = "rdVbScriptTranslator";
        str[7] = "js";
        str[8] = "rdsuperscript";
        str[9] = "rt";
        str[10] = "System.Web";
        str[11] = "System.Data";
        str[12] = "rt";
        str[13] = "J2SE.Helpers";
        str[14] = "rt";
        str[15] = "SeleniumChartExporter";

        return str;
    }

    public String GetVersionStr()
    {
        return "12.1.188.1";
    }

    public String GetCultureStr()
    {
        return "";
    }

    public int GetHashAlgorithm() {
        return 32772;
    }

    public ClrUInt8Array GetPublicKey()
    {
        ClrUInt8Array arr = null;

        // A zero-length array is returned instead of null, so callers always get an array object,
        // with no key bytes in it.
        arr = ArraysOps.CreateUInt8Array(0);

        return arr;
    }
}
