/*
 * Replaces browser-born placeholders in a server-side HTML stream with rendered markup before a
 * PDF export. RenderBrowserBornElements checks the stream for the wrapper key class and writes a
 * prepared copy of the page into the PDF's folder. It passes that page and a per-element output
 * file name template either to the Exporter or to a PhantomJS script run through
 * rdPhantomjsWrapper. It then reads the files named from that template back into the stream in
 * place of the wrappers. WrapHtmlToBrowserBornTag builds the wrappers this pass searches for, and
 * FixSvgForExport rewrites chart SVG so it stands alone once spliced in.
 */
package cyreLix;

import LogiAnalytics.Exporter;

import Microsoft.VisualBasic.CompilerServices.Conversions;
import Microsoft.VisualBasic.CompilerServices.Operators;

import clr.System.ObjectStaticWrapper;
import clr.System.StringStaticWrapper;
import clr.compiler.Boxer;
import clr.compiler.Compare;
import clr.compiler.ITypeable;
import clr.compiler.ITypeableImplementable;
import clr.compiler.MethodData;
import clr.compiler.OverflowArithmetics;
import clr.compiler.TypeInfo;

import java.io.ObjectOutputStream;

import system.ClrBoolean;
import system.ClrInt32;
import system.Collections.IEnumerator;
import system.GenericParameterType;
import system.Guid;
import system.IDisposable;
import system.IO.File;
import system.ObjectRefWrapper;
import system.Reflection.ParameterInfo;
import system.Runtime.Serialization.FormatterServices;
import system.Text.RegularExpressions.Match;
import system.Text.RegularExpressions.Regex;
import system.Type;
import system.Web.HttpContext;

public class rdBrowserBornElementRenderer extends system.Object implements Cloneable, ITypeableImplementable
{
	 
	/**
	 * Both objects are taken from the reference wrappers at construction. DebugRef and StateRef
	 * expose these fields again so a callee can read or replace them on this instance.
	 */
	private rdDebug dbug = null;
	private rdState st = null;
	
	private final static String sBrowserWrapperElementName = "div"; // elements used to wrap browser-born elements (they have some class names in addition to rdBrowserBorn that specify element type)
	private final static String sBrowserWrapperKeyClassName = "rdBrowserBorn"; // key class of the wrapper elements
	private final static String sHtmlFileName = "processed.html"; // name of the prepared html file in the working dir
	/**
	 * Matches the value of the first id="..." attribute through a lookbehind, so the match is the
	 * bare id without quotes; only the two-argument constructor builds it.
	 */
	private Regex rxExtractId = null;

    public static final long serialVersionUID = 13303790L;

    public static final long versionSignature = 1355918497L;

    /**
     * Each wrapper is read once, so later changes made through the passed wrappers are not seen by
     * this instance.
     */
    public rdBrowserBornElementRenderer(ObjectRefWrapper dbug, ObjectRefWrapper st) {		
    	super();
    	rxExtractId = new Regex("((?<=id=\")[^\"]*)");
    	this.dbug = (rdDebug) dbug.getValue();
    	this.st = (rdState) st.getValue();
    } 

    private String _appPhysicalPath = null;    
    /**
     * Lazily caches the physical path; a null or empty result is not cached, so rdState is asked
     * again on the next call.
     */
    public final String get_appPhysicalPath()
    {
        if ((StringStaticWrapper.IsNullOrEmpty(_appPhysicalPath)))
            _appPhysicalPath = rdState.sGetPhysicalPath();
        return _appPhysicalPath;
    }
    
	private String _separator = null;    
	/**
	 * Cached the same way as the physical path; the separator chooses the argument format and the
	 * working-directory split below.
	 */
	public final String get_separator()
	{
		if ((StringStaticWrapper.IsNullOrEmpty(_separator)))
			_separator = rdState.GetSlash();
		return _separator;
	}	    


