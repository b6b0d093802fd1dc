// Stand-in for the converter's runtime: System.Enum, a converted enum whose members are its public static final int fields.
package system;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public abstract class Enum extends ValueType
{
    public abstract int getValue();

    // the name of the member that holds the value, else the number
    @Override
    public String toString()
    {
        try
        {
            for (Field field : getClass().getFields())
            {
                if (field.getType() == int.class && Modifier.isStatic(field.getModifiers()) && Modifier.isFinal(field.getModifiers()) && field.getInt(null) == getValue())
                {
                    return field.getName();
                }
            }
        }
        catch (IllegalAccessException unreachable)
        {
            throw new IllegalStateException(unreachable);
        }
        return Integer.toString(getValue());
    }
}
