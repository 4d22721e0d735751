// Stands in for the AHLocale library: the device locale's names of days and months.
package de.amberhome.locale;

import java.text.DateFormatSymbols;

public class AHLocale {
    private final DateFormatSymbols symbols = DateFormatSymbols.getInstance();

    /** Index 1 is Sunday; index 0 is empty. */
    public String[] getWeekDays() {
        return symbols.getWeekdays();
    }

    public String[] getShortMonths() {
        return symbols.getShortMonths();
    }

    public String[] getMonths() {
        return symbols.getMonths();
    }
}
