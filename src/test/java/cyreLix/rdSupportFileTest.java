/*
 * Checks how rdSupportFile resolves a support file name to a local path and to a web path relative
 * to an application folder. Before each test, a new folder holds app/_SupportFiles/shared.css.
 * Both lookups are expected to try _SupportFiles first, then the folder for the file's numeric
 * type. Scripts are also searched for in the parent folder.
 */
package cyreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class rdSupportFileTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String app;
    /**
     * Used both to build the expected paths and as the separator argument, so the assertions hold
     * on any platform.
     */
    private final char slash = File.separatorChar;

    @Before
    public void makeApplicationFolder() throws IOException
    {
        app = folder.newFolder("app").getPath();
        folder.newFolder("app", "_SupportFiles");
        folder.newFile("app/_SupportFiles/shared.css");
    }

    @Test
    public void localPathIsInSupportFilesFirstThenInTheFolderOfItsType()
    {
        // shared.css exists in _SupportFiles, so that path wins.
        assertEquals(app + slash + "_SupportFiles" + slash + "shared.css", rdSupportFile.getLocalPath("shared.css", app, rdSupportFile.SupportFileType.StyleSheet, slash, "s1"));
        // The index is the numeric SupportFileType. Slot 2 (Script) is skipped because a missing
        // script throws instead of giving a path. The other types should give their folder even
        // though f.x does not exist. A trailing separator on the app path must not be doubled.
        String[] folders = {"_StyleSheets", "_IncHtmls", null, "_Images", "_DataXMLs", "_Templates"};
        for (int type = 0; type < folders.length; type++)
        {
            if (folders[type] != null)
            {
                assertEquals(app + slash + folders[type] + slash + "f.x", rdSupportFile.getLocalPath("f.x", app + slash, type, slash, "s1"));
            }
        }
    }

    @Test
    public void scriptIsLookedForInItsFolderThenInTheParentFolder() throws IOException
    {
        folder.newFolder("app", "_Scripts");
        folder.newFile("app/_Scripts/own.js");
        folder.newFolder("_Scripts");
        folder.newFile("_Scripts/parent.js");
        // A script in the app's own _Scripts is used first. Otherwise the parent's _Scripts is
        // tried, and the path keeps the .. segment unnormalized. When neither folder has the file,
        // the message names the last argument.
        assertEquals(app + slash + "_Scripts" + slash + "own.js", rdSupportFile.getLocalPath("own.js", app, rdSupportFile.SupportFileType.Script, slash, "s1"));
        assertEquals(app + slash + ".." + slash + "_Scripts" + slash + "parent.js", rdSupportFile.getLocalPath("parent.js", app, rdSupportFile.SupportFileType.Script, slash, "s1"));
        try
        {
            rdSupportFile.getLocalPath("none.js", app, rdSupportFile.SupportFileType.Script, slash, "s1");
            fail();
        }
        catch (Exception expected)
        {
            assertEquals("The \"ScriptFile\" file was not found for Script s1.", expected.getMessage());
        }
    }

    @Test
    public void relativeWebPathIsInSupportFilesFirstThenInTheFolderOfItsType()
    {
        // The query string from ? on is dropped before the lookup, and web paths always use /.
        assertEquals("_SupportFiles/shared.css", rdSupportFile.getRelativeWebPath("shared.css?v=2", app, rdSupportFile.SupportFileType.StyleSheet));
        String[] folders = {"_StyleSheets", "_IncHtmls", "_Scripts", "_Images", "_DataXMLs", "_Templates"};
        for (int type = 0; type < folders.length; type++)
        {
            assertEquals(folders[type] + "/f.x", rdSupportFile.getRelativeWebPath("f.x", app, type));
        }
        // A full URL is returned unchanged.
        assertEquals("http://host/f.x", rdSupportFile.getRelativeWebPath("http://host/f.x", app, rdSupportFile.SupportFileType.StyleSheet));
    }
}