    /**
     * Order matters: the prepared page must exist before either renderer runs, and the replacement
     * pass must come after, because it reads the files named by the output template. With no key
     * class in the stream it returns before touching any file.
     */
    public final void RenderBrowserBornElements(String sPdfFilename, rdServerHtmlStreamer rdHS, int pageWidth, final ClrBoolean bAutoFit) {

        String remoteDriverUrl = "";
        String rdDownloadPath = "";
        String rdTemplatePath = "";


        if (!HtmlStreamContainsBrowserBornElements(rdHS)) {
            return;
        }
        // The working dir is the PDF path up to and including its last separator, e.g.
        // "C:\out\r1\doc.pdf" with "\" gives "C:\out\r1\". With no separator, -1 + 1 = 0 yields an
        // empty prefix.
        String sWorkingDir = StringStaticWrapper.Substring(sPdfFilename, 0, OverflowArithmetics.add(StringStaticWrapper.LastIndexOf(sPdfFilename, get_separator()), 1));
        String sPreparedHtmlFileName = StringStaticWrapper.Concat(sWorkingDir, sHtmlFileName);
        String sID = HttpContext.get_Current().get_Session().get_SessionID();
        // The session id keeps sessions that share a folder apart. "{0}" is left for the element
        // id, e.g. session "abc" and id "g7" later give "...rdDLabcelement-g7.html".
        String sOutputFileNameTemplate = StringStaticWrapper.Concat(sWorkingDir, "rdDL", sID, "element-{0}.html");

        PrepareHtmAndSaveToFile(sPreparedHtmlFileName, sWorkingDir, rdHS);
        // The constant token is resolved through st; an empty result falls back to "50".
        String sBrowserTimeout = st.sReplaceTokens("@Constant." + "rdExportBrowserBornTimeout" + "~", false, null, "", false, null, false, false, null);
        if ((StringStaticWrapper.IsNullOrEmpty(sBrowserTimeout)))
            sBrowserTimeout = "50";

        String sCheckTimeInterval = st.sReplaceTokens("@Constant." + "rdExportBrowserBornCheckTime" + "~", false, null, "", false, null, false, false, null);
        // The default interval is "1.0"; a value such as ".5" gets a leading zero and becomes
        // "0.5", and other values pass unchanged.
        if ((StringStaticWrapper.IsNullOrEmpty(sCheckTimeInterval)))
            sCheckTimeInterval = "1.0";
        else if ((StringStaticWrapper.StartsWith(sCheckTimeInterval, ".")))
            sCheckTimeInterval = StringStaticWrapper.Concat("0", sCheckTimeInterval);

        // The last argument false means a binary, case-sensitive comparison, so only the exact
        // string "True" selects the Exporter path; any other value, including a missing item, runs
        // the PhantomJS script.
        if (Operators.ConditionalCompareObjectEqual(HttpContext.get_Current().get_Application().get_Item("rdConstant-rdSeleniumChartExport"), "True", false))
        {
            remoteDriverUrl = Conversions.ToString(HttpContext.get_Current().get_Application().get_Item("rdConstant-rdSeleniumWebDriverUrl"));
            // These folders are built from rdState directly rather than through the cached
            // getters.
            rdDownloadPath = StringStaticWrapper.Concat(rdState.sGetPhysicalPath(), rdState.GetSlash(), "rdDownload");
            rdTemplatePath = StringStaticWrapper.Concat(rdState.sGetPhysicalPath(), rdState.GetSlash(), "rdTemplate");

            Exporter exporter = new Exporter(remoteDriverUrl, rdTemplatePath, rdDownloadPath);
            exporter.ExportResponsiveCharts(sPreparedHtmlFileName, sOutputFileNameTemplate, pageWidth);

        }
        else
        {
            ExecutePhantomJs(sPreparedHtmlFileName, sOutputFileNameTemplate, pageWidth, sBrowserTimeout, sCheckTimeInterval, sWorkingDir);
        }
        

		// Runs whichever renderer was used; elements with no output file get placeholder text. The
		// prepared page is removed afterwards, but this method does not delete the per-element
		// output files.
		ReplaceBrowserBornElementContentInStream(rdHS, sOutputFileNameTemplate);
		if ((File.Exists(sPreparedHtmlFileName)))
		{
			File.Delete(sPreparedHtmlFileName);
		}
    }
    
	

