/*
 * Editable form state for a script's automation schedule, with each field held in a Compose
 * snapshot state so that readers see changes. The constructor first resolves every parameter
 * against the defaults mask, then wraps the results in states. Nullable numbers, the day of month
 * and the two delays, are held as text. The comment always starts empty. getDaysOfWeek and
 * getRepeatMode read the current values of their states.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Calendar;
import java.util.List;

import kotlin.collections.EmptyList;

public final class ScheduleSettings {
    public final MutableState comment;
    public final MutableState enabled;
    public final MutableIntState hour;
    public final MutableState intervalMinutes;
    public final MutableState daysOfWeek;
    public final MutableIntState windowEndHour;
    public final MutableIntState windowEndMinute;
    public final MutableState dayOfMonth;
    public final MutableIntState minute;
    public final MutableState name;
    public final MutableIntState windowStartHour;
    public final MutableIntState windowStartMinute;
    public final MutableState requireWifi;
    public final MutableState repeatMode;
    public final MutableIntState batteryThreshold;
    public final MutableState requireCharging;
    public final MutableLongState startTimeMillis;
    public final MutableState delayMaxMinutes;
    public final MutableState delayMinMinutes;

    /**
     * defaults is a mask in which each set bit replaces one parameter with its default. For
     * example, 0x2 takes the name from script, 0x4 gives ONE_TIME, 0x10 gives now and 0x10000 sets
     * windowEndMinute to 59. Bit 0x1 is never checked, so script is always needed.
     */
    public ScheduleSettings(Script script, String name, AutomationType type, boolean enabled, long startTimeMillis, int hour, int minute, List daysOfWeek, String intervalMinutes, boolean requireWifi, boolean requireCharging, int batteryThreshold, Integer dayOfMonth, int windowStartHour, int windowStartMinute, int windowEndHour, int windowEndMinute, Long delayMinMinutes, Long delayMaxMinutes, int defaults) {
        // With bit 0x2 the name is taken from the script, so the script's name must then be
        // non-null.
        String nameValue = (defaults & 2) != 0 ? script.name : name;
        AutomationType typeValue;
        if ((defaults & 4) != 0) {
            typeValue = AutomationType.ONE_TIME;
        } else {
            typeValue = type;
        }
        // The default start time is the wall-clock time at construction.
        long startValue = (defaults & 0x10) != 0 ? System.currentTimeMillis() : startTimeMillis;
        // The default hour and minute are the current local time.
        int hourValue = (defaults & 0x20) != 0 ? Calendar.getInstance().get(Calendar.HOUR_OF_DAY) : hour;
        int minuteValue = (defaults & 0x40) != 0 ? Calendar.getInstance().get(Calendar.MINUTE) : minute;
        // The default list of days is empty.
        List daysOfWeekValue = (defaults & 0x80) != 0 ? EmptyList.INSTANCE : daysOfWeek;
        Long delayMaxValue = null;
        Integer dayOfMonthValue;
        if ((defaults & 0x1000) != 0) {
            dayOfMonthValue = null;
        } else {
            dayOfMonthValue = dayOfMonth;
        }
        // Together with the default windowEndHour of 23, the default window ends at 23:59.
        if ((defaults & 0x10000) != 0) {
            windowEndMinute = 59;
        }
        Long delayMinValue;
        if ((defaults & 0x20000) != 0) {
            delayMinValue = null;
        } else {
            delayMinValue = delayMinMinutes;
        }
        // delayMaxMinutes stays null unless bit 0x40000 is clear.
        if ((defaults & 0x40000) == 0) {
            delayMaxValue = delayMaxMinutes;
        }
        // These getClass calls throw NullPointerException when the script, the resolved name or
        // the resolved type is null, so nulls are rejected before any state is built.
        script.getClass();
        nameValue.getClass();
        typeValue.getClass();
        // Bits 0x8, 0x100, 0x200, 0x400 and 0x800 set enabled to true, the interval to "60", both
        // requirements to false and the battery threshold to 0.
        boolean enabledValue = (defaults & 8) != 0 ? true : enabled;
        String intervalValue = (defaults & 0x100) != 0 ? "60" : intervalMinutes;
        boolean requireWifiValue = (defaults & 0x200) != 0 ? false : requireWifi;
        boolean requireChargingValue = (defaults & 0x400) != 0 ? false : requireCharging;
        int batteryThresholdValue = (defaults & 0x800) != 0 ? 0 : batteryThreshold;
        // Bits 0x2000 and 0x4000 make the window start at 00:00.
        int windowStartHourValue = (defaults & 0x2000) != 0 ? 0 : windowStartHour;
        int windowStartMinuteValue = (defaults & 0x4000) != 0 ? 0 : windowStartMinute;
        int windowEndHourValue = (defaults & 0x8000) != 0 ? 23 : windowEndHour;
        // With structuralEqualityPolicy, writing a value equal to the current one is not counted
        // as a change.
        this.name = SnapshotStateKt.mutableStateOf(nameValue, SnapshotStateKt.structuralEqualityPolicy());
        this.repeatMode = SnapshotStateKt.mutableStateOf(typeValue, SnapshotStateKt.structuralEqualityPolicy());
        this.enabled = SnapshotStateKt.mutableStateOf(enabledValue, SnapshotStateKt.structuralEqualityPolicy());
        // Time and counter fields use primitive long and int states, so their values are not
        // boxed.
        this.startTimeMillis = SnapshotLongStateKt.mutableLongStateOf(startValue);
        this.hour = SnapshotIntStateKt.mutableIntStateOf(hourValue);
        this.minute = SnapshotIntStateKt.mutableIntStateOf(minuteValue);
        this.daysOfWeek = SnapshotStateKt.mutableStateOf(daysOfWeekValue, SnapshotStateKt.structuralEqualityPolicy());
        this.intervalMinutes = SnapshotStateKt.mutableStateOf(intervalValue, SnapshotStateKt.structuralEqualityPolicy());
        this.requireWifi = SnapshotStateKt.mutableStateOf(requireWifiValue, SnapshotStateKt.structuralEqualityPolicy());
        this.requireCharging = SnapshotStateKt.mutableStateOf(requireChargingValue, SnapshotStateKt.structuralEqualityPolicy());
        this.batteryThreshold = SnapshotIntStateKt.mutableIntStateOf(batteryThresholdValue);
        String dayOfMonthText;
        // Nullable numbers become text fields, with null shown as "". dayOfMonth 5 becomes "5".
        if (dayOfMonthValue == null || (dayOfMonthText = String.valueOf(dayOfMonthValue.intValue())) == null) {
            dayOfMonthText = "";
        }
        this.dayOfMonth = SnapshotStateKt.mutableStateOf(dayOfMonthText, SnapshotStateKt.structuralEqualityPolicy());
        this.windowStartHour = SnapshotIntStateKt.mutableIntStateOf(windowStartHourValue);
        this.windowStartMinute = SnapshotIntStateKt.mutableIntStateOf(windowStartMinuteValue);
        this.windowEndHour = SnapshotIntStateKt.mutableIntStateOf(windowEndHourValue);
        this.windowEndMinute = SnapshotIntStateKt.mutableIntStateOf(windowEndMinute);
        String delayMinText;
        // The delays follow the same rule as the day of month: null or defaulted shows as an empty
        // field, and 15 becomes "15".
        if (delayMinValue == null || (delayMinText = String.valueOf(delayMinValue.longValue())) == null) {
            delayMinText = "";
        }
        this.delayMinMinutes = SnapshotStateKt.mutableStateOf(delayMinText, SnapshotStateKt.structuralEqualityPolicy());
        String delayMaxText;
        if (delayMaxValue == null || (delayMaxText = String.valueOf(delayMaxValue.longValue())) == null) {
            delayMaxText = "";
        }
        this.delayMaxMinutes = SnapshotStateKt.mutableStateOf(delayMaxText, SnapshotStateKt.structuralEqualityPolicy());
        // comment has no constructor parameter, so it always starts as "".
        this.comment = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public final List getDaysOfWeek() {
        // Returns the current list from the snapshot state, and a read made during composition is
        // tracked for changes.
        return (List) this.daysOfWeek.getValue();
    }

    public final AutomationType getRepeatMode() {
        // The state is only ever written with an AutomationType here, so the cast holds for values
        // set by this constructor.
        return (AutomationType) this.repeatMode.getValue();
    }
}
