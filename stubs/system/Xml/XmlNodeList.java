// Stand-in for the converter's runtime: System.Xml.XmlNodeList, fixed when it was made.
package system.Xml;

import java.util.List;

import system.Collections.IEnumerator;

public class XmlNodeList
{
    private final List<XmlNode> nodes;

    XmlNodeList(List<XmlNode> nodes)
    {
        this.nodes = nodes;
    }

    public int get_Count()
    {
        return nodes.size();
    }

    public XmlNode get_ItemOf(int index)
    {
        // An out-of-range index throws here, unlike .NET, which returns null.
        return nodes.get(index);
    }

    public IEnumerator GetEnumerator()
    {
        return IEnumerator.Over(nodes);
    }
}
