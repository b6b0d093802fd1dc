// Stand-in for VB's runtime: Microsoft.VisualBasic.DateAndTime.
package Microsoft.VisualBasic;

import system.DateTime;

public class DateAndTime
{
    public static DateTime get_Now()
    {
        return DateTime.get_Now();
    }
}
