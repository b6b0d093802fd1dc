// Plain stand-in for the chart-export library (assembly SeleniumChartExporter): no browser runs here; each browser-born element's inner HTML is written as the browser would render it.
package LogiAnalytics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Exporter
{
    private static final Pattern browserBorn = Pattern.compile("<div\\b[^>]*class=\"[^\"]*rdBrowserBorn[^>]*>");
    private static final Pattern divTag = Pattern.compile("<(/?)div\\b[^>]*>");
    private static final Pattern id = Pattern.compile("\\bid=\"([^\"]*)\"");

    private final String remoteDriverUrl;
    private final String templatePath;
    private final String downloadPath;

    public Exporter(String remoteDriverUrl, String templatePath, String downloadPath)
    {
        this.remoteDriverUrl = remoteDriverUrl;
        this.templatePath = templatePath;
        this.downloadPath = downloadPath;
    }

    // writes each element's inner HTML to the output template with {0} set to the element's id
    public void ExportResponsiveCharts(String sourceFileName, String outputFileNameTemplate, int pageWidth)
    {
        try
        {
            String html = Files.readString(Path.of(sourceFileName));
            Matcher element = browserBorn.matcher(html);
            int from = 0;
            while (element.find(from))
            {
                Matcher tag = divTag.matcher(html).region(element.end(), html.length());
                int depth = 1;
                while (depth > 0 && tag.find())
                {
                    depth += tag.group(1).isEmpty() ? 1 : -1;
                }
                Matcher elementId = id.matcher(element.group());
                elementId.find();
                Files.writeString(Path.of(outputFileNameTemplate.replace("{0}", elementId.group(1))), html.substring(element.end(), tag.start()));
                from = tag.end();
            }
        }
        catch (IOException failed)
        {
            throw new UncheckedIOException(failed);
        }
    }
}
