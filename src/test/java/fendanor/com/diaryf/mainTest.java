/*
 * Tests the calendar through the views that main builds at start-up. Clicks, long clicks and
 * touch-downs go through the views' own listeners, and results are read from the labels, the grid
 * cells, the latest alert dialog and the B4A log. show renders a given month, cell finds a grid
 * cell by its tag, and logs joins every B4A log message. withEvents builds a second calendar on
 * main's BA so that the events argument can be varied.
 */
package fendanor.com.diaryf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.keywords.Common.DateTime;
import anywheresoftware.b4a.objects.collections.List;
import java.text.DateFormatSymbols;
import java.time.LocalDate;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** The calendar's jobs, tried on the views of main as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class mainTest {
    private main activity;
    private customcalendar cal;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(main.class).setup().get();
        cal = activity._cal;
    }

    /**
     * The title then shows this date's day, as in "December  12  2026".
     */
    private void show(String date) throws Exception {
        cal._rendermonth(DateTime.DateParse(date));
    }

    /**
     * Returns the first of the 42 cells whose tag equals the boxed int; every cell is expected to
     * hold a tag.
     */
    private View cell(int tag) {
        for (int i = 0; i < 42; i++)
            if (cal._daylabels[i].getTag().equals(tag)) return cal._daylabels[i].getObject();
        throw new AssertionError("no cell has tag " + tag);
    }

    /**
     * Collects every B4A-tagged message with a newline after each, so a single click reads
     * "Cal_ItemClick 12/15/2026\n".
     */
    private String logs() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A")) all.append(item.msg).append('\n');
        return all.toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheCurrentMonth() {
        LocalDate today = LocalDate.now();
        // Month names come from the default locale, so the expected texts follow whatever locale
        // the test runs in.
        String[] months = DateFormatSymbols.getInstance().getShortMonths();
        assertEquals(DateFormatSymbols.getInstance().getMonths()[today.getMonthValue() - 1] + "  " + today.getDayOfMonth() + "  " + today.getYear(), cal._titlelabel.getText());
        assertEquals(Color.WHITE, ((TextView) cal._titlelabel.getObject()).getCurrentTextColor());
        assertEquals(String.valueOf(today.getYear()), cal._yearlabel.getText());
        assertEquals(months[today.minusMonths(1).getMonthValue() - 1].toUpperCase(), cal._prevmonthlabel.getText());
        assertEquals(months[today.plusMonths(1).getMonthValue() - 1].toUpperCase(), cal._nextmonthlabel.getText());
        StringBuilder header = new StringBuilder();
        for (int i = 0; i < 7; i++) header.append(cal._weekheaderbuttons[i].getText()).append(' ');
        assertEquals("SUN MON TUE WED THU FRI SAT ", header.toString());
        // getValue gives Monday 1 to Sunday 7, and % 7 turns this into Sunday 0. A month starting
        // on Sunday is moved to 7, as in customcalendarTest. For December 2026 (Tuesday), first is
        // 2.
        int first = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        if (first == 0) first = 7;
        for (int day = 1; day <= today.lengthOfMonth(); day++)
            assertEquals(String.valueOf(day), cal._daylabels[first + day - 1].getText());
        // The previous month's last day sits just before day 1, and the next month's first day
        // just after the last day.
        assertEquals(String.valueOf(today.minusMonths(1).lengthOfMonth()), cal._daylabels[first - 1].getText());
        assertEquals("1", cal._daylabels[first + today.lengthOfMonth()].getText());
        assertEquals(View.VISIBLE, ((View) activity.findViewById(android.R.id.content)).getVisibility());
        assertTrue(cal._daylabels[first].getObject().isShown());
    }

    @Test
    public void monthArrowsStepAcrossTheYear() throws Exception {
        show("12/12/2026");
        // Moving to another month resets the day to 1. 1 January 2027 is a Friday, hence index 5;
        // going back gives 1 December 2026 at index 2, not the 12th.
        cal._nextmonthlabel.getObject().performClick();
        assertEquals("January  1  2027", cal._titlelabel.getText());
        assertEquals("2027", cal._yearlabel.getText());
        assertEquals("DEC", cal._prevmonthlabel.getText());
        assertEquals("FEB", cal._nextmonthlabel.getText());
        assertEquals("1", cal._daylabels[5].getText());
        cal._prevmonthlabel.getObject().performClick();
        assertEquals("December  1  2026", cal._titlelabel.getText());
        assertEquals("2026", cal._yearlabel.getText());
        assertEquals("1", cal._daylabels[2].getText());
    }

    @Test
    public void yearListShowsTheSameMonthOfThePickedYear() throws Exception {
        show("03/05/2026");
        // Runs work posted by the render before the year label is clicked.
        idle();
        cal._yearlabel.getObject().performClick();
        android.app.AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        // The list holds years 2000 to 2099, so entry 31 is "2031".
        assertEquals(100, list.getListView().getAdapter().getCount());
        assertEquals("2000", list.getListView().getAdapter().getItem(0));
        assertEquals("2099", list.getListView().getAdapter().getItem(99));
        shadowOf(list).clickOnItem(31);
        idle();
        // Picking a year keeps the month and day. 1 March 2031 is a Saturday, hence index 6.
        assertEquals("March  5  2031", cal._titlelabel.getText());
        assertEquals("2031", cal._yearlabel.getText());
        assertEquals("1", cal._daylabels[6].getText());
    }

    @Test
    public void tappedDaysReachMain() throws Exception {
        show("12/12/2026");
        // A day of the shown month updates the title and logs once. The neighbour cells 129 and
        // 201 add no log line.
        cell(15).performClick();
        assertEquals("December  15  2026", cal._titlelabel.getText());
        assertEquals("Cal_ItemClick 12/15/2026\n", logs());
        cell(129).performClick();
        cell(201).performClick();
        assertEquals("Cal_ItemClick 12/15/2026\n", logs());
    }

    @Test
    public void longPressedDaysReachMain() throws Exception {
        show("12/12/2026");
        cell(20).performLongClick();
        assertEquals("Cal_ItemLongClick 12/20/2026\n", logs());
        cell(202).performLongClick();
        assertEquals("Cal_ItemLongClick 12/20/2026\n", logs());
        // _date is still 0, so neither show nor the long press set it.
        assertEquals(0L, cal._date);
    }

    @Test
    public void touchDownSelectsTheDay() throws Exception {
        show("12/12/2026");
        // A touch-down only selects the day: the title changes but nothing is logged.
        cell(22).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals("December  22  2026", cal._titlelabel.getText());
        assertEquals("", logs());
    }

    /**
     * setColor gives the view a ColorDrawable background, whose colour is read back here.
     */
    private static int color(anywheresoftware.b4a.objects.ViewWrapper<?> view) {
        return ((ColorDrawable) view.getObject().getBackground()).getColor();
    }

    @Test
    public void coloursReachTheirViews() throws Exception {
        cal._setdaycellcolor(0xff112233);
        for (int i = 0; i < 42; i++) assertEquals(0xff112233, color(cal._daylabels[i]));
        cal._setheadercolor(0xff445566);
        for (int i = 0; i < 7; i++) assertEquals(0xff445566, color(cal._weekheaderbuttons[i]));
        cal._setpanelcolor(0xff778899);
        assertEquals(0xff778899, color(cal._gridpanel));
        cal._setoutercolor(0xffaabbcc);
        assertEquals(0xffaabbcc, color(cal._outerpanel));
        cal._setcolorlundi(0xffddeeff);
        assertEquals(0xffddeeff, cal._ncolorlundi);
        // After moving to the next month, _ncolorjour still holds the day-cell colour set above.
        cal._btnextmonth_click();
        assertEquals(0xff112233, cal._ncolorjour);
    }

    @Test
    public void textScaleResizesTheShownMonth() throws Exception {
        show("12/12/2026");
        // With scale 20, the title, year and day labels get 30 (1.5 × 20), the week headers 24
        // (1.2 × 20) and the year list's entries 17.4 (0.87 × 20); the title text itself is
        // unchanged.
        cal._settextscale(20);
        assertEquals("December  12  2026", cal._titlelabel.getText());
        assertEquals(30f, cal._titlelabel.getObject().getTextSize(), 0.01);
        assertEquals(30f, cal._yearlabel.getObject().getTextSize(), 0.01);
        assertEquals(30f, cal._daylabels[41].getObject().getTextSize(), 0.01);
        assertEquals(24f, cal._weekheaderbuttons[0].getObject().getTextSize(), 0.01);
        Spinner years = cal._yearspinner.getObject();
        assertEquals(17.4f, ((TextView) years.getAdapter().getView(0, null, years)).getTextSize(), 0.01);
    }

    @Test
    public void setVisibleHidesAndShows() throws Exception {
        // A calendar just back from _initialize is invisible. An uninitialized List is accepted as
        // the events argument.
        assertEquals(View.INVISIBLE, withEvents(new List())._asview().getObject().getVisibility());
        cal._setvisible(false);
        assertEquals(View.INVISIBLE, cal._asview().getObject().getVisibility());
        cal._setvisible(true);
        assertEquals(View.VISIBLE, cal._asview().getObject().getVisibility());
    }

    private customcalendar withEvents(List events) throws Exception {
        customcalendar other = new customcalendar();
        // A second calendar on main's BA and activity, with width "320" as text, height 470 and 12
        // December 2026 as its date.
        other._initialize(activity.ba, activity, "Cal", "320", 470, DateTime.DateParse("12/12/2026"), events);
        return other;
    }

    @Test
    public void eventsListIsReadOnEveryRender() throws Exception {
        List events = new List();
        events.Initialize();
        // Events are month/day/year strings and may fall outside the shown month.
        events.Add("12/25/2026");
        events.Add("01/01/2027");
        assertEquals("December  12  2026", withEvents(events)._titlelabel.getText());
        assertEquals("December  12  2026", withEvents(new List())._titlelabel.getText());
        events.Add("not a date");
        // An entry that does not parse makes _initialize itself throw the ParseException.
        try {
            withEvents(events);
            throw new AssertionError("an entry that is not a date must fail the render");
        } catch (java.text.ParseException expected) {
        }
    }
}
