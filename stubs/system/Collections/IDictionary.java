// Stand-in for the converter's runtime: System.Collections.IDictionary.
package system.Collections;

public interface IDictionary
{
    Object get_Item(Object key);

    void set_Item(Object key, Object value);
}
