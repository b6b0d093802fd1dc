// Stand-in for the converter's runtime: an Int64 that is passed by reference.
package system;

public interface IClrLong
{
    void setValue(long value);
}
