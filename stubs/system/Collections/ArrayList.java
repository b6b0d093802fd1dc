// Stand-in for the converter's runtime: System.Collections.ArrayList.
package system.Collections;

public class ArrayList extends java.util.ArrayList<Object>
{
    public int Add(Object value)
    {
        add(value);
        return size() - 1;
    }

    public int IndexOf(Object value)
    {
        return indexOf(value);
    }

    public IEnumerator GetEnumerator()
    {
        return IEnumerator.Over(this);
    }
}
