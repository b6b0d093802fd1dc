// Stand-in for the converter's runtime: System.Xml.XmlElement over an org.w3c.dom element.
package system.Xml;

import org.w3c.dom.Element;

public class XmlElement extends XmlNode
{
    XmlElement(Element element)
    {
        super(element);
    }

    // "" when the attribute is not there
    public String GetAttribute(String name)
    {
        return ((Element) node).getAttribute(name);
    }

    public void SetAttribute(String name, String value)
    {
        ((Element) node).setAttribute(name, value);
    }
}
