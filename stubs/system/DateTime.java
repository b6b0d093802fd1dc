// Stand-in for the converter's runtime: System.DateTime, ticks of 100 ns since 0001-01-01.
package system;

import java.time.LocalDateTime;
import java.time.ZoneOffset;

public class DateTime extends ValueType
{
    private static final long TICKS_AT_1970 = 621355968000000000L;
    private long ticks;

    public DateTime()
    {
    }

    private DateTime(long ticks)
    {
        this.ticks = ticks;
    }

    // the local time now
    public static DateTime get_Now()
    {
        LocalDateTime now = LocalDateTime.now();
        return new DateTime(now.toEpochSecond(ZoneOffset.UTC) * 10_000_000L + now.getNano() / 100 + TICKS_AT_1970);
    }

    public void __Ctor__(long ticks, java.lang.Object kind)
    {
        // The kind argument is dropped here, while .NET's DateTime keeps it and reports it through
        // Kind.
        this.ticks = ticks;
    }

    public long get_Ticks()
    {
        return ticks;
    }

    public TimeSpan Subtract(DateTime other)
    {
        return new TimeSpan(ticks - other.ticks);
    }

    public DateTime Add(TimeSpan span)
    {
        return new DateTime(ticks + span.ticks);
    }

    public static int Compare(DateTime left, DateTime right)
    {
        return Long.compare(left.ticks, right.ticks);
    }

    @Override
    public java.lang.Object __Clone__()
    {
        return new DateTime(ticks);
    }

    @Override
    public void __Copy__(java.lang.Object source)
    {
        ticks = ((DateTime) source).ticks;
    }
}
