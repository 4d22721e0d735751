// Stands in for the runtime library's Common keywords, on Android's own classes.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;

    public static class Colors {
        public static final int Transparent = android.graphics.Color.TRANSPARENT;
        public static final int Red = android.graphics.Color.RED;
        public static final int Yellow = android.graphics.Color.YELLOW;
        public static final int Black = android.graphics.Color.BLACK;
        public static final int White = android.graphics.Color.WHITE;
    }

    public static class Typeface {
        public static final android.graphics.Typeface DEFAULT = android.graphics.Typeface.DEFAULT;
        public static final android.graphics.Typeface DEFAULT_BOLD = android.graphics.Typeface.DEFAULT_BOLD;
    }

    public static class Gravity {
        public static final int TOP = android.view.Gravity.TOP;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
        public static final int CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL;
    }

    public static class Bit {
        public static int Or(int a, int b) {
            return a | b;
        }
    }

    public static class File {
        public static String getDirAssets() {
            return "AssetsDir";
        }
    }

    /** Dates are ticks (milliseconds) in the local time zone; the date format is month/day/year. */
    public static class DateTime {
        /**
         * The pattern is fixed at month/day/year here. In B4A that is only the default of
         * DateTime.DateFormat, which an app can change.
         */
        public static long DateParse(String date) throws java.text.ParseException {
            return new java.text.SimpleDateFormat("MM/dd/yyyy").parse(date).getTime();
        }

        public static String Date(long ticks) {
            return new java.text.SimpleDateFormat("MM/dd/yyyy").format(new java.util.Date(ticks));
        }

        public static long getNow() {
            return System.currentTimeMillis();
        }

        private static int field(long ticks, int field) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(ticks);
            return c.get(field);
        }

        public static int GetDayOfMonth(long ticks) {
            return field(ticks, java.util.Calendar.DAY_OF_MONTH);
        }

        public static int GetMonth(long ticks) {
            return field(ticks, java.util.Calendar.MONTH) + 1;
        }

        public static int GetYear(long ticks) {
            return field(ticks, java.util.Calendar.YEAR);
        }

        public static int GetDayOfWeek(long ticks) {
            return field(ticks, java.util.Calendar.DAY_OF_WEEK);
        }
    }

    public static int DipToCurrent(int dips) {
        return (int) (dips * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** A sub X_Y of a target is its method _x_y. */
    private static Method sub(Object target, String name) {
        for (Method m : target.getClass().getMethods())
            if (m.getName().equals("_" + name.toLowerCase(java.util.Locale.ROOT))) return m;
        return null;
    }

    public static boolean SubExists(BA ba, Object target, String sub) {
        return sub(target, sub) != null;
    }

    public static Object CallSubNew2(BA ba, Object target, String sub, Object argument) throws Exception {
        return sub(target, sub).invoke(target, argument);
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void Log(String message) {
        android.util.Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.lastException;
    }
}
