/*
 * Tests the rendering of browser-born elements in a page. Each test sets a current HttpContext
 * over a temporary app folder, writes the page into a work folder and runs
 * RenderBrowserBornElements on a streamer. It then checks the rewritten input, the files left
 * behind, the debug messages or the error thrown. Most cases install a shell script as the
 * external renderer, so its exit code, error output, run time and console output decide the
 * outcome.
 */
package cyreLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import clr.compiler.Boxer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.Web.HttpResponse;

public class rdBrowserBornElementRendererTest
{
    /**
     * Two elements, one of each render type, with text before, between and after them to show that
     * what lies outside them is kept.
     */
    private static final String PAGE = "<HTML><HEAD></HEAD><BODY>before<div id=\"e1\" class=\"rdBrowserBorn rdBrowserBornHTML\"><div>chart one</div></div>"
        + "middle<div id=\"e2\" class=\"rdBrowserBorn rdBrowserBornImage\"><svg/></div>after</BODY></HTML>";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpContext context;
    private File app;
    private File work;
    private final rdDebug debug = new rdDebug();
    private rdBrowserBornElementRenderer renderer;

    @Before
    public void beginRequest() throws IOException
    {
        app = folder.newFolder("app");
        work = folder.newFolder("work");
        // The application path ends with a separator, which rdState strips when it reports the
        // folder.
        context = new HttpContext(new HttpRequest(app.getPath() + File.separator), new HttpResponse());
        HttpContext.set_Current(context);
        renderer = new rdBrowserBornElementRenderer(Boxer.Box(debug), Boxer.Box(new rdState()));
    }

    private rdServerHtmlStreamer page(String html) throws IOException
    {
        Path file = work.toPath().resolve("page.html");
        Files.writeString(file, html);
        return new rdServerHtmlStreamer(file.toString(), work.getPath());
    }