	private void ExecutePhantomJs(String sourceFileName, String outputFileNameTemplate, int pageWidth, String sBrowserTimeout, String sCheckTimeInterval, String sWorkingDir) {
		
		Object[] sArguments = null;
		String sArgTemplate = null;

        // There are two templates: quoted, space-separated arguments for a backslash separator,
        // and unquoted "@"-separated ones when the separator is "/". The slots are {0} app path,
        // {1} page as file URL, {2} output template, {3} width, {4} timeout and {5} check
        // interval.
        sArgTemplate = StringStaticWrapper.Concat(new String[] {"--web-security=false \"{0}", get_separator(), "rdTemplate", get_separator(), "rdExportScripts", get_separator(), "export-browser-born-elements.js\" \"file:///{1}\"  \"{2}\" \"{3}\" \"{4}\" \"{5}\""});
        if ((Operators.CompareString(get_separator(), "/", false) == 0))
        {
            sArgTemplate = StringStaticWrapper.Concat(new String[] {"--web-security=false@{0}", get_separator(), "rdTemplate", get_separator(), "rdExportScripts", get_separator(), "export-browser-born-elements.js@{1}@{2}@{3}@{4}@{5}"});
        }
		
        // Format inserts argument values verbatim, so the "{0}" inside the output template
        // survives into the command line, left for the script to fill for each element.
        sArguments = new Object[] {get_appPhysicalPath(), StringStaticWrapper.Trim(sourceFileName), StringStaticWrapper.Trim(outputFileNameTemplate), Boxer.Box(pageWidth), sBrowserTimeout, sCheckTimeInterval};
        sArgTemplate = StringStaticWrapper.Replace(StringStaticWrapper.Format(sArgTemplate, sArguments), "\\", StringStaticWrapper.Trim(rdState.GetSlash()));
        // replace backslashes with the platform slash
        rdPhantomjsWrapper phantomWrapper = new rdPhantomjsWrapper(DebugRef.Box(this), StateRef.Box(this));
        // DebugRef and StateRef give the wrapper this renderer's live dbug and st fields.
        phantomWrapper.ExecutePhantomJs(sArgTemplate);
	}
	
	/**
	 * Rebuilds the page on the stream's output side: text between wrappers is copied as-is, and
	 * each wrapper becomes its rendered file after FixSvgForExport. The result is swapped back
	 * into the input and rewound. The loop ends when FindElementByKeyword returns null or empty.
	 */
	private void ReplaceBrowserBornElementContentInStream(rdServerHtmlStreamer rdHS, String outputFileNameTemplate) {
		
		int nPrevPos = 0;
		// start and end positions of the found element, filled in by FindElementByKeyword
		ClrInt32 nStart = Boxer.Box(0), nEnd = Boxer.Box(0);
		
		String sFileFileName = null;
		String sElementContent = null;
		String sElementId = null;
		
		sElementContent = rdHS.FindElementByKeyword(sBrowserWrapperKeyClassName, sBrowserWrapperElementName, nStart, nEnd, nPrevPos);
		while (!StringStaticWrapper.IsNullOrEmpty(sElementContent))
		{
			// Copies the gap since the previous wrapper's end, e.g. nPrevPos 100 and nStart 250
			// copy 150 characters.
			rdHS.AppendSubStream(nPrevPos, OverflowArithmetics.sub(nStart.getValue(), nPrevPos));
            // The first id in the wrapper text is the wrapper's own, since
            // WrapHtmlToBrowserBornTag writes id first. With no match the value is empty and the
            // file name becomes "...element-.html".
            sElementId = rxExtractId.Match(sElementContent).get_Value();
            sFileFileName = StringStaticWrapper.Format(outputFileNameTemplate, sElementId);
			
			if ((File.Exists(sFileFileName)))
			{
                rdHS.AppendString(FixSvgForExport(File.ReadAllText(sFileFileName)));
			}
			else
			{
				rdHS.AppendString("The element has not been rendered");
			}
			// Resuming at the wrapper's end keeps the same wrapper from being found again.
			nPrevPos = nEnd.getValue();
			sElementContent = rdHS.FindElementByKeyword(sBrowserWrapperKeyClassName, sBrowserWrapperElementName, nStart, nEnd, nPrevPos);
		}
		// A length of Integer.MAX_VALUE copies everything that remains after the last wrapper.
		rdHS.AppendSubStream(nPrevPos, Integer.MAX_VALUE);
		rdHS.SwapOutputToInputStream();
		// Rewinding lets later readers start at the beginning of the rebuilt page.
		rdHS.InputStream.set_Position(0);	
	}

