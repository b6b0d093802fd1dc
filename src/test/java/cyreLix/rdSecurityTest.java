/*
 * Drives rdSecurity and rdSecurityUtil through a new HttpContext that each test installs as the
 * current one. Tests put security flags, rights and an rdSecurity object into the session, call
 * the static checks, and assert on return values, rewritten XML, response output, redirect
 * location or exception messages. Other cases serialize an rdSecurity object, convert old-style
 * data layers inside a Security element, and run shell commands for group parsing, so the
 * ParseJavaRuntime test needs sh.
 */
package cyreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

import Microsoft.VisualBasic.CompilerServices.Conversions;

import clr.compiler.Boxer;

import org.junit.Before;
import org.junit.Test;

import system.Collections.ArrayList;
import system.IO.MemoryStream;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;

public class rdSecurityTest
{
    /**
     * Replaced by beginRequest before every test, so each test starts from a new context with its
     * own session, items and response.
     */
    private HttpContext context;

    @Before
    public void beginRequest()
    {
        // The request root is the absolute path of src/main/webapp, so the tests expect to run
        // from the project folder. The code under test is given no context, so it finds this one
        // through set_Current.
        context = new HttpContext(new HttpRequest(new File("src/main/webapp").getAbsolutePath()), new HttpResponse());
        HttpContext.set_Current(context);
    }

    /**
     * Turns security on and stores the comma-separated rights list that UserHasRight checks
     * against.
     */
    private void secureWithRights(String rights)
    {
        context.get_Session().set_Item("rdSecurityEnabled", true);
        context.get_Session().set_Item("rdUserRights", rights);
    }

    /**
     * Parses xml from its UTF-8 bytes through a MemoryStream over the whole array, from offset 0
     * for bytes.length bytes.
     */
    private static XmlDocument load(String xml)
    {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        XmlDocument document = new XmlDocument();
        document.Load(new MemoryStream(new system.ClrUInt8Array(bytes), 0, bytes.length));
        return document;
    }

    @Test
    public void userHasTheRightsOfTheSession()
    {
        // With no rdSecurityEnabled flag in the session, any right is granted.
        assertTrue(rdSecurity.UserHasRight("r9"));
        secureWithRights("r1,r2");
        assertTrue(rdSecurity.UserHasRight("r2"));
        // Spaces around names are tolerated, and a comma list passes when any one of its rights is
        // held: r1 is held, even though r9 is not.
        assertTrue(rdSecurity.UserHasRight(" r1 , r9"));
        assertFalse(rdSecurity.UserHasRight("r9"));
        // A pipe list needs every right: r1|r2 passes, and r1|r9 fails because r9 is missing.
        assertTrue(rdSecurity.UserHasRight("r1|r2"));
        assertFalse(rdSecurity.UserHasRight("r1|r9"));
    }

    @Test
    public void rightThatIsNoApplicationRightIsGrantedWithRightsFromRoles()
    {
        secureWithRights("r1,r2");
        ArrayList appRights = new ArrayList();
        appRights.Add("r9");
        context.get_Session().set_Item("rdAppRights", appRights);
        context.get_Session().set_Item("rdRightsFromRoles", true);
        context.get_Session().set_Item("rdUseSecurekeyRight", false);
        // With rights from roles on, r5 is granted although the user lacks it, because it is not
        // in rdAppRights. r9 is an application right the user lacks, so it is refused.
        assertTrue(rdSecurity.UserHasRight("r5"));
        assertFalse(rdSecurity.UserHasRight("r9"));
    }

    @Test
    public void securityKeepsItsUserThroughSerialization() throws Exception
    {
        rdSecurity security = new rdSecurity();
        // A new object has no roles, so the joined roles string is empty.
        assertEquals("", security.get_UserRolesString());
        security.UserName = "ann";
        security.UserRoles.Add("admin");
        security.UserRoles.Add("sales");
        assertEquals("admin,sales", security.get_UserRolesString());

        // Round-trips the object through Java serialization. The restored copy must keep the user
        // name and the roles in the order they were added.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(security);
        rdSecurity restored = (rdSecurity) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("ann", restored.UserName);
        assertEquals("admin,sales", restored.get_UserRolesString());
    }

    @Test
    public void securedElementsThatTheUserLacksAreRemoved()
    {
        secureWithRights("r1");
        XmlDocument document = load("<Report><Body><Label SecurityRightID=\"r1\"/><Label SecurityRightID=\"r2\"><Label SecurityRightID=\"r1\"/></Label><AllowedExport SecurityRightID=\"r3\"/></Body></Report>");
        // Boxer.Box wraps the document as a by-reference argument. Only the top r1 label survives:
        // the r2 label goes together with its nested r1 child, and the r3 AllowedExport element is
        // removed. The AllowedExport request item is still expected to read true.
        rdSecurity.subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlDocument$$$(Boxer.Box(document));
        assertEquals("<Report><Body><Label SecurityRightID=\"r1\"/></Body></Report>", document.get_DocumentElement().get_OuterXml());
        assertTrue(Conversions.ToBoolean(context.get_Items().get_Item("AllowedExport")));

        XmlElement body = (XmlElement) load("<Body><Label SecurityRightID=\"r2\"/><Chart/></Body>").get_DocumentElement();
        // The element overload works on a fragment: the r2 label is removed and the unsecured
        // Chart stays.
        rdSecurity.subRemoveSecuredElements$V$rdSecurity$LSystem_Xml_XmlElement$$$(Boxer.Box(body));
        assertEquals("<Body><Chart/></Body>", body.get_OuterXml());
    }

