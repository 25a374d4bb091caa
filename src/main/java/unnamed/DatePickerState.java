/*
 * Builds date picker state from optional millisecond inputs, a year validator, a first-day-of-week
 * number, a year range and a locale. A formatter picked by platform level turns millis into month
 * and date records, the validator screens their years, and each result goes into a mutable state
 * holder that the getters unwrap.
 */
package unnamed;

import android.os.Build;

import java.util.Locale;

public final class DatePickerState {
    public final CalendarFormatter formatter;
    public final Validator validator;
    public final Locale locale;
    public final StateHolder yearRange;
    public final StateHolder displayedMonth;
    public final StateHolder selectedDate;
    public final StateHolder firstDayOfWeek;

    public DatePickerState(Long selectedDateMillis, Long displayedMonthMillis, Validator validator, int n, YearRange yearRange, Locale locale) {
        this.validator = validator;
        this.locale = locale;
        int n2 = Build.VERSION.SDK_INT;
        // API level 26 and up gets the modern formatter and older devices the legacy one, both for
        // the same locale.
        this.formatter = n2 >= 26 ? new ModernCalendarFormatter(locale) : new LegacyCalendarFormatter(locale);
        this.yearRange = States.mutableStateOf(yearRange);
        MonthInfo month;
        if (displayedMonthMillis != null) {
            month = this.formatter.monthForMillis(displayedMonthMillis);
            // A month whose year fails the validator falls back to the month holding today, as
            // when no millis are given.
            if (!validator.accepts(month.year)) {
                month = this.formatter.monthForDate(this.formatter.today());
            }
        } else {
            month = this.formatter.monthForDate(this.formatter.today());
        }
        this.displayedMonth = States.mutableStateOf(month);
        DateInfo selected = null;
        if (selectedDateMillis != null) {
            DateInfo date = this.formatter.dateForMillis(selectedDateMillis);
            // A rejected year leaves no selection, so getSelectedDateMillis returns null.
            if (validator.accepts(date.year)) {
                selected = date;
            }
        }
        this.selectedDate = States.mutableStateOf(selected);
        this.firstDayOfWeek = States.mutableStateOf(new IntValue(n));
    }

    public final int getFirstDayOfWeek() {
        return ((IntValue)this.firstDayOfWeek.getValue()).value;
    }

    public final Long getSelectedDateMillis() {
        DateInfo value = (DateInfo)this.selectedDate.getValue();
        if (value != null) {
            return value.millis;
        }
        return null;
    }
}