	/**
	 * Writes the stream out as a standalone page: relative template links become absolute file
	 * URLs, a base tag is added, and the first on-load script block is swapped for one that builds
	 * chart canvases and starts the chart check. The edits go through a second streamer opened on
	 * a temporary copy.
	 */
	private void PrepareHtmAndSaveToFile(String fileName, String workingDir, rdServerHtmlStreamer rdHS) {
		
		String tempFileName = null;
        rdServerHtmlStreamer fStream = null;
		String rdTemplateLinkPrefix = null;
		String basePath = null;
		int indexForInsert = 0;
		
		int nEnd = 0;
		int nPrevPos = 0;
		int nStart = 0;

        // The name is cut at the last dot, e.g. ".../processed.html" gives
        // ".../processed-temp.html".
        tempFileName = StringStaticWrapper.Concat(StringStaticWrapper.Substring(fileName, 0, StringStaticWrapper.LastIndexOf(fileName, ".")), "-temp.html");
		rdHS.SaveInputStreamToFile(tempFileName, "utf-8");
		

		//  point template links to local files, add a base href and swap the on-load script for the chart-checking one
		fStream = new rdServerHtmlStreamer(tempFileName, workingDir);

        rdTemplateLinkPrefix = StringStaticWrapper.Format("\"file:///{0}/rdTemplate/", get_appPhysicalPath());
		// Only the exact prefix "../../rdTemplate preceded by a double quote is rewritten.
		if ((fStream.IndexOf("\"../../rdTemplate", 0) != -1))
		{
			fStream.Replace("\"../../rdTemplate", rdTemplateLinkPrefix);
		}
       
		// The base points two folders above the temp file's folder, matching the "../../" prefix
		// the remaining relative links use.
		basePath = StringStaticWrapper.Format("<base href='file:///{0}../../'>", StringStaticWrapper.Substring(tempFileName, 0, OverflowArithmetics.add(StringStaticWrapper.LastIndexOf(tempFileName, get_separator()), 1)));
		indexForInsert = OverflowArithmetics.add(fStream.IndexOf("<HEAD>", 0), StringStaticWrapper.get_Length("<HEAD>"));
		fStream.Insert(indexForInsert, basePath);
		// The search starts at 1 because nStart is still 0, and only the first matching block is
		// swapped. If there is none, the page is saved with just the link and base edits.
		nStart = fStream.IndexOf("<SCRIPT TYPE=\"text/javascript\" rdAjaxRunOnLoad=\"True\"", OverflowArithmetics.add(nStart, 1));
		if (nStart != -1)
		{
			fStream.AppendSubStream(nPrevPos, OverflowArithmetics.sub(nStart, nPrevPos));
			// nEnd lies just past the closing tag, so copying resumes after the old block's body.
			nEnd = OverflowArithmetics.add(fStream.IndexOf("</SCRIPT>", nStart), StringStaticWrapper.get_Length("</SCRIPT>"));
			
            fStream.AppendString("<SCRIPT TYPE=\"text/javascript\" rdAjaxRunOnLoad=\"True\"> Y.use('chartCanvas', function(Y) { Y.on('domready', function() {Y.LogiXML.ChartCanvas.createElements();window.LogiXML.initChartCheckingForExport();}); }); </SCRIPT><SCRIPT SRC=\"rdTemplate/rdChartCanvas/rdChartCheckingForExport.js\"></SCRIPT>");
           
			nPrevPos = nEnd;
			fStream.AppendSubStream(nPrevPos, Integer.MAX_VALUE);
			fStream.SwapOutputToInputStream();
		}
        
		fStream.SaveInputStreamToFile(fileName, "utf-8");
		if ((File.Exists(tempFileName)))
		{
			File.Delete(tempFileName);
		}
	}
	
