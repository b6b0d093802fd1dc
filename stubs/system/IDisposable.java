// Stand-in for the converter's runtime: System.IDisposable.
package system;

public interface IDisposable
{
    void Dispose();
}
