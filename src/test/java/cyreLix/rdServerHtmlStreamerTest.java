/*
 * Tests rdServerHtmlStreamer on HTML files written to a temporary folder, reading its InputStream
 * back as UTF-8 to check searches and edits. The last test checks token replacement in rdState,
 * using a current HttpContext whose application holds one constant.
 */
package cyreLix;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import clr.compiler.Boxer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.ClrInt32;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;

public class rdServerHtmlStreamerTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Files.writeString writes the html as UTF-8 to a new temporary file. The streamer is built on
     * that file, with the folder root as its second argument.
     */
    private rdServerHtmlStreamer streamer(String html) throws IOException
    {
        File file = folder.newFile();
        Files.writeString(file.toPath(), html);
        return new rdServerHtmlStreamer(file.getPath(), folder.getRoot().getPath());
    }

    private static String input(rdServerHtmlStreamer streamer)
    {
        return new String(streamer.InputStream.ToArray().getArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void elementIsFoundWithItsNestedElements() throws IOException
    {
        rdServerHtmlStreamer streamer = streamer("<div>é</div><div class=\"k\">a<div>b</div>c</div>d<div class=\"k\">e</div>");
        ClrInt32 start = Boxer.Box(0);
        ClrInt32 end = Boxer.Box(0);
        assertEquals("<div class=\"k\">a<div>b</div>c</div>", streamer.FindElementByKeyword("k", "div", start, end, 0));
        // Start and end are byte offsets. The é takes two UTF-8 bytes, so the 12-character first
        // div fills bytes 0 to 12 and the match starts at 13. The 35-character match then ends at
        // 48. Nested divs are counted, so the inner </div> does not close the match.
        assertEquals(13, start.getValue());
        assertEquals(48, end.getValue());
        assertEquals("<div class=\"k\">e</div>", streamer.FindElementByKeyword("k", "div", start, end, end.getValue()));
        // Searching from the end of the last match finds nothing and gives an empty string.
        assertEquals("", streamer.FindElementByKeyword("k", "div", start, end, end.getValue()));
    }

    @Test
    public void inputIsChangedAndCopiedOntoTheOutput() throws IOException
    {
        rdServerHtmlStreamer streamer = streamer("<HEAD></HEAD>\"../a \"../b");
        streamer.Replace("\"../", "\"/x/");
        // Replace changes every occurrence, and Insert puts text just before the index of </HEAD>.
        streamer.Insert(streamer.IndexOf("</HEAD>", 0), "<base>");
        assertEquals("<HEAD><base></HEAD>\"/x/a \"/x/b", input(streamer));

        // AppendSubStream takes a start and a length, so 6,6 copies <base>. A length past the end
        // is expected to stop at the end of the input. After the swap, the output is the input
        // again, at position 0.
        streamer.AppendSubStream(6, 6);
        streamer.AppendString("é");
        streamer.AppendSubStream(19, Integer.MAX_VALUE);
        streamer.SwapOutputToInputStream();
        assertEquals("<base>é\"/x/a \"/x/b", input(streamer));
        assertEquals(0, streamer.InputStream.get_Position());
    }

    @Test
    public void constantsAndTheApplicationPathAreReplaced()
    {
        HttpContext context = new HttpContext(new HttpRequest("/srv/app" + File.separator), new HttpResponse());
        HttpContext.set_Current(context);
        context.get_Application().set_Item("rdConstant-rdExportBrowserBornTimeout", "30");
        // The unset rdPhantomjsFilename constant becomes empty, and AppPhysicalPath is expected
        // without its trailing separator.
        assertEquals("t=30, f=, p=/srv/app/x", new rdState().sReplaceTokens("t=@Constant.rdExportBrowserBornTimeout~, f=@Constant.rdPhantomjsFilename~, p=@Function.AppPhysicalPath~/x", false, null, "", false, null, false, false, null));
    }
}
