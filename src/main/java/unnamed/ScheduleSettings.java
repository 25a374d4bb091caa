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
    public final MutableState intervalSeconds;
    public final MutableState items;
    public final MutableIntState maxHour;
    public final MutableIntState maxMinute;
    public final MutableState maxRuns;
    public final MutableIntState minute;
    public final MutableState name;
    public final MutableIntState offsetMinutes;
    public final MutableIntState offsetSeconds;
    public final MutableState paused;
    public final MutableState repeatMode;
    public final MutableIntState retryCount;
    public final MutableState silent;
    public final MutableLongState startTimeMillis;
    public final MutableState windowEnd;
    public final MutableState windowStart;

    /**
     * i8 is a defaults mask in which each set bit replaces one parameter with its default. For
     * example, 0x2 takes the name from script, 0x4 gives ONE_TIME, 0x10 gives now and 0x10000 sets
     * maxMinute to 59. Bit 0x1 is never checked, so script is always needed.
     */
    public ScheduleSettings(Script script, String str, AutomationType automationType, boolean z, long j, int i, int i2, List list, String str2, boolean z2, boolean z3, int i3, Integer num, int i4, int i5, int i6, int i7, Long l, Long l2, int i8) {
        String nameValue = (i8 & 2) != 0 ? script.name : str;
        AutomationType typeValue;
        if ((i8 & 4) != 0) {
            typeValue = AutomationType.ONE_TIME;
        } else {
            typeValue = automationType;
        }
        long startValue = (i8 & 0x10) != 0 ? System.currentTimeMillis() : j;
        // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the defaults are the current
        // local time.
        int hourValue = (i8 & 0x20) != 0 ? Calendar.getInstance().get(11) : i;
        int minuteValue = (i8 & 0x40) != 0 ? Calendar.getInstance().get(12) : i2;
        List itemsValue = (i8 & 0x80) != 0 ? EmptyList.INSTANCE : list;
        Long windowEndValue = null;
        Integer maxRunsValue;
        if ((i8 & 0x1000) != 0) {
            maxRunsValue = null;
        } else {
            maxRunsValue = num;
        }
        // Together with the default maxHour of 23, the default window ends at 23:59.
        if ((i8 & 0x10000) != 0) {
            i7 = 59;
        }
        Long windowStartValue;
        if ((i8 & 0x20000) != 0) {
            windowStartValue = null;
        } else {
            windowStartValue = l;
        }
        // windowEnd stays null unless bit 0x40000 is clear.
        if ((i8 & 0x40000) == 0) {
            windowEndValue = l2;
        }
        // script, name and type must be non-null once defaults are applied.
        script.getClass();
        nameValue.getClass();
        typeValue.getClass();
        boolean enabledValue = (i8 & 8) != 0 ? true : z;
        String intervalValue = (i8 & 0x100) != 0 ? "60" : str2;
        boolean pausedValue = (i8 & 0x200) != 0 ? false : z2;
        boolean silentValue = (i8 & 0x400) != 0 ? false : z3;
        int retryValue = (i8 & 0x800) != 0 ? 0 : i3;
        int offsetMinutesValue = (i8 & 0x2000) != 0 ? 0 : i4;
        int offsetSecondsValue = (i8 & 0x4000) != 0 ? 0 : i5;
        int maxHourValue = (i8 & 0x8000) != 0 ? 23 : i6;
        this.name = SnapshotStateKt.mutableStateOf(nameValue, SnapshotStateKt.structuralEqualityPolicy());
        this.repeatMode = SnapshotStateKt.mutableStateOf(typeValue, SnapshotStateKt.structuralEqualityPolicy());
        this.enabled = SnapshotStateKt.mutableStateOf(enabledValue, SnapshotStateKt.structuralEqualityPolicy());
        this.startTimeMillis = SnapshotLongStateKt.mutableLongStateOf(startValue);
        this.hour = SnapshotIntStateKt.mutableIntStateOf(hourValue);
        this.minute = SnapshotIntStateKt.mutableIntStateOf(minuteValue);
        this.items = SnapshotStateKt.mutableStateOf(itemsValue, SnapshotStateKt.structuralEqualityPolicy());
        this.intervalSeconds = SnapshotStateKt.mutableStateOf(intervalValue, SnapshotStateKt.structuralEqualityPolicy());
        this.paused = SnapshotStateKt.mutableStateOf(pausedValue, SnapshotStateKt.structuralEqualityPolicy());
        this.silent = SnapshotStateKt.mutableStateOf(silentValue, SnapshotStateKt.structuralEqualityPolicy());
        this.retryCount = SnapshotIntStateKt.mutableIntStateOf(retryValue);
        String maxRunsText;
        // Nullable numbers become text fields, with null shown as "". maxRuns 5 becomes "5".
        if (maxRunsValue == null || (maxRunsText = String.valueOf(maxRunsValue.intValue())) == null) {
            maxRunsText = "";
        }
        this.maxRuns = SnapshotStateKt.mutableStateOf(maxRunsText, SnapshotStateKt.structuralEqualityPolicy());
        this.offsetMinutes = SnapshotIntStateKt.mutableIntStateOf(offsetMinutesValue);
        this.offsetSeconds = SnapshotIntStateKt.mutableIntStateOf(offsetSecondsValue);
        this.maxHour = SnapshotIntStateKt.mutableIntStateOf(maxHourValue);
        this.maxMinute = SnapshotIntStateKt.mutableIntStateOf(i7);
        String windowStartText;
        if (windowStartValue == null || (windowStartText = String.valueOf(windowStartValue.longValue())) == null) {
            windowStartText = "";
        }
        this.windowStart = SnapshotStateKt.mutableStateOf(windowStartText, SnapshotStateKt.structuralEqualityPolicy());
        String windowEndText;
        if (windowEndValue == null || (windowEndText = String.valueOf(windowEndValue.longValue())) == null) {
            windowEndText = "";
        }
        this.windowEnd = SnapshotStateKt.mutableStateOf(windowEndText, SnapshotStateKt.structuralEqualityPolicy());
        // comment always starts empty; no parameter sets it.
        this.comment = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
    }

    public final List getItems() {
        return (List) this.items.getValue();
    }

    public final AutomationType getRepeatMode() {
        return (AutomationType) this.repeatMode.getValue();
    }
}
