/*
 * Runs as one Robolectric test that builds main and replays the taps read from a system property.
 * Each tap is applied either to a view found by its text or to an entry of the latest alert
 * dialog. After each tap the main looper is drained and the screen is printed again. Printing
 * walks the content view for visible TextViews, groups them into rows by window y and orders each
 * row by x. It then lists an open dialog's entries and the B4A log lines not yet printed.
 * logsShown is the only state kept between prints.
 */
package fendanor.com.diaryf;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts main under Robolectric, the phone's stand-in, and prints what its screen shows, row by row,
 * with the log lines after it. The taps in the property "taps" are made one by one, each followed by
 * the screen: click:TEXT, long:TEXT, down:TEXT (:N after TEXT takes its Nth view), and pick:TEXT for
 * an entry of the list that is open.
 */
@RunWith(RobolectricTestRunner.class)
public class start {
    /**
     * Index of the first B4A log line not yet printed; print advances it, so each line appears
     * once across all prints.
     */
    private int logsShown = 0;

    @Test
    public void run() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        print(activity);
        // With the property unset, splitting "" gives one empty tap, which the next line skips;
        // "click:15 pick:2031" gives two taps.
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            System.out.println("> " + tap);
            // part[1] is the text and part[2] an optional ordinal: click:1:2 taps the second view
            // showing "1", such as the next month's first day after this month's.
            String[] part = tap.split(":");
            if (part[0].equals("pick")) {
                // pick ignores any ordinal and only works on the latest alert dialog.
                pick(part[1]);
            } else {
                // Without an ordinal the first match in shown's order is used.
                View view = find(activity, part[1], part.length > 2 ? Integer.parseInt(part[2]) : 1);
                if (part[0].equals("click")) view.performClick();
                else if (part[0].equals("long")) view.performLongClick();
                else if (part[0].equals("down")) view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                else throw new IllegalArgumentException("taps are click:TEXT, long:TEXT, down:TEXT or pick:TEXT, not " + tap);
            }
            // Runs work the tap posted to the main looper, such as a dialog's selection callback,
            // before the screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            print(activity);
        }
    }

    /**
     * Depth-first and parent before children, in child order; find's ordinal counts in this order.
     * Buttons count too, since a Button is a TextView. isShown is false when the view or any
     * ancestor is not visible.
     */
    private static List<TextView> shown(View view, List<TextView> found) {
        if (view instanceof TextView && view.isShown()) found.add((TextView) view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shown(((ViewGroup) view).getChildAt(i), found);
        return found;
    }

    /**
     * nth is decremented on each match and the view is returned when it reaches zero; with fewer
     * matches than nth, the loop ends and this throws.
     */
    private static View find(main activity, String text, int nth) {
        for (TextView view : shown(activity.findViewById(android.R.id.content), new ArrayList<>()))
            if (view.getText().toString().equals(text) && --nth == 0) return view;
        throw new IllegalArgumentException("nothing on the screen shows " + text);
    }

    /**
     * Entries are compared through String.valueOf, and the first equal entry is clicked; with no
     * match this throws.
     */
    private static void pick(String text) {
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        ListAdapter items = list.getListView().getAdapter();
        for (int i = 0; i < items.getCount(); i++)
            if (String.valueOf(items.getItem(i)).equals(text)) {
                shadowOf(list).clickOnItem(i);
                return;
            }
        throw new IllegalArgumentException("the open list has no " + text);
    }

    /**
     * TreeMaps sort rows by y and cells by x. A view at the same x and y as an earlier one
     * replaces it in the row.
     */
    private void print(main activity) {
        TreeMap<Integer, TreeMap<Integer, String>> rows = new TreeMap<>();
        int[] at = new int[2];
        for (TextView view : shown(activity.findViewById(android.R.id.content), new ArrayList<>())) {
            view.getLocationInWindow(at);
            // %3s right-aligns short texts in three columns, so "1" prints as "  1"; longer texts
            // such as "2026" are kept whole.
            rows.computeIfAbsent(at[1], y -> new TreeMap<>()).put(at[0], String.format("%3s", view.getText()));
        }
        for (TreeMap<Integer, String> row : rows.values()) System.out.println(String.join(" ", row.values()));
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was opened and then dismissed stays the latest one but is not listed.
        if (list != null && list.isShowing()) {
            StringBuilder entries = new StringBuilder("open list:");
            for (int i = 0; i < list.getListView().getAdapter().getCount(); i++) entries.append(' ').append(list.getListView().getAdapter().getItem(i));
            System.out.println(entries);
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("B4A");
        // Prints only the log lines added since the last print.
        for (; logsShown < logs.size(); logsShown++) System.out.println("log: " + logs.get(logsShown).msg);
    }
}