	/**
	 * Makes exported chart SVG self-contained: clip-path URLs are stripped to their fragment,
	 * numeric chart ids become GUIDs, image hrefs gain the xlink form, plain tspan wrappers are
	 * removed and backspace characters dropped.
	 */
	public static String FixSvgForExport(String svgObject) {
		String svgString = svgObject;
		Regex r = null;
        Match m = null;
        Regex idProcessingRegex = null;
        Regex removeTspanRegex = null;
        String matchValue = null;
        String cleanString = null;
		IEnumerator matches = null;

        // cleanup from declaration of clip-path element
        idProcessingRegex = new Regex("(?<=clip-path=\\\"url\\()([^\\\"]*)#highcharts-");
        svgString = idProcessingRegex.Replace(svgString, "#highcharts-");

        // replace numeric highcharts- id suffixes with guids
		r = new Regex("(?<=\\\"highcharts-)([0-9]+)(?=[\\\"])");
        idProcessingRegex = new Regex("(?<=<image[^<]*)href\\=");
		try {
			matches = r.Matches(svgString).GetEnumerator();
			// Each number is replaced everywhere at once, so a later match of the same number
			// finds nothing left; the lookahead keeps "highcharts-1" from touching
			// "highcharts-12".
			while (matches.MoveNext()) {
				m = (Match) matches.get_Current();
				matchValue = m.get_Value();
				cleanString = ObjectStaticWrapper.toString(Guid.NewGuid());
				Regex replaceRegex = new Regex(StringStaticWrapper.Format("(?<=highcharts-){0}(?=[\\\"\\)])", matchValue));
				svgString = replaceRegex.Replace(svgString, cleanString);
			}
		} finally {
			if (matches instanceof IDisposable) {
				((IDisposable) matches).Dispose();
			}
		}
        // Inside image tags, each href= becomes " xlink:href=".
        svgString = idProcessingRegex.Replace(svgString, " xlink:href=");
        removeTspanRegex = new Regex("<tspan>(.*?)</tspan>");
        // Unwraps only tspan elements without attributes, non-greedily and within one line, e.g.
        // "<tspan>Q1</tspan>" becomes "Q1".
        svgString = removeTspanRegex.Replace(svgString, "$1");

        // strip backspace characters
        svgString = StringStaticWrapper.Replace(svgString, "\b", "");
		return svgString;
	}
    
    /**
     * The stream is rewound before and after, so both the search and the caller start at position
     * 0. Any occurrence of the key class text counts, not only one on a wrapper element.
     */
    public final boolean HtmlStreamContainsBrowserBornElements(rdServerHtmlStreamer rdHS) {
        boolean isExists = false;
        rdHS.InputStream.set_Position(0);
        isExists = Compare.cmp(Compare.cmp(rdHS.IndexOf(sBrowserWrapperKeyClassName, 0), (-1)) ? 1 : 0, 0);
        rdHS.InputStream.set_Position(0);
        return isExists;
    }
    
    /**
     * Builds the wrapper the render pass looks for: for a render type named T, the result is "<div
     * id=\"<guid>\" class=\"rdBrowserBorn rdBrowserBornT\">html</div>". The fresh GUID becomes the
     * element's output file name.
     */
    public static String WrapHtmlToBrowserBornTag(String sHtml, int renderType) {
		Object[] formatArgs = null;
        
        formatArgs = new Object[] {sBrowserWrapperElementName, ObjectStaticWrapper.toString(Guid.NewGuid()), sBrowserWrapperKeyClassName, BrowserBornRenderType.Box(renderType).toString(), sHtml};

        return StringStaticWrapper.Format("<{0} id=\"{1}\" class=\"{2} {2}{3}\">{4}</{0}>", formatArgs);
    }

    /**
     * Returns the shared metadata only when the runtime class is exactly this one, so a subclass
     * gets null; selfClass caches the Class lookup.
     */
    public Type _GetType() throws ClassNotFoundException {
        return (selfClass == null ? (selfClass = Class.forName("cyreLix.rdBrowserBornElementRenderer")) : selfClass) == this.getClass() ? __Attrib._INSTANCE : null;
    }

    private static Class selfClass;
    

    /**
     * Describes this class to the runtime type system: its base type, constructor parameters, the
     * properties backed by the two getters, its fields and its methods.
     */
    public static class __Attrib extends TypeInfo implements Cloneable {

    	public static final __Attrib _INSTANCE = new __Attrib();

        public final static long versionSignature = 1355918497L;   
    	
