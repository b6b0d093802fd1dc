// Stand-in for the converter's runtime: System.Collections.IComparer.
package system.Collections;

public interface IComparer
{
    int Compare(Object x, Object y);
}
