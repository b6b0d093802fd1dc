/*
 * Checks the generated My-namespace support: MyProject getters give one object per thread,
 * settings and the resource manager are shared, _GetType answers only for the exact class, and
 * attribute lookups return descriptors of the requested type.
 */
package cyreLix.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import Microsoft.VisualBasic.ApplicationServices.User;

import cyreLix.BinarySearch;
import cyreLix.My.Resources.Resources;
import cyreLix.StringUtility;
import cyreLix.rdBrowserBornElementRenderer;

import org.junit.Test;

import system.ClrBoolean;
import system.CodeDom.Compiler.GeneratedCodeAttribute;
import system.Globalization.CultureInfo;
import system.Reflection.AssemblyTitleAttribute;
import system.Type;

import unnamed.cyreLixAttrib;

public class MyNamespaceTest
{
    /**
     * Two calls on the test thread must give the same instance of the type, while a call run
     * through CompletableFuture.supplyAsync on another thread must give a different one.
     */
    private static void assertOnePerThread(Supplier<Object> get, Class<?> type)
    {
        Object instance = get.get();
        assertTrue(type.isInstance(instance));
        assertSame(instance, get.get());
        assertNotSame(instance, CompletableFuture.supplyAsync(get).join());
    }

    @Test
    public void myObjectsAreMadeOncePerThread()
    {
        assertOnePerThread(MyProject::get_Computer, MyComputer.class);
        assertOnePerThread(MyProject::get_Application, MyApplication.class);
        assertOnePerThread(MyProject::get_User, User.class);
        assertOnePerThread(MyProject::get_WebServices, MyProject.MyWebServices.class);
    }

    @Test
    public void settingsAndResourcesAreShared()
    {
        assertNotNull(Settings.get_Default());
        assertSame(Settings.get_Default(), Settings.get_Default());
        // Resolving the resources class by name leads back to the assembly descriptor singleton.
        assertSame(cyreLixAttrib._INSTANCE, Type.GetType("cyreLix.My.Resources.Resources", true).get_Assembly());
        assertNotNull(Resources.get_ResourceManager());
        assertSame(Resources.get_ResourceManager(), Resources.get_ResourceManager());
        // The culture set on the resources is read back as the very same object.
        CultureInfo culture = new CultureInfo("de-DE");
        Resources.set_Culture(culture);
        assertSame(culture, Resources.get_Culture());
    }

    @Test
    public void convertedObjectsReportTheirTypeOnlyForTheirOwnClass() throws ClassNotFoundException
    {
        assertSame(StringUtility.__Attrib._INSTANCE, new StringUtility()._GetType());
        assertSame(BinarySearch.__Attrib._INSTANCE, new BinarySearch()._GetType());
        // An anonymous subclass gets null, because _GetType compares the runtime class with the
        // exact class name.
        assertNull(new StringUtility() { }._GetType());
        // Type.GetType by name returns the class's descriptor singleton itself.
        assertSame(rdBrowserBornElementRenderer.__Attrib._INSTANCE, Type.GetType("cyreLix.rdBrowserBornElementRenderer", true));
    }

    @Test
    public void customAttributesAnswerForTheirType()
    {
        // With false as the second argument, slot 0 is null and slot 1 holds the attribute; with
        // true, slot 0 holds a boxed true.
        Object[] attributes = MyApplication.__Attrib._INSTANCE.typeCustomAttribs(Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true), false);
        assertNull(attributes[0]);
        assertTrue(attributes[1] instanceof GeneratedCodeAttribute);
        attributes = MyApplication.__Attrib._INSTANCE.typeCustomAttribs(Type.GetType("System.CodeDom.Compiler.GeneratedCodeAttribute", true), true);
        assertTrue(((ClrBoolean) attributes[0]).getValue());

        cyreLixAttrib assembly = new cyreLixAttrib();
        attributes = assembly.GetCustomAttribs(Type.GetType("System.Reflection.AssemblyTitleAttribute", true), false);
        // Of the assembly's attributes, only slot 6 holds a title attribute.
        for (int i = 0; i < attributes.length; i++)
        {
            assertEquals(i == 6, attributes[i] instanceof AssemblyTitleAttribute);
        }
        assertEquals("cyreLix", assembly.GetSimpleName());
        assertEquals("12.1.188.1", assembly.GetVersionStr());
    }
}