		@Override
        public void createTypeData() {
    	    addTypeData("cyreLix.rdBrowserBornElementRenderer", "cyreLix", 1, null, null, null);
            addBaseType("System.Object");
    	}

    	@Override
    	public void createConstructorData() {
    		GenericParameterType[] types = null;
            addConstructorData(".ctor", 6150, 0, null, null, new ParameterInfo[] { null, createParameterInfo("dbug", "cyreLix.rdDebug", 1, 32768, types), createParameterInfo("st", "cyreLix.rdState", 2, 32768, types) }, null);
    	}

    	@Override
    	public void createPropertyData() {
    		addPropertyData("appPhysicalPath", "System.String", 0, "get_appPhysicalPath", null, null, null);
            addPropertyData("separator", "System.String", 0, "get_separator", null, null, null);
    	}

    	@Override
		public void createFieldData() {
		    addFieldData("dbug", "dbug", "cyreLix.rdDebug", 1, null);
		    addFieldData("st", "st", "cyreLix.rdState", 1, null);
		    addFieldData("sBrowserWrapperElementName", "sBrowserWrapperElementName", "System.String", 32849, null);
		    addFieldData("sBrowserWrapperKeyClassName", "sBrowserWrapperKeyClassName", "System.String", 32849, null);
		    addFieldData("sHtmlFileName", "sHtmlFileName", "System.String", 32849, null);
		    addFieldData("rxExtractId", "rxExtractId", "System.Text.RegularExpressions.Regex", 1, null);
        	addFieldData("_appPhysicalPath", "_appPhysicalPath", "System.String", 1, null);
        	addFieldData("_separator", "_separator", "System.String", 1, null);
		}

		@Override
		protected String[] GetPrivateMethodsNames() {
		    return new String[] {"ExecutePhantomJs", "ReplaceBrowserBornElementContentInStream", "PrepareHtmAndSaveToFile"};
		}

		@Override
		protected String[] GetNonPrivateMethodsNames() {
		    return new String[] {"get_appPhysicalPath", "get_separator", "RenderBrowserBornElements", "FixSvgForExport", "HtmlStreamContainsBrowserBornElements", "WrapHtmlToBrowserBornTag"};
		}

		@Override
		protected MethodData[] createMethodData(String lower) {
		    GenericParameterType[] types = null;

		    if (lower.equals("executephantomjs")) {
		        return new MethodData[] { CreateMethodData("ExecutePhantomJs", "ExecutePhantomJs", 1, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("sourceFileName", "System.String", 1, 0, types), createParameterInfo("outputFileNameTemplate", "System.String", 2, 0, types), createParameterInfo("pageWidth", "System.Int32", 3, 0, types), createParameterInfo("sBrowserTimeout", "System.String", 4, 0, types), createParameterInfo("sCheckTimeInterval", "System.String", 5, 0, types), createParameterInfo("sWorkingDir", "System.String", 6, 0, types) }, types, 0, 0, 3) };
		    }

		    if (lower.equals("fixsvgforexport")) {
		        return new MethodData[] { CreateMethodData("FixSvgForExport", "FixSvgForExport", 22, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("svgObject", "System.String", 1, 0, types) }, types, 0, 0, 6) };
		    }

		    if (lower.equals("get_appphysicalpath")) {
		        return new MethodData[] { CreateMethodData("get_appPhysicalPath", "get_appPhysicalPath", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 0) };
		    }

