/*
 * Holds an immutable automation record: ids, label, type, timing, run conditions, runtime settings
 * and last-run results. It is compared, hashed and printed on all twenty-six fields, and written
 * to an Android Parcel field by field. CREATOR builds instances back from a Parcel. The short
 * constructor fills the scheduling extras with defaults and delegates to the full one. The full
 * constructor rejects a null label, type, day list or environment map. The order in writeToParcel
 * is the parcel layout, so whatever reads it back must follow that order field for field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Automation implements Parcelable {
    /**
     * Rebuilds instances from a Parcel, so it has to consume values in exactly the order and form
     * that writeToParcel produces them.
     */
    public static final Parcelable.Creator<Automation> CREATOR = new IndexedParcelCreator(2);
    public final int id;
    public final int scriptId;
    public final String label;
    public final AutomationType type;
    public final long scheduledTimestamp;
    public final long intervalMillis;
    /**
     * Each element is cast to Number and written with intValue when parcelling, so every element
     * must be a non-null Number or writeToParcel throws.
     */
    public final List daysOfWeek;
    public final boolean isEnabled;
    /**
     * Each nullable boxed field is parcelled as an int flag, 0 for null and 1 for present,
     * followed by the value only when it is present.
     */
    public final Long lastRunTimestamp;
    public final Long nextRunTimestamp;
    public final String runtimeArgs;
    /**
     * When parcelling, keys and values are cast to String and entries are written in the map's own
     * iteration order.
     */
    public final Map runtimeEnv;
    public final String runtimePrefix;
    public final boolean runIfMissed;
    public final Integer lastExitCode;
    public final boolean requireWifi;
    public final boolean requireCharging;
    /**
     * The short constructor passes 0 here.
     */
    public final int batteryThreshold;
    /**
     * Null means no day of month is set; the short constructor always passes null.
     */
    public final Integer scheduledDayOfMonth;
    /**
     * The short constructor passes 0, 0, 23 and 59 to the four window fields, a window from 00:00
     * to 23:59.
     */
    public final int windowStartHour;
    public final int windowStartMinute;
    public final int windowEndHour;
    public final int windowEndMinute;
    /**
     * Both delay bounds are null when built through the short constructor.
     */
    public final Long randomDelayMinMillis;
    public final Long randomDelayMaxMillis;
    public final String automationCode;

    /**
     * Defaults used here: batteryThreshold 0, window 00:00 to 23:59, no day of month, no random
     * delays, no prefix or code, an empty environment map, runIfMissed true, and requireWifi and
     * requireCharging false.
     */
    public Automation(int id, int scriptId, String label, AutomationType type, long scheduledTimestamp, long intervalMillis, List daysOfWeek, boolean isEnabled, Long lastRunTimestamp, Long nextRunTimestamp, String runtimeArgs, Integer lastExitCode) {
        this(id, scriptId, 0, 0, 0, 23, 59, scheduledTimestamp, intervalMillis, type, lastExitCode, null, lastRunTimestamp, nextRunTimestamp, null, null, label, runtimeArgs, null, null, daysOfWeek, MapsKt.emptyMap(), isEnabled, true, false, false);
    }

    /**
     * Arguments are grouped by type, not by field order: seven ints, two longs, the type, two
     * Integers, four Longs, four Strings, the list, the map, then four booleans. When calling it,
     * each value must land in its own slot because neighbours of the same type are easy to swap.
     */
    public Automation(int id, int scriptId, int batteryThreshold, int windowStartHour, int windowStartMinute, int windowEndHour, int windowEndMinute, long scheduledTimestamp, long intervalMillis, AutomationType type, Integer lastExitCode, Integer scheduledDayOfMonth, Long lastRunTimestamp, Long nextRunTimestamp, Long randomDelayMinMillis, Long randomDelayMaxMillis, String label, String runtimeArgs, String runtimePrefix, String automationCode, List daysOfWeek, Map runtimeEnv, boolean isEnabled, boolean runIfMissed, boolean requireWifi, boolean requireCharging) {
        // Each getClass call throws NullPointerException on a null argument, so these four fields
        // are never null; every other reference parameter may be null.
        label.getClass();
        type.getClass();
        daysOfWeek.getClass();
        runtimeEnv.getClass();
        this.id = id;
        this.scriptId = scriptId;
        this.label = label;
        this.type = type;
        this.scheduledTimestamp = scheduledTimestamp;
        this.intervalMillis = intervalMillis;
        this.daysOfWeek = daysOfWeek;
        this.isEnabled = isEnabled;
        this.lastRunTimestamp = lastRunTimestamp;
        this.nextRunTimestamp = nextRunTimestamp;
        this.runtimeArgs = runtimeArgs;
        this.runtimeEnv = runtimeEnv;
        this.runtimePrefix = runtimePrefix;
        this.runIfMissed = runIfMissed;
        this.lastExitCode = lastExitCode;
        this.requireWifi = requireWifi;
        this.requireCharging = requireCharging;
        this.batteryThreshold = batteryThreshold;
        this.scheduledDayOfMonth = scheduledDayOfMonth;
        this.windowStartHour = windowStartHour;
        this.windowStartMinute = windowStartMinute;
        this.windowEndHour = windowEndHour;
        this.windowEndMinute = windowEndMinute;
        this.randomDelayMinMillis = randomDelayMinMillis;
        this.randomDelayMaxMillis = randomDelayMaxMillis;
        this.automationCode = automationCode;
    }

    /**
     * Returns 0 because nothing written needs special handling such as a file descriptor.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Boxed, String, list and map fields are compared with Intrinsics.areEqual, which treats two
     * nulls as equal; type is compared by identity.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Automation)) {
            return false;
        }
        Automation other = (Automation) obj;
        // Covers the first fourteen fields and returns false at the first difference; the
        // remaining twelve are checked in the return below.
        if (this.id != other.id || this.scriptId != other.scriptId || !Intrinsics.areEqual(this.label, other.label) || this.type != other.type || this.scheduledTimestamp != other.scheduledTimestamp || this.intervalMillis != other.intervalMillis || !Intrinsics.areEqual(this.daysOfWeek, other.daysOfWeek) || this.isEnabled != other.isEnabled || !Intrinsics.areEqual(this.lastRunTimestamp, other.lastRunTimestamp) || !Intrinsics.areEqual(this.nextRunTimestamp, other.nextRunTimestamp) || !Intrinsics.areEqual(this.runtimeArgs, other.runtimeArgs) || !Intrinsics.areEqual(this.runtimeEnv, other.runtimeEnv) || !Intrinsics.areEqual(this.runtimePrefix, other.runtimePrefix) || this.runIfMissed != other.runIfMissed) {
            return false;
        }
        Integer exitCode = this.lastExitCode;
        Integer otherExitCode = other.lastExitCode;
        return Intrinsics.areEqual(exitCode, otherExitCode) && this.requireWifi == other.requireWifi && this.requireCharging == other.requireCharging && this.batteryThreshold == other.batteryThreshold && Intrinsics.areEqual(this.scheduledDayOfMonth, other.scheduledDayOfMonth) && this.windowStartHour == other.windowStartHour && this.windowStartMinute == other.windowStartMinute && this.windowEndHour == other.windowEndHour && this.windowEndMinute == other.windowEndMinute && Intrinsics.areEqual(this.randomDelayMinMillis, other.randomDelayMinMillis) && Intrinsics.areEqual(this.randomDelayMaxMillis, other.randomDelayMaxMillis) && Intrinsics.areEqual(this.automationCode, other.automationCode);
    }

    /**
     * Folds fields in the same order equals checks them, multiplying the running value by 31
     * between steps, so objects that are equal always produce the same hash.
     */
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.id) * 31;
        int scriptHash = Hashing.combineInt(this.scriptId, hashCode, 31);
        int labelHash = Hashing.combineString(this.label, scriptHash, 31);
        int typeHash = (this.type.hashCode() + labelHash) * 31;
        int scheduledHash = Hashing.combineLong(this.scheduledTimestamp, typeHash, 31);
        int intervalHash = Hashing.combineLong(this.intervalMillis, scheduledHash, 31);
        int enabledHash = Hashing.combineBoolean(Hashing.combineList(this.daysOfWeek, intervalHash, 31), 31, this.isEnabled);
        Long lastRun = this.lastRunTimestamp;
        // A null boxed field adds 0, so a null lastRunTimestamp and a value of 0L fold in the same
        // way here, though equals tells them apart.
        int lastRunHash = (enabledHash + (lastRun == null ? 0 : lastRun.hashCode())) * 31;
        Long nextRun = this.nextRunTimestamp;
        int nextRunHash = (lastRunHash + (nextRun == null ? 0 : nextRun.hashCode())) * 31;
        String args = this.runtimeArgs;
        int argsHash = (nextRunHash + (args == null ? 0 : args.hashCode())) * 31;
        int envHash = (this.runtimeEnv.hashCode() + argsHash) * 31;
        String prefix = this.runtimePrefix;
        int missedHash = Hashing.combineBoolean((envHash + (prefix == null ? 0 : prefix.hashCode())) * 31, 31, this.runIfMissed);
        Integer exitCode = this.lastExitCode;
        int chargingHash = Hashing.combineBoolean(Hashing.combineBoolean((missedHash + (exitCode == null ? 0 : exitCode.hashCode())) * 31, 31, this.requireWifi), 31, this.requireCharging);
        int batteryHash = Hashing.combineInt(this.batteryThreshold, chargingHash, 31);
        Integer dayOfMonth = this.scheduledDayOfMonth;
        int dayHash = (batteryHash + (dayOfMonth == null ? 0 : dayOfMonth.hashCode())) * 31;
        int startHourHash = Hashing.combineInt(this.windowStartHour, dayHash, 31);
        int startMinuteHash = Hashing.combineInt(this.windowStartMinute, startHourHash, 31);
        int endHourHash = Hashing.combineInt(this.windowEndHour, startMinuteHash, 31);
        int endMinuteHash = Hashing.combineInt(this.windowEndMinute, endHourHash, 31);
        Long delayMin = this.randomDelayMinMillis;
        int delayMinHash = (endMinuteHash + (delayMin == null ? 0 : delayMin.hashCode())) * 31;
        Long delayMax = this.randomDelayMaxMillis;
        int delayMaxHash = (delayMinHash + (delayMax == null ? 0 : delayMax.hashCode())) * 31;
        String code = this.automationCode;
        // The final field is added without a further multiply by 31.
        return delayMaxHash + (code != null ? code.hashCode() : 0);
    }

    /**
     * Prints every field in declaration order as name=value; nulls appear as null and the list and
     * map use their own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("Automation(id=");
        sb.append(this.id);
        sb.append(", scriptId=");
        sb.append(this.scriptId);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", scheduledTimestamp=");
        sb.append(this.scheduledTimestamp);
        Hashing.appendLongField(sb, ", intervalMillis=", this.intervalMillis, ", daysOfWeek=");
        sb.append(this.daysOfWeek);
        sb.append(", isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", lastRunTimestamp=");
        sb.append(this.lastRunTimestamp);
        sb.append(", nextRunTimestamp=");
        sb.append(this.nextRunTimestamp);
        sb.append(", runtimeArgs=");
        sb.append(this.runtimeArgs);
        sb.append(", runtimeEnv=");
        sb.append(this.runtimeEnv);
        sb.append(", runtimePrefix=");
        sb.append(this.runtimePrefix);
        sb.append(", runIfMissed=");
        sb.append(this.runIfMissed);
        sb.append(", lastExitCode=");
        sb.append(this.lastExitCode);
        sb.append(", requireWifi=");
        sb.append(this.requireWifi);
        sb.append(", requireCharging=");
        sb.append(this.requireCharging);
        sb.append(", batteryThreshold=");
        sb.append(this.batteryThreshold);
        sb.append(", scheduledDayOfMonth=");
        sb.append(this.scheduledDayOfMonth);
        sb.append(", windowStartHour=");
        sb.append(this.windowStartHour);
        sb.append(", windowStartMinute=");
        sb.append(this.windowStartMinute);
        sb.append(", windowEndHour=");
        sb.append(this.windowEndHour);
        sb.append(", windowEndMinute=");
        sb.append(this.windowEndMinute);
        sb.append(", randomDelayMinMillis=");
        sb.append(this.randomDelayMinMillis);
        sb.append(", randomDelayMaxMillis=");
        sb.append(this.randomDelayMaxMillis);
        sb.append(", automationCode=");
        sb.append(this.automationCode);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Booleans go out as 0 or 1 ints, and the list and map as a size count followed by their
     * items. For example, a null lastRunTimestamp writes only the int 0, while 5000 writes 1 and
     * then the long 5000.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException for a null parcel before anything is written.
        parcel.getClass();
        parcel.writeInt(this.id);
        parcel.writeInt(this.scriptId);
        parcel.writeString(this.label);
        // The constant's name is written rather than its ordinal, so reordering the enum leaves
        // the data unchanged but renaming a constant does not.
        parcel.writeString(this.type.name());
        parcel.writeLong(this.scheduledTimestamp);
        parcel.writeLong(this.intervalMillis);
        List days = this.daysOfWeek;
        // The count comes first so the reader knows how many ints follow; an empty list writes
        // just 0.
        parcel.writeInt(days.size());
        Iterator it = days.iterator();
        while (it.hasNext()) {
            parcel.writeInt(((Number) it.next()).intValue());
        }
        parcel.writeInt(this.isEnabled ? 1 : 0);
        Long lastRun = this.lastRunTimestamp;
        // Absent values write only the 0 flag, with no placeholder long after it.
        if (lastRun == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(lastRun.longValue());
        }
        Long nextRun = this.nextRunTimestamp;
        if (nextRun == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(nextRun.longValue());
        }
        parcel.writeString(this.runtimeArgs);
        Map env = this.runtimeEnv;
        // Count first, then key and value strings in pairs: a two-entry map writes 2 and then four
        // strings.
        parcel.writeInt(env.size());
        // A key or value that is not a String throws ClassCastException here, after the count has
        // already gone into the parcel.
        for (Map.Entry entry : (Set<Map.Entry>) env.entrySet()) {
            parcel.writeString((String) entry.getKey());
            parcel.writeString((String) entry.getValue());
        }
        parcel.writeString(this.runtimePrefix);
        parcel.writeInt(this.runIfMissed ? 1 : 0);
        Integer exitCode = this.lastExitCode;
        if (exitCode == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(exitCode.intValue());
        }
        parcel.writeInt(this.requireWifi ? 1 : 0);
        parcel.writeInt(this.requireCharging ? 1 : 0);
        parcel.writeInt(this.batteryThreshold);
        Integer dayOfMonth = this.scheduledDayOfMonth;
        if (dayOfMonth == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dayOfMonth.intValue());
        }
        parcel.writeInt(this.windowStartHour);
        parcel.writeInt(this.windowStartMinute);
        parcel.writeInt(this.windowEndHour);
        parcel.writeInt(this.windowEndMinute);
        Long delayMin = this.randomDelayMinMillis;
        if (delayMin == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(delayMin.longValue());
        }
        Long delayMax = this.randomDelayMaxMillis;
        if (delayMax == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(delayMax.longValue());
        }
        // Written last, so a field added after it must also be read last.
        parcel.writeString(this.automationCode);
    }
}
