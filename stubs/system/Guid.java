// Stand-in for the converter's runtime: System.Guid.
package system;

import java.util.UUID;

public class Guid
{
    /**
     * With no equals override, two Guids match only when they are the same object, unlike .NET's
     * Guid, which compares by value.
     */
    private final UUID value;

    private Guid(UUID value)
    {
        this.value = value;
    }

    public static Guid NewGuid()
    {
        return new Guid(UUID.randomUUID());
    }

    @Override
    public String toString()
    {
        return value.toString();
    }
}
