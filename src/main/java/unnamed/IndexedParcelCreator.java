/*
 * Rebuilds an Automation from a Parcel. kind is stored, but createFromParcel reads an Automation
 * whatever its value, and newArray makes Automation arrays. Every read consumes the parcel in
 * sequence, so one read added, dropped or moved shifts every field after it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parcelable.Creator chosen by kind. Kind 2 builds an Automation, reading the fields in the order
 * that Automation.writeToParcel writes them; a nullable value comes after a 0 (null) or 1 flag.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int id = parcel.readInt();
        int scriptId = parcel.readInt();
        String label = parcel.readString();
        AutomationType type = AutomationType.valueOf(parcel.readString());
        long scheduledTimestamp = parcel.readLong();
        long intervalMillis = parcel.readLong();
        int dayCount = parcel.readInt();
        // daysOfWeek arrives as a count followed by that many ints, and a count of 0 gives an
        // empty list.
        List<Integer> daysOfWeek = new ArrayList<>(dayCount);
        for (int i = 0; i < dayCount; i++) {
            daysOfWeek.add(parcel.readInt());
        }
        // Booleans travel as ints, and any nonzero value reads as true.
        boolean isEnabled = parcel.readInt() != 0;
        Long lastRunTimestamp = parcel.readInt() == 0 ? null : parcel.readLong();
        Long nextRunTimestamp = parcel.readInt() == 0 ? null : parcel.readLong();
        String runtimeArgs = parcel.readString();
        int envCount = parcel.readInt();
        // LinkedHashMap keeps the pairs in the order written. Each pair is a key string then a
        // value string, so a count of 2 reads four strings.
        Map<String, String> runtimeEnv = new LinkedHashMap<>(envCount);
        for (int i = 0; i < envCount; i++) {
            runtimeEnv.put(parcel.readString(), parcel.readString());
        }
        String runtimePrefix = parcel.readString();
        boolean runIfMissed = parcel.readInt() != 0;
        Integer lastExitCode = parcel.readInt() == 0 ? null : parcel.readInt();
        boolean requireWifi = parcel.readInt() != 0;
        boolean requireCharging = parcel.readInt() != 0;
        int batteryThreshold = parcel.readInt();
        Integer scheduledDayOfMonth = parcel.readInt() == 0 ? null : parcel.readInt();
        int windowStartHour = parcel.readInt();
        int windowStartMinute = parcel.readInt();
        int windowEndHour = parcel.readInt();
        int windowEndMinute = parcel.readInt();
        Long randomDelayMinMillis = parcel.readInt() == 0 ? null : parcel.readLong();
        Long randomDelayMaxMillis = parcel.readInt() == 0 ? null : parcel.readLong();
        String automationCode = parcel.readString();
        // The constructor takes its arguments grouped by type, not in reading order, so each local
        // must go to its own slot. Swapping two locals of the same type, such as windowStartHour
        // and windowEndHour, still compiles but mixes up the fields.
        return new Automation(id, scriptId, batteryThreshold, windowStartHour, windowStartMinute, windowEndHour, windowEndMinute, scheduledTimestamp, intervalMillis, type, lastExitCode, scheduledDayOfMonth, lastRunTimestamp, nextRunTimestamp, randomDelayMinMillis, randomDelayMaxMillis, label, runtimeArgs, runtimePrefix, automationCode, daysOfWeek, runtimeEnv, isEnabled, runIfMissed, requireWifi, requireCharging);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Automation[size];
    }
}