		    if (lower.equals("get_separator")) {
		        return new MethodData[] { CreateMethodData("get_separator", "get_separator", 2054, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types) }, types, 0, 0, 1) };
		    }

		    if (lower.equals("htmlstreamcontainsbrowserbornelements")) {
		        return new MethodData[] { CreateMethodData("HtmlStreamContainsBrowserBornElements", "HtmlStreamContainsBrowserBornElements", 6, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.Boolean", 0, 0, types), createParameterInfo("rdHS", "cyreLix.rdServerHtmlStreamer", 1, 0, types) }, types, 0, 0, 7) };
		    }

		    if (lower.equals("preparehtmandsavetofile")) {
		        return new MethodData[] { CreateMethodData("PrepareHtmAndSaveToFile", "PrepareHtmAndSaveToFile", 1, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("fileName", "System.String", 1, 0, types), createParameterInfo("workingDir", "System.String", 2, 0, types), createParameterInfo("rdHS", "cyreLix.rdServerHtmlStreamer", 3, 0, types) }, types, 0, 0, 5) };
		    }

		    if (lower.equals("renderbrowserbornelements")) {
		        return new MethodData[] { CreateMethodData("RenderBrowserBornElements", "RenderBrowserBornElements", 6, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("sPdfFilename", "System.String", 1, 0, types), createParameterInfo("rdHS", "cyreLix.rdServerHtmlStreamer", 2, 0, types), createParameterInfo("pageWidth", "System.Int32", 3, 0, types), createParameterInfo("bAutoFit", "System.Boolean", 4, 36880, types, Boxer.Box(true)) }, types, 0, 0, 2) };
		    }

		    if (lower.equals("replacebrowserbornelementcontentinstream")) {
		        return new MethodData[] { CreateMethodData("ReplaceBrowserBornElementContentInStream", "ReplaceBrowserBornElementContentInStream", 1, 0, null, null, "", new ParameterInfo[] { null, createParameterInfo("rdHS", "cyreLix.rdServerHtmlStreamer", 1, 0, types), createParameterInfo("outputFileNameTemplate", "System.String", 2, 0, types) }, types, 0, 0, 4) };
		    }

		    if (lower.equals("wraphtmltobrowserborntag")) {
		        return new MethodData[] { CreateMethodData("WrapHtmlToBrowserBornTag", "WrapHtmlToBrowserBornTag", 22, 0, null, null, "", new ParameterInfo[] { createParameterInfo(null, "System.String", 0, 0, types), createParameterInfo("sHtml", "System.String", 1, 0, types), createParameterInfo("renderType", "cyreLix.BrowserBornRenderType", 2, 0, types) }, types, 0, 0, 8) };
		    }

		    return null;
		}
    }

    /**
     * Reads and writes go to the renderer's live dbug field, so a replacement made through this
     * wrapper is seen by the renderer.
     */
    public static class DebugRef extends ObjectRefWrapper implements Cloneable {

        private rdBrowserBornElementRenderer renderer;

		public DebugRef(rdBrowserBornElementRenderer renderer) {
			super();
        	
			this.renderer = renderer;
		}

		public static DebugRef Box(rdBrowserBornElementRenderer renderer) {
			return new DebugRef(renderer);
		}
        
        @Override
        public Object getValue() {
            return renderer.dbug;
        }
        
        @Override
        public void setValue(Object value) {
            renderer.dbug = (rdDebug) value;
        }
    }
    
    /**
     * Gives a callee the renderer's live st field, read and written in place.
     */
    public static class StateRef extends ObjectRefWrapper implements Cloneable {

    	private rdBrowserBornElementRenderer renderer;

        public StateRef(rdBrowserBornElementRenderer renderer) {
            super();
        	
            this.renderer = renderer;
        }
        
        public static StateRef Box(rdBrowserBornElementRenderer renderer) {
            return new StateRef(renderer);
        }
        
        @Override
        public Object getValue() {
            return renderer.st;
        }
        
        @Override
        public void setValue(Object value) {
            renderer.st = (rdState) value;
        }
    }
   
    /**
     * This constructor sets none of this class's fields; rxExtractId stays null, yet the
     * replacement pass calls Match on it.
     */
    public rdBrowserBornElementRenderer(ITypeable typeable) {
    	super(typeable);
    }
    
    /**
     * Writes the default fields, then raises the end-of-serialization event. Any throwable,
     * checked or not, is rethrown unchanged through rethrow.
     */
    private void writeObject(ObjectOutputStream stream) {
        try {
        	stream.defaultWriteObject();
        	FormatterServices.EndSerializationEvent(this, stream, selfClass == null ? (selfClass = Class.forName("cyreLix.rdBrowserBornElementRenderer")) : selfClass);
        } catch (Throwable e) {
        	throw rethrow(e);
        }
    }
    
    //throw a checked exception without adding it to the method signature
    //may be used for not allowed checked exceptions
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    	// The cast to T is unchecked and erased, so t is thrown as-is. The RuntimeException return
    	// type only lets callers write "throw rethrow(e)".
    	throw (T) t;
    }

}
