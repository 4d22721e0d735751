/*
 * Tests customcalendar's month grid directly on the instance that main builds. They check
 * _daysinmonth across a common year and two leap years. They check _rendermonth's 42 cells, whose
 * tags are expected to be 100 plus the day for the previous month, 200 plus the day for the next,
 * and the plain day for the shown month. They also check that _dayfromsender accepts only tags of
 * the shown month and then sets _date.
 */
package fendanor.com.diaryf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules of the month grid, on the calendar that main holds. */
@RunWith(RobolectricTestRunner.class)
public class customcalendarTest {
    /**
     * Rebuilt before each test by a fresh activity, so one test's render does not reach the next.
     */
    private customcalendar cal;

    @Before
    public void start() {
        cal = Robolectric.buildActivity(main.class).setup().get()._cal;
    }

    private void assertCell(int index, String text, int tag) {
        assertEquals(text, cal._daylabels[index].getText());
        // tag is boxed to an Integer here, so the cell's tag must be an Integer of that value; a
        // Long or String tag would fail.
        assertEquals(tag, cal._daylabels[index].getTag());
    }

    @Test
    public void daysInEachMonth() throws Exception {
        int[] days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        for (int month = 1; month <= 12; month++) assertEquals(days[month - 1], cal._daysinmonth("2026", month));
        // 2024 is divisible by 4, and 2000 is divisible by 400, so both Februaries have 29 days.
        assertEquals(29, cal._daysinmonth("2024", 2));
        assertEquals(29, cal._daysinmonth("2000", 2));
    }

    @Test
    public void neighbourDaysSurroundTheMonth() throws Exception {
        // 1 December 2026 is a Tuesday, so it sits at index 2 after 29 and 30 November. The 31st
        // lands at 2 + 30 = 32, and 1 to 9 January fill 33 to 41.
        cal._rendermonth(DateTime.DateParse("12/01/2026"));
        assertCell(0, "29", 129);
        assertCell(1, "30", 130);
        assertCell(2, "1", 1);
        assertCell(32, "31", 31);
        assertCell(33, "1", 201);
        assertCell(41, "9", 209);
    }

    @Test
    public void monthStartingOnSundayBeginsOnTheSecondRow() throws Exception {
        // 1 March 2026 is a Sunday, yet it is expected at index 7, after a full row of February
        // days 22 to 28; the 31st is at 37 and 1 April at 38.
        cal._rendermonth(DateTime.DateParse("03/01/2026"));
        assertCell(0, "22", 122);
        assertCell(6, "28", 128);
        assertCell(7, "1", 1);
        assertCell(37, "31", 31);
        assertCell(38, "1", 201);
    }

    /**
     * Puts the tag on cell 0 and stores that view in BA.senderHolder, which Common.Sender reads,
     * as though cell 0 had raised the event.
     */
    private boolean tapped(int tag) throws Exception {
        cal._daylabels[0].setTag(tag);
        BA.senderHolder.set(cal._daylabels[0].getObject());
        return cal._dayfromsender();
    }

    @Test
    public void onlyDaysOfTheShownMonthCallBack() throws Exception {
        cal._rendermonth(DateTime.DateParse("12/01/2026"));
        // 131 is still a previous-month tag even though November has no 31st; it is rejected like
        // 101 and 201.
        assertFalse(tapped(101));
        assertFalse(tapped(131));
        assertFalse(tapped(201));
        assertTrue(tapped(31));
        assertEquals(DateTime.DateParse("12/31/2026"), cal._date);
    }
}
