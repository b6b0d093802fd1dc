// Stand-in for the converter's runtime: System.TimeSpan, a duration in ticks of 100 ns.
package system;

public class TimeSpan extends ValueType
{
    long ticks;

    public TimeSpan()
    {
    }

    TimeSpan(long ticks)
    {
        this.ticks = ticks;
    }

    public void __Ctor__(int hours, int minutes, int seconds)
    {
        // Overflow wraps silently; .NET throws ArgumentOutOfRangeException.
        ticks = (hours * 3600L + minutes * 60L + seconds) * 10_000_000L;
    }

    public double get_TotalMilliseconds()
    {
        return ticks / 10_000.0;
    }

    @Override
    public java.lang.Object __Clone__()
    {
        return new TimeSpan(ticks);
    }

    @Override
    public void __Copy__(java.lang.Object source)
    {
        ticks = ((TimeSpan) source).ticks;
    }
}
