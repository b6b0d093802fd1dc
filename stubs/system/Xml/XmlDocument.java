// Stand-in for the converter's runtime: System.Xml.XmlDocument over an org.w3c.dom document.
package system.Xml;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import system.IO.Stream;

public class XmlDocument extends XmlNode
{
    public XmlDocument()
    {
        super(Parse(null));
    }

    XmlDocument(Document document)
    {
        super(document);
    }

    public XmlElement get_DocumentElement()
    {
        return (XmlElement) Wrap(((Document) node).getDocumentElement());
    }

    public XmlElement CreateElement(String name)
    {
        return (XmlElement) Wrap(((Document) node).createElement(name));
    }

    // whitespace-only text is dropped, as .NET does unless PreserveWhitespace is set
    public void Load(Stream stream)
    {
        ByteArrayOutputStream content = new ByteArrayOutputStream();
        for (int b = stream.ReadByte(); b != -1; b = stream.ReadByte())
        {
            content.write(b);
        }
        node = Parse(content.toByteArray());
        DropWhitespace(node);
    }

    // in the encoding that its declaration names, UTF-8 by default
    public void Save(String path)
    {
        String encoding = ((Document) node).getXmlEncoding();
        Charset charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
        try
        {
            Files.write(Path.of(path), get_OuterXml().getBytes(charset));
        }
        catch (java.io.IOException failed)
        {
            throw new java.io.UncheckedIOException(failed);
        }
    }

    // with the XML declaration where the document had one
    @Override
    public String get_OuterXml()
    {
        Document document = (Document) node;
        // A declaration without an encoding attribute is dropped, and a standalone attribute is
        // lost; .NET keeps the declaration as written.
        String declaration = document.getXmlEncoding() == null ? "" : "<?xml version=\"" + document.getXmlVersion() + "\" encoding=\"" + document.getXmlEncoding() + "\"?>";
        return declaration + super.get_OuterXml();
    }

    private static Document Parse(byte[] content)
    {
        try
        {
            // Not namespace-aware by default, unlike .NET's XmlDocument.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            return content == null ? factory.newDocumentBuilder().newDocument() : factory.newDocumentBuilder().parse(new ByteArrayInputStream(content));
        }
        catch (Exception failed)
        {
            // IllegalArgumentException where .NET throws XmlException.
            throw new IllegalArgumentException(failed.getMessage(), failed);
        }
    }

    private static void DropWhitespace(Node parent)
    {
        for (Node child = parent.getFirstChild(); child != null; )
        {
            Node next = child.getNextSibling();
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().isBlank())
            {
                parent.removeChild(child);
            }
            else
            {
                DropWhitespace(child);
            }
            child = next;
        }
    }
}
