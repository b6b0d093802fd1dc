// Stand-in for the converter's runtime: System.Xml.XmlNode over an org.w3c.dom node.
package system.Xml;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlNode
{
    Node node;

    XmlNode(Node node)
    {
        this.node = node;
    }

    // an element is handed out as an XmlElement, a document as an XmlDocument
    static XmlNode Wrap(Node node)
    {
        if (node == null)
        {
            return null;
        }
        if (node instanceof Element)
        {
            return new XmlElement((Element) node);
        }
        // A new wrapper each call, so the same node compares unequal by reference, unlike .NET's
        // one object per node.
        return node instanceof Document ? new XmlDocument((Document) node) : new XmlNode(node);
    }

    public String get_Name()
    {
        return node.getNodeName();
    }

    public XmlNode get_ParentNode()
    {
        return Wrap(node.getParentNode());
    }

    public XmlDocument get_OwnerDocument()
    {
        return (XmlDocument) Wrap(node.getOwnerDocument());
    }

    public XmlNodeList get_ChildNodes()
    {
        return List(node.getChildNodes());
    }

    public XmlNode AppendChild(XmlNode child)
    {
        // A node of another document throws DOMException here, ArgumentException in .NET.
        node.appendChild(child.node);
        return child;
    }

    public XmlNode RemoveChild(XmlNode child)
    {
        // A node that is not a child throws DOMException here, ArgumentException in .NET.
        node.removeChild(child.node);
        return child;
    }

    public XmlNode CloneNode(boolean deep)
    {
        return Wrap(node.cloneNode(deep));
    }

    // the nodes found when it is called
    public XmlNodeList SelectNodes(String xpath)
    {
        try
        {
            return List((NodeList) XPathFactory.newInstance().newXPath().evaluate(xpath, node, XPathConstants.NODESET));
        }
        catch (XPathExpressionException failed)
        {
            // IllegalArgumentException where .NET throws XPathException.
            throw new IllegalArgumentException("'" + xpath + "' has an invalid token.", failed);
        }
    }

    public XmlNode SelectSingleNode(String xpath)
    {
        XmlNodeList found = SelectNodes(xpath);
        return found.get_Count() == 0 ? null : found.get_ItemOf(0);
    }

    public String get_OuterXml()
    {
        try
        {
            StringWriter text = new StringWriter();
            javax.xml.transform.Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            transformer.transform(new DOMSource(node), new StreamResult(text));
            return text.toString();
        }
        catch (TransformerException failed)
        {
            throw new IllegalStateException(failed);
        }
    }

    private static XmlNodeList List(NodeList nodes)
    {
        List<XmlNode> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            list.add(Wrap(nodes.item(i)));
        }
        return new XmlNodeList(list);
    }
}
