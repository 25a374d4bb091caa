/*
 * Holds one script definition as an immutable Parcelable value: its code pages and page names,
 * interpreter and extension, command prefix and parameters, environment variables, session and
 * heartbeat options, category and ordering, interaction mode, presets, adb code and notification
 * actions. It is built by the full constructor or by the masked constructor, which substitutes
 * defaults, and changed copies come from copy$default. equals, hashCode and toString each cover
 * every field, and writeToParcel flattens the fields in a fixed order that reading through CREATOR
 * has to follow.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class Script implements Parcelable {

    /**
     * copy$default has no mask bit for this field and always keeps the source's value; the masked
     * constructor sets it to 0 when bit 1 is set.
     */
    public final int id;

    public final String name;

    /**
     * Script text split into pages; joinCodePages rebuilds the whole text with a newline between
     * pages.
     */
    public final List<String> codePages;

    public final List<String> pageNames;

    /**
     * The masked constructor puts "bash" here when bit 16 is set, and fileExtension becomes "sh"
     * with bit 32.
     */
    public final String interpreter;
    public final String fileExtension;

    /**
     * The masked constructor never takes this from its caller: it is "sudo", or empty when bit 64
     * is set.
     */
    public final String commandPrefix;

    public final boolean openNewSession;

    public final String executionParams;

    /**
     * Must not be null, because hashCode and writeToParcel call into it directly; the parcel
     * stores it as a size followed by key and value strings.
     */
    public final Map<String, String> envVars;

    public final boolean runInBackground;
    public final ForegroundBehavior foregroundSessionBehavior;
    public final boolean reuseSession;
    public final boolean keepSessionOpen;
    public final boolean useHeartbeat;
    /**
     * The masked constructor fixes these at 30000 and 10000; copy$default can replace them through
     * bits 65536 and 131072.
     */
    public final long heartbeatTimeout;
    public final long heartbeatInterval;

    public final String iconPath;

    /**
     * Nullable; hashCode counts null as 0, and the parcel writes a presence flag before the value.
     */
    public final Integer categoryId;
    /**
     * copy$default always keeps the source's value, and the masked constructor sets 0.
     */
    public final int orderIndex;
    public final boolean notifyOnResult;

    public final InteractionMode interactionMode;

    public final List<String> argumentPresets;

    public final List<String> prefixPresets;

    public final List<String> envVarPresets;

    public final String adbCode;

    /**
     * Parcelled as a count followed by each action's own writeToParcel output.
     */
    public final List<NotificationAction> notificationActions;

    /**
     * Assigns each argument straight to its field with no copying or null checks, so lists and
     * maps passed in stay shared with the caller. Parameters are grouped by type (ints, longs,
     * enums, the Integer, Strings, lists, the map, then booleans) rather than following field
     * order, and the other constructor and copy$default rely on that grouping.
     */
    public Script(int id, int orderIndex, long heartbeatTimeout, long heartbeatInterval, ForegroundBehavior foregroundSessionBehavior, InteractionMode interactionMode, Integer categoryId, String name, String interpreter, String fileExtension, String commandPrefix, String executionParams, String iconPath, String adbCode, List<String> codePages, List<String> pageNames, List<String> argumentPresets, List<String> prefixPresets, List<String> envVarPresets, List<NotificationAction> notificationActions, Map<String, String> envVars, boolean runInBackground, boolean openNewSession, boolean reuseSession, boolean keepSessionOpen, boolean useHeartbeat, boolean notifyOnResult) {
        this.id = id;
        this.name = name;
        this.codePages = codePages;
        this.pageNames = pageNames;
        this.interpreter = interpreter;
        this.fileExtension = fileExtension;
        this.commandPrefix = commandPrefix;
        this.executionParams = executionParams;
        this.envVars = envVars;
        this.iconPath = iconPath;

        this.runInBackground = runInBackground;
        this.openNewSession = openNewSession;
        this.foregroundSessionBehavior = foregroundSessionBehavior;
        this.reuseSession = reuseSession;
        this.keepSessionOpen = keepSessionOpen;
        this.useHeartbeat = useHeartbeat;
        this.heartbeatTimeout = heartbeatTimeout;
        this.heartbeatInterval = heartbeatInterval;
        this.categoryId = categoryId;
        this.orderIndex = orderIndex;
        this.notifyOnResult = notifyOnResult;
        this.interactionMode = interactionMode;
        this.argumentPresets = argumentPresets;
        this.prefixPresets = prefixPresets;
        this.envVarPresets = envVarPresets;
        this.adbCode = adbCode;
        this.notificationActions = notificationActions;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value.
    public Script(int id, String name, List codePages, List pageNames, String interpreter, String fileExtension, String executionParams, boolean runInBackground, InteractionMode interactionMode, List argumentPresets, List prefixPresets, List envVarPresets, int defaultsMask) {
        // Values not covered by any bit are fixed: orderIndex 0, heartbeat 30000 and 10000,
        // KEEP_OPEN, null categoryId, iconPath and adbCode, no notification actions, an empty env
        // map, and reuseSession, useHeartbeat and notifyOnResult false. openNewSession and
        // keepSessionOpen come only from bits 2048 and 16384, and runInBackground survives only
        // while bit 1024 is clear. name and codePages are always taken from the arguments.
        // Example: mask 17 gives id 0 and interpreter "bash" while keeping the other arguments.
        this((defaultsMask & 1) != 0 ? 0 : id,
                0,
                30000,
                10000,
                ForegroundBehavior.KEEP_OPEN,
                (2097152 & defaultsMask) != 0 ? InteractionMode.NONE : interactionMode,
                null,
                name,
                (defaultsMask & 16) != 0 ? "bash" : interpreter,
                (defaultsMask & 32) != 0 ? "sh" : fileExtension,
                (defaultsMask & 64) != 0 ? "" : "sudo",
                (defaultsMask & 128) != 0 ? "" : executionParams,
                null,
                null,
                codePages,
                (defaultsMask & 8) != 0 ? EmptyList.INSTANCE : pageNames,
                (4194304 & defaultsMask) != 0 ? EmptyList.INSTANCE : argumentPresets,
                (8388608 & defaultsMask) != 0 ? EmptyList.INSTANCE : prefixPresets,
                (16777216 & defaultsMask) != 0 ? EmptyList.INSTANCE : envVarPresets,
                EmptyList.INSTANCE,
                MapsKt.emptyMap(),
                (defaultsMask & 1024) == 0 && runInBackground,
                (defaultsMask & 2048) != 0,
                false,
                (defaultsMask & 16384) != 0,
                false,
                false);
    }

    /**
     * Mask bits work the opposite way to the masked constructor: a set bit keeps the source
     * script's value, and a clear bit takes the passed argument whatever it is, null included. id,
     * openNewSession and orderIndex have no bit and always come from the source. Example: mask 18
     * (2 plus 16) keeps the old name and interpreter, while every other masked field is
     * overwritten by its argument.
     */
    public static Script copy$default(Script script, String name, List codePages, List pageNames, String interpreter, String fileExtension, String commandPrefix, String executionParams, Map envVars, String iconPath, boolean runInBackground, ForegroundBehavior foregroundSessionBehavior, boolean reuseSession, boolean keepSessionOpen, boolean useHeartbeat, long heartbeatTimeout, long heartbeatInterval, Integer categoryId, boolean notifyOnResult, InteractionMode interactionMode, List argumentPresets, List prefixPresets, List envVarPresets, String adbCode, ArrayList notificationActions, int mask) {
        int newId = script.id;
        String newName = (mask & 2) != 0 ? script.name : name;
        List newCodePages = (mask & 4) != 0 ? script.codePages : codePages;
        List newPageNames = (mask & 8) != 0 ? script.pageNames : pageNames;
        String newInterpreter = (mask & 16) != 0 ? script.interpreter : interpreter;
        String newFileExtension = (mask & 32) != 0 ? script.fileExtension : fileExtension;
        String newCommandPrefix = (mask & 64) != 0 ? script.commandPrefix : commandPrefix;
        String newExecutionParams = (mask & 128) != 0 ? script.executionParams : executionParams;
        Map newEnvVars = (mask & 256) != 0 ? script.envVars : envVars;
        String newIconPath = (mask & 512) != 0 ? script.iconPath : iconPath;
        boolean newRunInBackground = (mask & 1024) != 0 ? script.runInBackground : runInBackground;
        boolean newOpenNewSession = script.openNewSession;
        ForegroundBehavior newForegroundBehavior = (mask & 4096) != 0 ? script.foregroundSessionBehavior : foregroundSessionBehavior;
        boolean newReuseSession = (mask & 8192) != 0 ? script.reuseSession : reuseSession;
        boolean newKeepSessionOpen = (mask & 16384) != 0 ? script.keepSessionOpen : keepSessionOpen;
        boolean newUseHeartbeat = (32768 & mask) != 0 ? script.useHeartbeat : useHeartbeat;
        long newHeartbeatTimeout = (65536 & mask) != 0 ? script.heartbeatTimeout : heartbeatTimeout;
        long newHeartbeatInterval = (131072 & mask) != 0 ? script.heartbeatInterval : heartbeatInterval;
        Integer newCategoryId = (262144 & mask) != 0 ? script.categoryId : categoryId;
        int newOrderIndex = script.orderIndex;
        boolean newNotifyOnResult = (1048576 & mask) != 0 ? script.notifyOnResult : notifyOnResult;
        InteractionMode newInteractionMode = (2097152 & mask) != 0 ? script.interactionMode : interactionMode;
        List newArgumentPresets = (4194304 & mask) != 0 ? script.argumentPresets : argumentPresets;
        List newPrefixPresets = (8388608 & mask) != 0 ? script.prefixPresets : prefixPresets;
        List newEnvVarPresets = (16777216 & mask) != 0 ? script.envVarPresets : envVarPresets;
        String newAdbCode = (33554432 & mask) != 0 ? script.adbCode : adbCode;
        List newNotificationActions = (mask & 67108864) != 0 ? script.notificationActions : notificationActions;

        // Arguments follow the full constructor's grouped order, not the order in which the values
        // were computed above.
        return new Script(newId, newOrderIndex, newHeartbeatTimeout, newHeartbeatInterval, newForegroundBehavior, newInteractionMode, newCategoryId, newName, newInterpreter, newFileExtension, newCommandPrefix, newExecutionParams, newIconPath, newAdbCode, newCodePages, newPageNames, newArgumentPresets, newPrefixPresets, newEnvVarPresets, newNotificationActions, newEnvVars, newRunInBackground, newOpenNewSession, newReuseSession, newKeepSessionOpen, newUseHeartbeat, newNotifyOnResult);
    }

    public final String joinCodePages() {
        // Newline separators with no prefix or suffix; limit -1 disables truncation, so the "..."
        // marker never appears, and an empty list gives an empty string.
        return CollectionsKt.joinToString(this.codePages, "\n", "", "", -1, "...", null);
    }

    @Override
    public final int describeContents() {
        // 0 reports no special objects, such as file descriptors, among the written values.
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Script)) {
            return false;
        }
        Script script = (Script) obj;
        // Compares every field; nullable ones go through Intrinsics.areEqual and enums are
        // compared by identity. This has to stay in step with hashCode so that equal scripts hash
        // alike.
        if (this.id != script.id || !Intrinsics.areEqual(this.name, script.name) || !Intrinsics.areEqual(this.codePages, script.codePages) || !Intrinsics.areEqual(this.pageNames, script.pageNames) || !Intrinsics.areEqual(this.interpreter, script.interpreter) || !Intrinsics.areEqual(this.fileExtension, script.fileExtension) || !Intrinsics.areEqual(this.commandPrefix, script.commandPrefix) || !Intrinsics.areEqual(this.executionParams, script.executionParams) || !Intrinsics.areEqual(this.envVars, script.envVars) || !Intrinsics.areEqual(this.iconPath, script.iconPath) || this.runInBackground != script.runInBackground || this.openNewSession != script.openNewSession || this.foregroundSessionBehavior != script.foregroundSessionBehavior || this.reuseSession != script.reuseSession || this.keepSessionOpen != script.keepSessionOpen || this.useHeartbeat != script.useHeartbeat || this.heartbeatTimeout != script.heartbeatTimeout || this.heartbeatInterval != script.heartbeatInterval || !Intrinsics.areEqual(this.categoryId, script.categoryId) || this.orderIndex != script.orderIndex || this.notifyOnResult != script.notifyOnResult || this.interactionMode != script.interactionMode || !Intrinsics.areEqual(this.argumentPresets, script.argumentPresets) || !Intrinsics.areEqual(this.prefixPresets, script.prefixPresets) || !Intrinsics.areEqual(this.envVarPresets, script.envVarPresets) || !Intrinsics.areEqual(this.adbCode, script.adbCode) || !Intrinsics.areEqual(this.notificationActions, script.notificationActions)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with 31 times the id hash, then folds the fields in the same order as equals: each
        // Hashing helper gets the running value and the factor 31, and the inline steps add a
        // field's hash and multiply by 31.
        int nameHash = Hashing.combineString(this.name, Integer.hashCode(this.id) * 31, 31);
        int codePagesHash = Hashing.combineList(this.codePages, nameHash, 31);
        int pageNamesHash = Hashing.combineList(this.pageNames, codePagesHash, 31);
        int interpreterHash = Hashing.combineString(this.interpreter, pageNamesHash, 31);
        int extensionHash = Hashing.combineString(this.fileExtension, interpreterHash, 31);
        int prefixHash = Hashing.combineString(this.commandPrefix, extensionHash, 31);
        int paramsHash = Hashing.combineString(this.executionParams, prefixHash, 31);
        // envVars, foregroundSessionBehavior, interactionMode and notificationActions are
        // dereferenced without a null check, so a null in any of them throws NullPointerException
        // here.
        int envVarsHash = (this.envVars.hashCode() + paramsHash) * 31;
        String path = this.iconPath;
        // A null iconPath adds 0, which matches equals treating two null paths as equal;
        // categoryId and adbCode follow the same rule below.
        int sessionHash = Hashing.combineBoolean(Hashing.combineBoolean((envVarsHash + (path == null ? 0 : path.hashCode())) * 31, 31, this.runInBackground), 31, this.openNewSession);
        int heartbeatHash = Hashing.combineBoolean(Hashing.combineBoolean(Hashing.combineBoolean((this.foregroundSessionBehavior.hashCode() + sessionHash) * 31, 31, this.reuseSession), 31, this.keepSessionOpen), 31, this.useHeartbeat);
        int timeoutHash = Hashing.combineLong(this.heartbeatTimeout, heartbeatHash, 31);
        int intervalHash = Hashing.combineLong(this.heartbeatInterval, timeoutHash, 31);
        Integer category = this.categoryId;
        int categoryHash = (intervalHash + (category == null ? 0 : category.hashCode())) * 31;
        int notifyHash = Hashing.combineBoolean(Hashing.combineInt(this.orderIndex, categoryHash, 31), 31, this.notifyOnResult);
        int presetsHash = Hashing.combineList(this.envVarPresets, Hashing.combineList(this.prefixPresets, Hashing.combineList(this.argumentPresets, (this.interactionMode.hashCode() + notifyHash) * 31, 31), 31), 31);
        String code = this.adbCode;
        return this.notificationActions.hashCode() + ((presetsHash + (code == null ? 0 : code.hashCode())) * 31);
    }

    public final String toString() {
        // Prints every field as name=value in declaration order inside Script(...).
        StringBuilder sb = new StringBuilder("Script(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", codePages=");
        sb.append(this.codePages);
        sb.append(", pageNames=");
        sb.append(this.pageNames);
        sb.append(", interpreter=");
        sb.append(this.interpreter);
        sb.append(", fileExtension=");
        sb.append(this.fileExtension);
        sb.append(", commandPrefix=");
        sb.append(this.commandPrefix);
        sb.append(", executionParams=");
        sb.append(this.executionParams);
        sb.append(", envVars=");
        sb.append(this.envVars);
        sb.append(", iconPath=");
        sb.append(this.iconPath);
        sb.append(", runInBackground=");
        sb.append(this.runInBackground);
        sb.append(", openNewSession=");
        sb.append(this.openNewSession);
        sb.append(", foregroundSessionBehavior=");
        sb.append(this.foregroundSessionBehavior);
        sb.append(", reuseSession=");
        sb.append(this.reuseSession);
        sb.append(", keepSessionOpen=");
        sb.append(this.keepSessionOpen);
        sb.append(", useHeartbeat=");
        sb.append(this.useHeartbeat);
        sb.append(", heartbeatTimeout=");
        sb.append(this.heartbeatTimeout);
        // This call receives the heartbeatInterval label, its value and the categoryId label
        // together; the next append writes only the categoryId value, so that label has to come
        // from here.
        Hashing.appendLongField(sb, ", heartbeatInterval=", this.heartbeatInterval, ", categoryId=");
        sb.append(this.categoryId);
        sb.append(", orderIndex=");
        sb.append(this.orderIndex);
        sb.append(", notifyOnResult=");
        sb.append(this.notifyOnResult);
        sb.append(", interactionMode=");
        sb.append(this.interactionMode);
        sb.append(", argumentPresets=");
        sb.append(this.argumentPresets);
        sb.append(", prefixPresets=");
        sb.append(this.prefixPresets);
        sb.append(", envVarPresets=");
        sb.append(this.envVarPresets);
        sb.append(", adbCode=");
        sb.append(this.adbCode);
        sb.append(", notificationActions=");
        sb.append(this.notificationActions);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Writes fields in declaration order with fixed encodings: booleans as int 1 or 0, enums and
     * actions through their own writeToParcel, string lists through writeStringList. A reader must
     * consume exactly this sequence, so adding, removing or reordering a field needs the same
     * change on the reading side.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
        parcel.writeStringList(this.codePages);
        parcel.writeStringList(this.pageNames);
        parcel.writeString(this.interpreter);
        parcel.writeString(this.fileExtension);
        parcel.writeString(this.commandPrefix);
        parcel.writeString(this.executionParams);
        Map<String, String> map = this.envVars;
        // The size goes first so the reader knows how many key and value pairs follow; pairs come
        // out in the map's iteration order, e.g. {A=1} writes 1, "A", "1".
        parcel.writeInt(map.size());
        for (Map.Entry<String, String> entry : map.entrySet()) {
            parcel.writeString(entry.getKey());
            parcel.writeString(entry.getValue());
        }
        parcel.writeString(this.iconPath);
        parcel.writeInt(this.runInBackground ? 1 : 0);
        parcel.writeInt(this.openNewSession ? 1 : 0);
        this.foregroundSessionBehavior.writeToParcel(parcel, flags);
        parcel.writeInt(this.reuseSession ? 1 : 0);
        parcel.writeInt(this.keepSessionOpen ? 1 : 0);
        parcel.writeInt(this.useHeartbeat ? 1 : 0);
        parcel.writeLong(this.heartbeatTimeout);
        parcel.writeLong(this.heartbeatInterval);
        Integer category = this.categoryId;
        // The flag keeps null distinct from a real value: null writes 0, while category 7 writes 1
        // and then 7.
        if (category == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(category.intValue());
        }
        parcel.writeInt(this.orderIndex);
        parcel.writeInt(this.notifyOnResult ? 1 : 0);
        this.interactionMode.writeToParcel(parcel, flags);
        parcel.writeStringList(this.argumentPresets);
        parcel.writeStringList(this.prefixPresets);
        parcel.writeStringList(this.envVarPresets);
        parcel.writeString(this.adbCode);
        List<NotificationAction> list = this.notificationActions;
        // Count first, then each action inline with no separators, so the reader can loop that
        // many times.
        parcel.writeInt(list.size());
        Iterator<NotificationAction> it = list.iterator();
        while (it.hasNext()) {
            it.next().writeToParcel(parcel, flags);
        }
    }

    /**
     * The Parcelable framework calls this to rebuild Scripts, and it has to read fields back in
     * the order writeToParcel writes them.
     */
    public static final Parcelable.Creator<Script> CREATOR = new ModelCreator(5);
}