    @Test
    public void definitionWithoutTheReportRightIsRefusedOrRedirected()
    {
        secureWithRights("r1");
        rdSecurity security = new rdSecurity();
        context.get_Session().set_Item("rdSecurity", security);
        // A report whose required right is held and a report with no SecurityReportRightID both
        // pass without error.
        rdSecurityUtil.subCheckDefinitionSecurityRights(load("<Report SecurityReportRightID=\"r1\"/>"));
        rdSecurityUtil.subCheckDefinitionSecurityRights(load("<Report/>"));
        try
        {
            // Without r2, and with no AccessDeniedUrl on the session's rdSecurity, the check
            // throws instead of redirecting.
            rdSecurityUtil.subCheckDefinitionSecurityRights(load("<Report SecurityReportRightID=\"r2\"/>"));
            fail();
        }
        catch (Exception expected)
        {
            assertEquals("You do not have access rights to view this report.", expected.getMessage());
        }
        assertNull(context.get_Response().get_RedirectLocation());

        // Setting AccessDeniedUrl on the same object held in the session turns the refusal into a
        // redirect.
        security.AccessDeniedUrl = "denied.aspx";
        rdSecurityUtil.subCheckDefinitionSecurityRights(load("<Report SecurityReportRightID=\"r2\"/>"));
        assertEquals("denied.aspx", context.get_Response().get_RedirectLocation());
    }

    @Test
    public void oldDataLayersAreConverted()
    {
        // Each old-style element with a Type is expected to get a child DataLayer. Its ID is dl
        // plus the parent's ID, and it carries the parent's other attributes and old children such
        // as Param; the element without a Type is left alone.
        XmlDocument document = load("<Security>"
            + "<UserRoles Type=\"SQL\" ID=\"ur\" ConnectionID=\"c1\" Source=\"x\"><Param/></UserRoles>"
            + "<Rights><Right Type=\"XML\" ID=\"rt\" XMLFile=\"f.xml\"/></Rights>"
            + "<AuthenticationRule Type=\"SQL\" ID=\"ar\" Command=\"select 1\"/>"
            + "<UserRoles Type=\"NT\"/></Security>");
        new rdSecurity().subConvertOldDataLayers(Boxer.Box(document.get_DocumentElement()));
        // The expected output shows the order. The Right under Rights becomes a RightFromRole in
        // place, while the converted UserRoles and AuthenticationRule move to the end, after the
        // untouched NT UserRoles. DataLayer attributes come out in alphabetical order.
        assertEquals("<Security><Rights><RightFromRole ID=\"rt\"><DataLayer ID=\"dlrt\" Type=\"XML\" XMLFile=\"f.xml\"/></RightFromRole></Rights>"
            + "<UserRoles Type=\"NT\"/>"
            + "<UserRoles ID=\"ur\"><DataLayer ConnectionID=\"c1\" ID=\"dlur\" Source=\"x\" Type=\"SQL\"><Param/></DataLayer></UserRoles>"
            + "<AuthenticationRule ID=\"ar\"><DataLayer Command=\"select 1\" ID=\"dlar\" Type=\"SQL\"/></AuthenticationRule></Security>",
            document.get_DocumentElement().get_OuterXml());
    }

    @Test
    public void ajaxRequestWithoutSecurityIsToldToRefresh()
    {
        // With an rdSecurity in the session, the Ajax check writes nothing and leaves the response
        // open.
        context.get_Session().set_Item("rdSecurity", new rdSecurity());
        rdSecurity.subVerifySecurityForAjax();
        assertEquals("", context.get_Response().get_Output());
        assertFalse(context.get_Response().get_IsEnded());

        // Once the session holds no rdSecurity, the response is ended after a UTF-8 XML command
        // that asks the page to refresh.
        context.get_Session().set_Item("rdSecurity", null);
        rdSecurity.subVerifySecurityForAjax();
        assertEquals("text/xml; charset=utf-8", context.get_Response().get_ContentType());
        assertEquals("<?xml version=\"1.0\" encoding=\"utf-8\"?><DIV rdAjaxCommand=\"RequestRefreshPage\" />", context.get_Response().get_Output());
        assertTrue(context.get_Response().get_IsEnded());
    }

    @Test
    public void javaRuntimeGroupIsParsedFromTheCommandsOutput()
    {
        rdSecurity security = new rdSecurity();
        // ParseJavaRuntime is expected to run the command and return the text after "[Primary
        // Group]: ". It returns "" when no such line appears, and throws with the error-stream
        // text when the command writes there.
        assertEquals("staff", security.ParseJavaRuntime(new String[] {"sh", "-c", "echo 'User: x'; echo '[Primary Group]: staff'"}));
        assertEquals("", security.ParseJavaRuntime(new String[] {"sh", "-c", "echo nothing"}));
        try
        {
            security.ParseJavaRuntime(new String[] {"sh", "-c", "echo broken >&2"});
            fail();
        }
        catch (Exception expected)
        {
            assertEquals("broken", expected.getMessage());
        }
    }

    @Test
    public void operatingSystemUserIsLoggedIn()
    {
        TreeSet<String> groups = new TreeSet<>();
        // AuthNTJava is expected to return the JVM's user.name and, in this environment, to add no
        // groups to the boxed set.
        assertEquals(System.getProperty("user.name"), new rdSecurityUtil().AuthNTJava(Boxer.Box(groups)));
        assertTrue(groups.isEmpty());
    }
}