    private static String input(rdServerHtmlStreamer streamer)
    {
        return new String(streamer.InputStream.ToArray().getArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    private void installRenderer(String name, String script) throws IOException
    {
        Path lib = app.toPath().resolve("WEB-INF/lib");
        Files.createDirectories(lib);
        Path renderer = lib.resolve(name);
        Files.writeString(renderer, script);
        renderer.toFile().setExecutable(true);
    }

    // the renderer that rdPhantomjsWrapper runs by the constant rdPhantomjsFilename
    private void useRenderer(String name, String script) throws IOException
    {
        // Application constants are stored under the prefix rdConstant-, the form rdState reads.
        context.get_Application().set_Item("rdConstant-rdPhantomjsFilename", name);
        installRenderer(name, script);
    }

    private String render(String html) throws IOException
    {
        rdServerHtmlStreamer streamer = page(html);
        renderer.RenderBrowserBornElements(work.getPath() + File.separator + "report.pdf", streamer, 800, Boxer.Box(true));
        return input(streamer);
    }

    /**
     * Returns the message of the exception that rendering PAGE throws, and fails the test if none
     * is thrown.
     */
    private String renderingError() throws IOException
    {
        try
        {
            render(PAGE);
        }
        catch (Exception expected)
        {
            return expected.getMessage();
        }
        fail();
        return null;
    }

    @Test
    public void htmlIsWrappedInABrowserBornElement()
    {
        // Each wrapper gets a 36-character id of hex digits and dashes and a class naming its
        // render type; the two wraps here get different ids.
        Pattern wrapped = Pattern.compile("<div id=\"([0-9a-f-]{36})\" class=\"rdBrowserBorn rdBrowserBorn(\\w+)\"><svg/></div>");
        Matcher image = wrapped.matcher(rdBrowserBornElementRenderer.WrapHtmlToBrowserBornTag("<svg/>", BrowserBornRenderType.Image));
        Matcher html = wrapped.matcher(rdBrowserBornElementRenderer.WrapHtmlToBrowserBornTag("<svg/>", BrowserBornRenderType.HTML));
        assertTrue(image.matches() && html.matches());
        assertEquals("Image", image.group(2));
        assertEquals("HTML", html.group(2));
        assertNotEquals(image.group(1), html.group(1));
    }

    @Test
    public void svgIsFixedForExport()
    {
        String svg = "<svg><clipPath id=\"highcharts-3\"/><g clip-path=\"url(http://x/page#highcharts-3)\"/><g id=\"highcharts-12\"/>"
            + "<image x=\"1\" href=\"a.png\"/><text><tspan>a</tspan>\b</text></svg>";
        String fixed = rdBrowserBornElementRenderer.FixSvgForExport(svg);
        // Each numbered id becomes a 36-character id, the URL shrinks to #id with the same id as
        // its clipPath, href gains the xlink: prefix, the tspan is unwrapped and the backspace is
        // dropped.
        Matcher ids = Pattern.compile("<svg><clipPath id=\"highcharts-([0-9a-f-]{36})\"/><g clip-path=\"url\\(#highcharts-([0-9a-f-]{36})\\)\"/>"
            + "<g id=\"highcharts-([0-9a-f-]{36})\"/><image x=\"1\"  xlink:href=\"a.png\"/><text>a</text></svg>").matcher(fixed);
        assertTrue(fixed, ids.matches());
        assertEquals(ids.group(1), ids.group(2));
        assertNotEquals(ids.group(1), ids.group(3));
    }

    @Test
    public void browserBornElementsAreFoundInThePage() throws IOException
    {
        rdServerHtmlStreamer streamer = page(PAGE);
        // The position is moved first, to show that the check rewinds the stream to 0.
        streamer.InputStream.set_Position(20);
        assertTrue(renderer.HtmlStreamContainsBrowserBornElements(streamer));
        assertEquals(0, streamer.InputStream.get_Position());
        assertFalse(renderer.HtmlStreamContainsBrowserBornElements(page("<HTML><BODY>plain</BODY></HTML>")));
    }

    @Test
    public void elementsAreRenderedThroughPhantomJs() throws IOException
    {
        installRenderer("phantomjs", Files.readString(Path.of("stubs/phantomjs")));
        // Each wrapper div is replaced by its content; processed.html is gone, while the
        // per-element files named after the session id stay.
        assertEquals("<HTML><HEAD></HEAD><BODY>before<div>chart one</div>middle<svg/>after</BODY></HTML>", render(PAGE));
        assertFalse(new File(work, "processed.html").exists());
        String sessionFiles = work.getPath() + File.separator + "rdDL" + context.get_Session().get_SessionID() + "element-";
        assertTrue(new File(sessionFiles + "e1.html").exists() && new File(sessionFiles + "e2.html").exists());
        // The script's console output arrives as one debug message with CRLF line ends.
        assertEquals("Phantomjs Javascript Renderer: Console output: rendered e1\r\nrendered e2\r\n", debug.get_Messages().get(0));
    }

    @Test
    public void elementsAreRenderedThroughTheChartExporter() throws IOException
    {
        // With the chart-export constants set and no script installed, the page still comes out
        // the same.
        context.get_Application().set_Item("rdConstant-rdSeleniumChartExport", "True");
        context.get_Application().set_Item("rdConstant-rdSeleniumWebDriverUrl", "http://127.0.0.1:4444/wd/hub");
        assertEquals("<HTML><HEAD></HEAD><BODY>before<div>chart one</div>middle<svg/>after</BODY></HTML>", render(PAGE));
        assertFalse(new File(work, "processed.html").exists());
    }

    @Test
    public void preparedPageIsHandedToTheRendererAndWhatItDidNotRenderIsSaid() throws IOException
    {
        File seen = new File(work, "seen.html");
        // The script copies the file given as its third argument to seen.html and renders nothing,
        // so the prepared page can be read afterwards.
        useRenderer("copying", "#!/bin/sh\ncp \"$3\" '" + seen.getPath() + "'\n");
        String html = "<HTML><HEAD></HEAD><BODY><LINK href=\"../../rdTemplate/x.css\"><SCRIPT TYPE=\"text/javascript\" rdAjaxRunOnLoad=\"True\">old()</SCRIPT>"
            + "<div id=\"e1\" class=\"rdBrowserBorn rdBrowserBornHTML\">x</div></BODY></HTML>";
        String rendered = render(html);
        // An element the renderer left alone is replaced by a notice text.
        assertTrue(rendered, rendered.endsWith("old()</SCRIPT>The element has not been rendered</BODY></HTML>"));
        String prepared = Files.readString(seen.toPath());
        // The prepared page gains a base href into the work folder, its relative rdTemplate links
        // point into the app folder as file URLs, the run-on-load script is replaced by
        // chart-checking code, and a checking script comes just before the element.
        assertTrue(prepared, prepared.startsWith("<HTML><HEAD><base href='file:///" + work.getPath() + File.separator + "../../'></HEAD><BODY><LINK href=\"file:///" + app.getPath() + "/rdTemplate/"));
        assertTrue(prepared, prepared.contains("x.css\"><SCRIPT TYPE=\"text/javascript\" rdAjaxRunOnLoad=\"True\"> Y.use('chartCanvas'"));
        assertTrue(prepared, prepared.endsWith("<SCRIPT SRC=\"rdTemplate/rdChartCanvas/rdChartCheckingForExport.js\"></SCRIPT><div id=\"e1\" class=\"rdBrowserBorn rdBrowserBornHTML\">x</div></BODY></HTML>"));
    }

    @Test
    public void pageWithoutBrowserBornElementsIsLeftAsItWas() throws IOException
    {
        assertEquals("<HTML><BODY>plain</BODY></HTML>", render("<HTML><BODY>plain</BODY></HTML>"));
        // The page and the debug list both stay untouched.
        assertEquals(0, debug.get_Messages().size());
    }

    @Test
    public void failingRendererIsReported() throws IOException
    {
        useRenderer("failing", "#!/bin/sh\nexit 3\n");
        // The script's exit code appears in the error message.
        assertEquals("The PhantomJS operation has failed. Error is 3", renderingError());
    }

    @Test
    public void rendererThatWritesAnErrorLineIsReported() throws IOException
    {
        // A line written to standard error becomes the message, even though the script exits with
        // 0.
        useRenderer("complaining", "#!/bin/sh\necho 'no page' >&2\n");
        assertEquals("no page", renderingError());
    }

    @Test
    public void rendererOverItsTimeoutIsStopped() throws Exception
    {
        File pid = new File(work, "pid");
        context.get_Application().set_Item("rdConstant-rdExportPhantomjsTimeout", "1");
        // exec keeps the script's process id for sleep, so the file holds the id of the process
        // that must be stopped.
        useRenderer("hanging", "#!/bin/sh\necho $$ > '" + pid.getPath() + "'\nexec sleep 60\n");
        long started = System.nanoTime();
        // With a timeout of 1, rendering returns within 20 seconds and leaves the element
        // unrendered, and the sleeping process must be gone within 10 seconds.
        assertTrue(render(PAGE).contains("The element has not been rendered"));
        assertTrue(System.nanoTime() - started < 20_000_000_000L);
        ProcessHandle.of(Long.parseLong(Files.readString(pid.toPath()).trim())).ifPresent(h -> assertFalse(h.onExit().completeOnTimeout(h, 10, TimeUnit.SECONDS).join().isAlive()));
    }

    @Test
    public void rendererWithMuchConsoleOutputFinishesInItsTime() throws IOException
    {
        context.get_Application().set_Item("rdConstant-rdExportPhantomjsTimeout", "10");
        // A script printing 20000 lines must finish within 10 seconds, with its whole output
        // landing in one debug message.
        useRenderer("talking", "#!/bin/sh\nyes line | head -n 20000\n");
        long started = System.nanoTime();
        render(PAGE);
        assertTrue(System.nanoTime() - started < 10_000_000_000L);
        assertEquals(1, debug.get_Messages().size());
        assertTrue(debug.get_Messages().get(0).toString().endsWith("line\r\nline\r\n"));
    }
}
