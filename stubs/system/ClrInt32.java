// Stand-in for the converter's runtime: a boxed System.Int32, passed by reference.
package system;

public class ClrInt32 implements IClrInt
{
    private int value;

    public ClrInt32(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    public void setValue(int value)
    {
        this.value = value;
    }

    // Int32.TryParse: the box gets the number, or 0 when the text is none
    public static boolean TryParse(String text, ClrInt32 result)
    {
        try
        {
            result.value = Integer.parseInt(text.trim());
            return true;
        }
        catch (NumberFormatException | NullPointerException notANumber)
        {
            result.value = 0;
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return value;
    }

    @Override
    public String toString()
    {
        return Integer.toString(value);
    }
}
