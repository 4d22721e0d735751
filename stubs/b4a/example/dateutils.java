// Stands in for the DateUtils code module.
package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
    /** The ticks of the start of that day, in the local time zone. */
    public static long _setdate(BA ba, int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }
}
