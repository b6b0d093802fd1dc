// Stand-in for VB's runtime: Microsoft.VisualBasic.CompilerServices.Operators.
package Microsoft.VisualBasic.CompilerServices;

import java.util.Objects;

public class Operators
{
    // Nothing compares as ""; -1, 0 or 1
    public static int CompareString(String left, String right, boolean textCompare)
    {
        left = left == null ? "" : left;
        right = right == null ? "" : right;
        return Integer.signum(textCompare ? left.compareToIgnoreCase(right) : left.compareTo(right));
    }

    public static Object NotObject(Object operand)
    {
        if (operand == null)
        {
            return -1;
        }
        if (operand instanceof Integer)
        {
            return ~(Integer) operand;
        }
        return !Conversions.ToBoolean(operand);
    }

    public static boolean ConditionalCompareObjectEqual(Object left, Object right, boolean textCompare)
    {
        if ((left == null || left instanceof String) && (right == null || right instanceof String))
        {
            return CompareString((String) left, (String) right, textCompare) == 0;
        }
        // Visual Basic compares numbers of different types by value, but Objects.equals here
        // treats Integer 1 and Long 1 as unequal.
        return Objects.equals(left, right);
    }
}
