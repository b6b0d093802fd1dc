// Stand-in for the converter's runtime: System.Nullable(Of T).
package system;

public class Nullable_1
{
    private final java.lang.Object value;

    public Nullable_1(java.lang.Object value)
    {
        this.value = value;
    }

    // a Nullable boxes to its value, or to Nothing when it has none
    public static java.lang.Object Box(Nullable_1 nullable, Type type)
    {
        return nullable == null ? null : nullable.value;
    }
}
