// Stand-in for the converter's runtime: an Int32 (or Int32-based enum) that is passed by reference.
package system;

public interface IClrInt
{
    void setValue(int value);

    int getValue();
}
