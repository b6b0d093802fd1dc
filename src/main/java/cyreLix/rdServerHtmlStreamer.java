package cyreLix;

import clr.System.StringStaticWrapper;
import clr.compiler.ArraysOps;
import clr.compiler.ITypeableImplementable;
import clr.compiler.OverflowArithmetics;
import clr.compiler.OverflowConvert;
import clr.compiler.TypeInfo;

import system.ClrInt32;
import system.ClrUInt8Array;
import system.IO.File;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.Text.Encoding;
import system.Type;

// A page of HTML held as UTF-8 bytes: found and changed in its input, copied piece by piece onto its output.
public class rdServerHtmlStreamer extends system.Object implements Cloneable, ITypeableImplementable
{
	private static Class thisClass;
	public MemoryStream InputStream;
	private MemoryStream OutputStream = new MemoryStream();
	public Type _GetType() throws ClassNotFoundException
	{
		return (thisClass != null ? thisClass : (thisClass =
			Class.forName("cyreLix.rdServerHtmlStreamer")))
			!= getClass() ? null : __Attrib._INSTANCE;
	}

	public rdServerHtmlStreamer(String sFileName, String sWorkingDir)
	{
		super();
		// The text is held as UTF-8 bytes, so every position taken or returned by this class is a
		// byte offset, not a character index.
		SetInput(Encoding.get_UTF8().GetBytes(File.ReadAllText(sFileName)));
	}

	private void SetInput(ClrUInt8Array bytes)
	{
		InputStream = new MemoryStream();
		InputStream.Write(bytes, 0, bytes.getLength());
		// Write leaves the position at the end; it is rewound so that reads start at the first
		// byte.
		InputStream.set_Position(0);
	}

	// the byte position of sText in the input at or after nStart, -1 when absent
	public int IndexOf(String sText, int nStart)
	{
		BinarySearch search = new BinarySearch();
		search.stream = InputStream;
		return search.Search(sText, nStart);
	}

	public void Replace(String sFind, String sReplacement)
	{
		// Every occurrence is replaced, and the input is decoded and encoded again. Positions
		// found earlier no longer hold when sFind and sReplacement differ in byte length.
		String sInput = Encoding.get_UTF8().GetString(InputStream.ToArray());
		SetInput(Encoding.get_UTF8().GetBytes(StringStaticWrapper.Replace(sInput, sFind, sReplacement)));
	}

	public void Insert(int nPosition, String sText)
	{
		ClrUInt8Array bInput = InputStream.ToArray();
		ClrUInt8Array bText = Encoding.get_UTF8().GetBytes(sText);
		MemoryStream msResult = new MemoryStream();
		// nPosition must lie within 0 and the input length. For example, inserting "X" at 1 into
		// "abc" gives "aXbc".
		msResult.Write(bInput, 0, nPosition);
		msResult.Write(bText, 0, bText.getLength());
		msResult.Write(bInput, nPosition, OverflowArithmetics.sub(bInput.getLength(), nPosition));
		SetInput(msResult.ToArray());
	}

	// input bytes [nStart, nStart + nLength) onto the output, to the end of the input where nLength runs past it
	public void AppendSubStream(int nStart, int nLength)
	{
		// The count is clamped to the bytes left. With 10 input bytes, AppendSubStream(8, 5)
		// copies 2; a start at or past the end copies none.
		int nCount = Math.max(0, Math.min(nLength, OverflowArithmetics.sub(OverflowConvert.signed_to_i4(InputStream.get_Length()), nStart)));
		ClrUInt8Array bPart = ArraysOps.CreateByteArray(nCount);
		InputStream.set_Position(nStart);
		// Only the bytes Read actually returns are written.
		OutputStream.Write(bPart, 0, InputStream.Read(bPart, 0, nCount));
	}

	public void AppendString(String sText)
	{
		ClrUInt8Array bText = Encoding.get_UTF8().GetBytes(sText);
		OutputStream.Write(bText, 0, bText.getLength());
	}

	public void SwapOutputToInputStream()
	{
		// The output becomes the new input and the old input is dropped; later appends go to a
		// fresh, empty output.
		InputStream = OutputStream;
		InputStream.set_Position(0);
		OutputStream = new MemoryStream();
	}

	// the next <sElementName ...> at or after nFrom whose opening tag holds sKeyword, with its nested elements of that name;
	// nStart and nEnd get its start and the position just past its closing tag; "" when there is none
	public String FindElementByKeyword(String sKeyword, String sElementName, ClrInt32 nStart, ClrInt32 nEnd, int nFrom)
	{
		String sOpen = StringStaticWrapper.Concat("<", sElementName);
		String sClose = StringStaticWrapper.Concat("</", sElementName);
		int nTag = IndexOf(sOpen, nFrom);
		int nKeyword = IndexOf(sKeyword, nFrom);
		while (nTag != -1 && nKeyword != -1)
		{
			// the keyword is looked for again only once the tags have passed it
			if (nKeyword < nTag)
			{
				nKeyword = IndexOf(sKeyword, nTag);
				continue;
			}
			int nTagEnd = IndexOf(">", nTag);
			// The keyword counts only inside this opening tag, before its first '>'.
			if (nTagEnd != -1 && nKeyword < nTagEnd)
			{
				int nDepth = 1;
				int nPos = nTagEnd;
				// Each nested opening tag of the same name adds one level and each closing tag
				// takes one away. With no closing tag left, the result is "".
				while (nDepth > 0)
				{
					int nNextOpen = IndexOf(sOpen, nPos);
					int nNextClose = IndexOf(sClose, nPos);
					if (nNextClose == -1)
					{
						return "";
					}
					boolean bOpens = nNextOpen != -1 && nNextOpen < nNextClose;
					nDepth = bOpens ? OverflowArithmetics.add(nDepth, 1) : OverflowArithmetics.sub(nDepth, 1);
					// The next search starts one byte past the tag just counted, so the same tag
					// is not found twice.
					nPos = OverflowArithmetics.add(bOpens ? nNextOpen : nNextClose, 1);
				}
				nStart.setValue(nTag);
				// Just past the '>' of the matching closing tag. In "<div k></div>" with keyword
				// "k", nStart is 0 and nEnd is 13.
				nEnd.setValue(OverflowArithmetics.add(IndexOf(">", nPos), 1));
				ClrUInt8Array bElement = ArraysOps.CreateByteArray(OverflowArithmetics.sub(nEnd.getValue(), nTag));
				InputStream.set_Position(nTag);
				InputStream.Read(bElement, 0, bElement.getLength());
				return Encoding.get_UTF8().GetString(bElement);
			}
			// The keyword is not inside this tag, so the search moves to the next opening tag and
			// the keyword found so far is kept.
			nTag = IndexOf(sOpen, OverflowArithmetics.add(nTag, 1));
		}
		return "";
	}

	public void SaveInputStreamToFile(String sFileName, String sEncoding)
	{
		// The UTF-8 input is decoded and encoded again in sEncoding before it is written.
		ClrUInt8Array bOutput = Encoding.GetEncoding(sEncoding).GetBytes(Encoding.get_UTF8().GetString(InputStream.ToArray()));
		FileStream fsOutput = new FileStream(sFileName, 2, 2);
		fsOutput.Write(bOutput, 0, bOutput.getLength());
		fsOutput.Close();
	}

	public static class __Attrib extends TypeInfo implements Cloneable
	{
		public static final __Attrib _INSTANCE = new __Attrib();
		public void createTypeData()
		{
			addTypeData("cyreLix.rdServerHtmlStreamer", "cyreLix", 1, null, null, null);
			addBaseType("System.Object");
		}
	}
}
