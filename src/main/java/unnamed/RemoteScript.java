/*
 * Holds 28 final script properties and supports kotlinx.serialization through Companion,
 * $childSerializers and a mask-based constructor. That constructor reads one presence bit per
 * property and fills each absent one with a fixed default, throwing if name is absent. The plain
 * constructor, and copy which uses it, store every value as given. equals, hashCode and toString
 * all walk the properties in constructor-parameter order. A property added to one of them
 * therefore has to be added to the others, to the mask bits and to the serializer slots.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class RemoteScript {
    public static final SerializerProvider Companion = new SerializerProvider();
    /**
     * Has one slot per constructor property in parameter order, 28 in all. Only the List, Map and
     * enum properties (slots 2, 4, 12, 20 to 23, 25 and 26) get a Lazy built from a
     * SerializerFactory; the rest are null. PUBLICATION mode lets racing threads each run the
     * factory, but only one resulting value is used. Changing a property's type or position means
     * updating its slot here too.
     */
    public static final Lazy[] $childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(2)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(3)), null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(4)), null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(5)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(6)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(7)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(8)), null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(9)), LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerFactory(10)), null};

    /**
     * Declared in a different order from the constructor parameters; the mask bits,
     * $childSerializers slots, equals, hashCode and toString all follow the parameter order
     * instead.
     */
    public final String adbCode;
    public final String iconBase64;
    public final int id;
    public final String name;
    public final List codePages;
    public final String code;
    public final List pageNames;
    public final Integer categoryId;
    public final String interpreter;
    public final String fileExtension;
    public final String commandPrefix;
    public final boolean runInBackground;
    public final boolean openNewSession;
    public final String executionParams;
    public final Map envVars;
    public final boolean keepSessionOpen;
    public final boolean useHeartbeat;
    public final long heartbeatTimeout;
    public final long heartbeatInterval;
    public final int orderIndex;
    public final boolean notifyOnResult;
    public final InteractionMode interactionMode;
    public final List argumentPresets;
    public final List prefixPresets;
    public final List envVarPresets;
    public final List notificationActions;
    public final ForegroundBehavior foregroundSessionBehavior;
    public final boolean reuseSession;

    // Each bit of mask marks a field that was present in the serialized form; absent ones get their defaults.
    public RemoteScript(int mask, int id, String name, List codePages, String code, List pageNames, Integer categoryId, String interpreter, String fileExtension, String commandPrefix, boolean runInBackground, boolean openNewSession, String executionParams, Map envVars, boolean keepSessionOpen, boolean useHeartbeat, long heartbeatTimeout, long heartbeatInterval, String iconBase64, int orderIndex, boolean notifyOnResult, InteractionMode interactionMode, List argumentPresets, List prefixPresets, List envVarPresets, String adbCode, List notificationActions, ForegroundBehavior foregroundSessionBehavior, boolean reuseSession) {
        // Bit 1 (value 2) is name, the only required field. When it is absent throwMissingFieldException is called, and
        // construction never completes, since throw null raises even if it returned.
        if (2 != (mask & 2)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 2, RemoteScriptSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit n of mask guards parameter n: bit 0 (value 1) is id, bit 2 (value 4) is codePages,
        // and so on up to bit 27. A mask of 2 alone yields id 0, empty lists and map, empty
        // strings, false flags, the enum defaults and null for the nullable properties.
        if ((mask & 1) == 0) {
            this.id = 0;
        } else {
            this.id = id;
        }
        // name never gets a default; this line is reached only with bit 1 set.
        this.name = name;
        // Every absent list field shares this one empty list.
        List emptyList = CollectionsKt.emptyList();
        if ((mask & 4) == 0) {
            this.codePages = emptyList;
        } else {
            this.codePages = codePages;
        }
        // code, categoryId, iconBase64 and adbCode are the only properties that default to null,
        // and hashCode tests exactly these four for null inline.
        if ((mask & 8) == 0) {
            this.code = null;
        } else {
            this.code = code;
        }
        if ((mask & 16) == 0) {
            this.pageNames = emptyList;
        } else {
            this.pageNames = pageNames;
        }
        if ((mask & 32) == 0) {
            this.categoryId = null;
        } else {
            this.categoryId = categoryId;
        }
        // interpreter, fileExtension, commandPrefix and executionParams default to the empty
        // string, not null.
        if ((mask & 64) == 0) {
            this.interpreter = "";
        } else {
            this.interpreter = interpreter;
        }
        if ((mask & 128) == 0) {
            this.fileExtension = "";
        } else {
            this.fileExtension = fileExtension;
        }
        if ((mask & 256) == 0) {
            this.commandPrefix = "";
        } else {
            this.commandPrefix = commandPrefix;
        }
        // Every boolean property, this one included, defaults to false when its bit is clear.
        if ((mask & 512) == 0) {
            this.runInBackground = false;
        } else {
            this.runInBackground = runInBackground;
        }
        if ((mask & 1024) == 0) {
            this.openNewSession = false;
        } else {
            this.openNewSession = openNewSession;
        }
        if ((mask & 2048) == 0) {
            this.executionParams = "";
        } else {
            this.executionParams = executionParams;
        }
        // An absent envVars becomes the empty map, never null, so hashCode can call envVars.hashCode()
        // directly.
        this.envVars = (mask & 4096) == 0 ? MapsKt.emptyMap() : envVars;
        if ((mask & 8192) == 0) {
            this.keepSessionOpen = false;
        } else {
            this.keepSessionOpen = keepSessionOpen;
        }
        if ((mask & 16384) == 0) {
            this.useHeartbeat = false;
        } else {
            this.useHeartbeat = useHeartbeat;
        }
        // Bits 15 (32768) and 16 (65536) guard the heartbeat durations, which default to 30000 and
        // 10000. For example, mask 32770 has name and heartbeatTimeout set, so the passed timeout
        // is kept while heartbeatInterval becomes 10000.
        this.heartbeatTimeout = (32768 & mask) == 0 ? 30000L : heartbeatTimeout;
        this.heartbeatInterval = (65536 & mask) == 0 ? 10000L : heartbeatInterval;
        if ((131072 & mask) == 0) {
            this.iconBase64 = null;
        } else {
            this.iconBase64 = iconBase64;
        }
        // Bit 18 (262144) guards orderIndex, which defaults to 0 like id.
        if ((262144 & mask) == 0) {
            this.orderIndex = 0;
        } else {
            this.orderIndex = orderIndex;
        }
        if ((524288 & mask) == 0) {
            this.notifyOnResult = false;
        } else {
            this.notifyOnResult = notifyOnResult;
        }
        // Neither enum property defaults to null: interactionMode falls back to NONE here and
        // foregroundSessionBehavior to KEEP_OPEN below. hashCode relies on this, since it calls
        // their hashCode() directly.
        this.interactionMode = (1048576 & mask) == 0 ? InteractionMode.NONE : interactionMode;
        if ((2097152 & mask) == 0) {
            this.argumentPresets = emptyList;
        } else {
            this.argumentPresets = argumentPresets;
        }
        if ((4194304 & mask) == 0) {
            this.prefixPresets = emptyList;
        } else {
            this.prefixPresets = prefixPresets;
        }
        if ((8388608 & mask) == 0) {
            this.envVarPresets = emptyList;
        } else {
            this.envVarPresets = envVarPresets;
        }
        if ((16777216 & mask) == 0) {
            this.adbCode = null;
        } else {
            this.adbCode = adbCode;
        }
        if ((33554432 & mask) == 0) {
            this.notificationActions = emptyList;
        } else {
            this.notificationActions = notificationActions;
        }
        this.foregroundSessionBehavior = (67108864 & mask) == 0 ? ForegroundBehavior.KEEP_OPEN : foregroundSessionBehavior;
        // Bit 27 (134217728) is the highest one used, so the 28 presence bits fit in an int
        // without reaching the sign bit.
        if ((mask & 134217728) == 0) {
            this.reuseSession = false;
        } else {
            this.reuseSession = reuseSession;
        }
    }

    /**
     * Applies no defaults and no checks: each value is stored exactly as passed, null included. A
     * null envVars, interactionMode or foregroundSessionBehavior is accepted here but makes
     * hashCode throw NullPointerException.
     */
    public RemoteScript(int id, String name, List codePages, String code, List pageNames, Integer categoryId, String interpreter, String fileExtension, String commandPrefix, boolean runInBackground, boolean openNewSession, String executionParams, Map envVars, boolean keepSessionOpen, boolean useHeartbeat, long heartbeatTimeout, long heartbeatInterval, String iconBase64, int orderIndex, boolean notifyOnResult, InteractionMode interactionMode, List argumentPresets, List prefixPresets, List envVarPresets, String adbCode, List notificationActions, ForegroundBehavior foregroundSessionBehavior, boolean reuseSession) {
        this.id = id;
        this.name = name;
        this.codePages = codePages;
        this.code = code;
        this.pageNames = pageNames;
        this.categoryId = categoryId;
        this.interpreter = interpreter;
        this.fileExtension = fileExtension;
        this.commandPrefix = commandPrefix;
        this.runInBackground = runInBackground;
        this.openNewSession = openNewSession;
        this.executionParams = executionParams;
        this.envVars = envVars;
        this.keepSessionOpen = keepSessionOpen;
        this.useHeartbeat = useHeartbeat;
        this.heartbeatTimeout = heartbeatTimeout;
        this.heartbeatInterval = heartbeatInterval;
        this.iconBase64 = iconBase64;
        this.orderIndex = orderIndex;
        this.notifyOnResult = notifyOnResult;
        this.interactionMode = interactionMode;
        this.argumentPresets = argumentPresets;
        this.prefixPresets = prefixPresets;
        this.envVarPresets = envVarPresets;
        this.adbCode = adbCode;
        this.notificationActions = notificationActions;
        this.foregroundSessionBehavior = foregroundSessionBehavior;
        this.reuseSession = reuseSession;
    }

    // Copies every field of remoteScript except the id, which is replaced by id.
    public static RemoteScript copy(RemoteScript remoteScript, int id) {
        String name = remoteScript.name;
        List codePages = remoteScript.codePages;
        String code = remoteScript.code;
        List pageNames = remoteScript.pageNames;
        Integer categoryId = remoteScript.categoryId;
        String interpreter = remoteScript.interpreter;
        String fileExtension = remoteScript.fileExtension;
        String commandPrefix = remoteScript.commandPrefix;
        boolean runInBackground = remoteScript.runInBackground;
        boolean openNewSession = remoteScript.openNewSession;
        String executionParams = remoteScript.executionParams;
        Map envVars = remoteScript.envVars;
        boolean keepSessionOpen = remoteScript.keepSessionOpen;
        boolean useHeartbeat = remoteScript.useHeartbeat;
        long heartbeatTimeout = remoteScript.heartbeatTimeout;
        long heartbeatInterval = remoteScript.heartbeatInterval;
        String iconBase64 = remoteScript.iconBase64;
        int orderIndex = remoteScript.orderIndex;
        boolean notifyOnResult = remoteScript.notifyOnResult;
        InteractionMode interactionMode = remoteScript.interactionMode;
        List argumentPresets = remoteScript.argumentPresets;
        List prefixPresets = remoteScript.prefixPresets;
        List envVarPresets = remoteScript.envVarPresets;
        String adbCode = remoteScript.adbCode;
        List notificationActions = remoteScript.notificationActions;
        ForegroundBehavior foregroundSessionBehavior = remoteScript.foregroundSessionBehavior;
        boolean reuseSession = remoteScript.reuseSession;
        // The new instance shares every List and the Map with remoteScript instead of copying
        // them. For example, copy(s, 7).equals(s) is true exactly when s.id is already 7, since
        // every other property holds the same reference.
        return new RemoteScript(id, name, codePages, code, pageNames, categoryId, interpreter, fileExtension, commandPrefix, runInBackground, openNewSession, executionParams, envVars, keepSessionOpen, useHeartbeat, heartbeatTimeout, heartbeatInterval, iconBase64, orderIndex, notifyOnResult, interactionMode, argumentPresets, prefixPresets, envVarPresets, adbCode, notificationActions, foregroundSessionBehavior, reuseSession);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null obj or an object of any other class fails instanceof, so equals returns false.
        if (!(obj instanceof RemoteScript)) {
            return false;
        }
        RemoteScript remoteScript = (RemoteScript) obj;
        // Compares all 28 fields. Ints, longs, booleans and enums use !=; the rest go through
        // Intrinsics.areEqual. A field added here must also be added to hashCode.
        if (this.id != remoteScript.id || !Intrinsics.areEqual(this.name, remoteScript.name) || !Intrinsics.areEqual(this.codePages, remoteScript.codePages) || !Intrinsics.areEqual(this.code, remoteScript.code) || !Intrinsics.areEqual(this.pageNames, remoteScript.pageNames) || !Intrinsics.areEqual(this.categoryId, remoteScript.categoryId) || !Intrinsics.areEqual(this.interpreter, remoteScript.interpreter) || !Intrinsics.areEqual(this.fileExtension, remoteScript.fileExtension) || !Intrinsics.areEqual(this.commandPrefix, remoteScript.commandPrefix) || this.runInBackground != remoteScript.runInBackground || this.openNewSession != remoteScript.openNewSession || !Intrinsics.areEqual(this.executionParams, remoteScript.executionParams) || !Intrinsics.areEqual(this.envVars, remoteScript.envVars) || this.keepSessionOpen != remoteScript.keepSessionOpen || this.useHeartbeat != remoteScript.useHeartbeat || this.heartbeatTimeout != remoteScript.heartbeatTimeout || this.heartbeatInterval != remoteScript.heartbeatInterval || !Intrinsics.areEqual(this.iconBase64, remoteScript.iconBase64) || this.orderIndex != remoteScript.orderIndex || this.notifyOnResult != remoteScript.notifyOnResult || this.interactionMode != remoteScript.interactionMode || !Intrinsics.areEqual(this.argumentPresets, remoteScript.argumentPresets) || !Intrinsics.areEqual(this.prefixPresets, remoteScript.prefixPresets) || !Intrinsics.areEqual(this.envVarPresets, remoteScript.envVarPresets) || !Intrinsics.areEqual(this.adbCode, remoteScript.adbCode) || !Intrinsics.areEqual(this.notificationActions, remoteScript.notificationActions) || this.foregroundSessionBehavior != remoteScript.foregroundSessionBehavior || this.reuseSession != remoteScript.reuseSession) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from Integer.hashCode(id) * 31, e.g. 155 for id 5. That running value is then
        // threaded through one Hashing helper per property with multiplier 31, in the same order
        // that equals compares them.
        int nameHash = Hashing.combineString(this.name, Integer.hashCode(this.id) * 31, 31);
        int codePagesHash = Hashing.combineList(this.codePages, nameHash, 31);
        String code = this.code;
        // code is added inline, contributing 0 when null, before the running value is multiplied
        // by 31; categoryId, iconBase64 and adbCode follow the same pattern further down.
        int pageNamesHash = Hashing.combineList(this.pageNames, (codePagesHash + (code == null ? 0 : code.hashCode())) * 31, 31);
        Integer categoryId = this.categoryId;
        int prefixHash = Hashing.combineString(this.commandPrefix, Hashing.combineString(this.fileExtension, Hashing.combineString(this.interpreter, (pageNamesHash + (categoryId != null ? categoryId.hashCode() : 0)) * 31, 31), 31), 31);
        int flagsHash = Hashing.combineBoolean(Hashing.combineBoolean(prefixHash, 31, this.runInBackground), 31, this.openNewSession);
        int paramsHash = Hashing.combineString(this.executionParams, flagsHash, 31);
        // envVars is hashed by a direct hashCode() call, as are interactionMode and
        // foregroundSessionBehavior below, so a null in any of the three throws
        // NullPointerException.
        int envHash = Hashing.combineBoolean(Hashing.combineBoolean((this.envVars.hashCode() + paramsHash) * 31, 31, this.keepSessionOpen), 31, this.useHeartbeat);
        int intervalHash = Hashing.combineLong(this.heartbeatInterval, Hashing.combineLong(this.heartbeatTimeout, envHash, 31), 31);
        String iconBase64 = this.iconBase64;
        int orderHash = Hashing.combineBoolean(Hashing.combineInt(this.orderIndex, (intervalHash + (iconBase64 == null ? 0 : iconBase64.hashCode())) * 31, 31), 31, this.notifyOnResult);
        int presetsHash = Hashing.combineList(this.envVarPresets, Hashing.combineList(this.prefixPresets, Hashing.combineList(this.argumentPresets, (this.interactionMode.hashCode() + orderHash) * 31, 31), 31), 31);
        String adbCode = this.adbCode;
        int actionsHash = Hashing.combineList(this.notificationActions, (presetsHash + (adbCode != null ? adbCode.hashCode() : 0)) * 31, 31);
        // The last step adds Boolean.hashCode(reuseSession), which is 1231 for true and 1237 for
        // false, with no final multiply by 31.
        return Boolean.hashCode(this.reuseSession) + ((this.foregroundSessionBehavior.hashCode() + actionsHash) * 31);
    }

    @Override
    public final String toString() {
        // The text begins with "ScriptExportDto(" rather than the class name. Null properties
        // print as "null", and lists, envVars and the whole iconBase64 string are appended in
        // full.
        StringBuilder sb = new StringBuilder("ScriptExportDto(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", codePages=");
        sb.append(this.codePages);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", pageNames=");
        sb.append(this.pageNames);
        sb.append(", categoryId=");
        sb.append(this.categoryId);
        sb.append(", interpreter=");
        sb.append(this.interpreter);
        sb.append(", fileExtension=");
        sb.append(this.fileExtension);
        sb.append(", commandPrefix=");
        sb.append(this.commandPrefix);
        sb.append(", runInBackground=");
        sb.append(this.runInBackground);
        sb.append(", openNewSession=");
        sb.append(this.openNewSession);
        sb.append(", executionParams=");
        sb.append(this.executionParams);
        sb.append(", envVars=");
        sb.append(this.envVars);
        sb.append(", keepSessionOpen=");
        sb.append(this.keepSessionOpen);
        sb.append(", useHeartbeat=");
        sb.append(this.useHeartbeat);
        sb.append(", heartbeatTimeout=");
        sb.append(this.heartbeatTimeout);
        sb.append(", heartbeatInterval=");
        sb.append(this.heartbeatInterval);
        sb.append(", iconBase64=");
        sb.append(this.iconBase64);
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
        sb.append(", foregroundSessionBehavior=");
        sb.append(this.foregroundSessionBehavior);
        sb.append(", reuseSession=");
        sb.append(this.reuseSession);
        sb.append(")");
        return sb.toString();
    }
}
