// Stand-in for the converter's runtime: System.Collections.IEnumerator.
package system.Collections;

import java.util.Iterator;

public interface IEnumerator
{
    boolean MoveNext();

    Object get_Current();

    // an enumerator over a Java collection's items
    static IEnumerator Over(Iterable<?> items)
    {
        Iterator<?> iterator = items.iterator();
        return new IEnumerator()
        {
            private Object current;

            public boolean MoveNext()
            {
                if (!iterator.hasNext())
                {
                    return false;
                }
                current = iterator.next();
                return true;
            }

            // Before the first MoveNext this gives null, and after the end it keeps the last item;
            // .NET's ArrayList enumerator throws InvalidOperationException in both cases.
            public Object get_Current()
            {
                return current;
            }
        };
    }
}
