package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Immutable snapshot of one script with every setting as a public final field. toDomain() turns it
 * into a Script. equals, hashCode and toString all cover the same full field set, so a new field
 * has to be added to all four methods.
 */
public final class ScriptEntity {
    public final int id;
    public final String name;
    public final List codePages;
    public final List pageNames;
    public final String interpreter;
    public final String fileExtension;
    public final String commandPrefix;
    public final boolean runInBackground;
    public final boolean openNewSession;
    public final String executionParams;
    /**
     * Nullable; hashCode counts a null here as 0.
     */
    public final String iconPath;
    public final Map envVars;
    public final boolean keepSessionOpen;
    public final boolean useHeartbeat;
    public final long heartbeatTimeout;
    public final long heartbeatInterval;
    /**
     * Nullable boxed Integer; hashCode counts a null here as 0.
     */
    public final Integer categoryId;
    public final int orderIndex;
    public final boolean notifyOnResult;
    public final InteractionMode interactionMode;
    public final List argumentPresets;
    public final List prefixPresets;
    public final List envVarPresets;
    /**
     * Nullable, like iconPath and categoryId.
     */
    public final String adbCode;
    public final List notificationActions;
    public final ForegroundBehavior foregroundSessionBehavior;
    public final boolean reuseSession;

    /**
     * Parameters are grouped by type rather than by field order: two ints, two longs, the two
     * enums, categoryId, seven strings, six lists, the map, then six booleans. Callers must match
     * this order, because neighbours often share a type and a swap would still compile.
     */
    public ScriptEntity(int id, int orderIndex, long heartbeatTimeout, long heartbeatInterval, ForegroundBehavior foregroundSessionBehavior, InteractionMode interactionMode, Integer categoryId, String name, String interpreter, String fileExtension, String commandPrefix, String executionParams, String iconPath, String adbCode, List codePages, List pageNames, List argumentPresets, List prefixPresets, List envVarPresets, List notificationActions, Map envVars, boolean runInBackground, boolean openNewSession, boolean keepSessionOpen, boolean useHeartbeat, boolean notifyOnResult, boolean reuseSession) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned; iconPath, categoryId and adbCode are left unchecked, so only they may be null.
        name.getClass();
        codePages.getClass();
        pageNames.getClass();
        interpreter.getClass();
        fileExtension.getClass();
        commandPrefix.getClass();
        executionParams.getClass();
        envVars.getClass();
        interactionMode.getClass();
        argumentPresets.getClass();
        prefixPresets.getClass();
        envVarPresets.getClass();
        notificationActions.getClass();
        foregroundSessionBehavior.getClass();
        this.id = id;
        this.name = name;
        this.codePages = codePages;
        this.pageNames = pageNames;
        this.interpreter = interpreter;
        this.fileExtension = fileExtension;
        this.commandPrefix = commandPrefix;
        this.runInBackground = runInBackground;
        this.openNewSession = openNewSession;
        this.executionParams = executionParams;
        this.iconPath = iconPath;
        this.envVars = envVars;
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
        this.foregroundSessionBehavior = foregroundSessionBehavior;
        this.reuseSession = reuseSession;
    }

    /**
     * Uses the same grouped argument order as this constructor except among the booleans, which go
     * in as runInBackground, openNewSession, reuseSession, keepSessionOpen, useHeartbeat,
     * notifyOnResult. List and map fields are passed as the same references this entity holds.
     */
    public final Script toDomain() {
        return new Script(this.id, this.orderIndex, this.heartbeatTimeout, this.heartbeatInterval, this.foregroundSessionBehavior, this.interactionMode, this.categoryId, this.name, this.interpreter, this.fileExtension, this.commandPrefix, this.executionParams, this.iconPath, this.adbCode, this.codePages, this.pageNames, this.argumentPresets, this.prefixPresets, this.envVarPresets, this.notificationActions, this.envVars, this.runInBackground, this.openNewSession, this.reuseSession, this.keepSessionOpen, this.useHeartbeat, this.notifyOnResult);
    }

    /**
     * Primitives are compared with != and reference fields go through Intrinsics.areEqual. Only interactionMode
     * and foregroundSessionBehavior are compared by reference. Any field compared here must also
     * feed hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScriptEntity)) {
            return false;
        }
        ScriptEntity scriptEntity = (ScriptEntity)obj;
        // id is checked first; the remaining checks follow field declaration order, and the first
        // mismatch returns false.
        if (this.id != scriptEntity.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, scriptEntity.name)) {
            return false;
        }
        // Lists compare element by element in order, per List.equals, so the same pages in a
        // different order are unequal.
        if (!Intrinsics.areEqual(this.codePages, scriptEntity.codePages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pageNames, scriptEntity.pageNames)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interpreter, scriptEntity.interpreter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileExtension, scriptEntity.fileExtension)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.commandPrefix, scriptEntity.commandPrefix)) {
            return false;
        }
        if (this.runInBackground != scriptEntity.runInBackground) {
            return false;
        }
        if (this.openNewSession != scriptEntity.openNewSession) {
            return false;
        }
        if (!Intrinsics.areEqual(this.executionParams, scriptEntity.executionParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconPath, scriptEntity.iconPath)) {
            return false;
        }
        // The map is compared by its own equals, so two maps with the same entries match whatever
        // their iteration order.
        if (!Intrinsics.areEqual(this.envVars, scriptEntity.envVars)) {
            return false;
        }
        if (this.keepSessionOpen != scriptEntity.keepSessionOpen) {
            return false;
        }
        if (this.useHeartbeat != scriptEntity.useHeartbeat) {
            return false;
        }
        if (this.heartbeatTimeout != scriptEntity.heartbeatTimeout) {
            return false;
        }
        if (this.heartbeatInterval != scriptEntity.heartbeatInterval) {
            return false;
        }
        // categoryId is a boxed Integer, so it goes through areEqual rather than !=, which would
        // compare references.
        if (!Intrinsics.areEqual(this.categoryId, scriptEntity.categoryId)) {
            return false;
        }
        if (this.orderIndex != scriptEntity.orderIndex) {
            return false;
        }
        if (this.notifyOnResult != scriptEntity.notifyOnResult) {
            return false;
        }
        if (this.interactionMode != scriptEntity.interactionMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.argumentPresets, scriptEntity.argumentPresets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prefixPresets, scriptEntity.prefixPresets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.envVarPresets, scriptEntity.envVarPresets)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adbCode, scriptEntity.adbCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notificationActions, scriptEntity.notificationActions)) {
            return false;
        }
        if (this.foregroundSessionBehavior != scriptEntity.foregroundSessionBehavior) {
            return false;
        }
        // The last field decides the result directly instead of through another if.
        return this.reuseSession == scriptEntity.reuseSession;
    }

    @Override
    public final int hashCode() {
        // The running value starts as the id's hash times 31, and each later field is folded in
        // with multiplier 31 in declaration order, matching equals.
        int result = Integer.hashCode(this.id) * 31;
        result = Hashing.combineString(this.name, result, 31);
        result = Hashing.combineList(this.codePages, result, 31);
        result = Hashing.combineList(this.pageNames, result, 31);
        result = Hashing.combineString(this.interpreter, result, 31);
        result = Hashing.combineString(this.fileExtension, result, 31);
        // combineBoolean takes the running value first and the flag last, while combineString,
        // combineList and combineLong take the field first; this nesting folds commandPrefix, then
        // runInBackground, then openNewSession.
        result = Hashing.combineBoolean(Hashing.combineBoolean(Hashing.combineString(this.commandPrefix, result, 31), 31, this.runInBackground), 31, this.openNewSession);
        result = Hashing.combineString(this.executionParams, result, 31);
        String iconPath = this.iconPath;
        // Inline step for a nullable field: add its hash, or 0 for null, then multiply by 31; with
        // result 100 and a null iconPath this gives 3100.
        result = (result + (iconPath == null ? 0 : iconPath.hashCode())) * 31;
        // envVars needs no null guard since the constructor rejected null; its hash is added and
        // multiplied by 31 before keepSessionOpen and useHeartbeat are folded in.
        result = Hashing.combineBoolean(Hashing.combineBoolean((this.envVars.hashCode() + result) * 31, 31, this.keepSessionOpen), 31, this.useHeartbeat);
        result = Hashing.combineLong(this.heartbeatTimeout, result, 31);
        result = Hashing.combineLong(this.heartbeatInterval, result, 31);
        Integer categoryId = this.categoryId;
        // Same null-to-0 rule as iconPath.
        result = (result + (categoryId == null ? 0 : categoryId.hashCode())) * 31;
        result = Hashing.combineBoolean(Hashing.combineInt(this.orderIndex, result, 31), 31, this.notifyOnResult);
        // Enum hashCode is Object's identity hash, so the result can differ between runs of the
        // program even for equal entities.
        result = (this.interactionMode.hashCode() + result) * 31;
        result = Hashing.combineList(this.argumentPresets, result, 31);
        result = Hashing.combineList(this.prefixPresets, result, 31);
        result = Hashing.combineList(this.envVarPresets, result, 31);
        String adbCode = this.adbCode;
        result = (result + (adbCode != null ? adbCode.hashCode() : 0)) * 31;
        result = Hashing.combineList(this.notificationActions, result, 31);
        result = (this.foregroundSessionBehavior.hashCode() + result) * 31;
        // The final field is added without a trailing multiply, so reuseSession adds 1231 or 1237,
        // the values Boolean.hashCode returns for true and false.
        return Boolean.hashCode(this.reuseSession) + result;
    }

    @Override
    public final String toString() {
        // Produces ScriptEntity(id=..., name=..., ..., reuseSession=...) in declaration order; a
        // null iconPath, categoryId or adbCode appears as null, and lists and the map print
        // through their own toString.
        StringBuilder v0 = new StringBuilder("ScriptEntity(id=");
        v0.append(this.id);
        v0.append(", name=");
        v0.append(this.name);
        v0.append(", codePages=");
        v0.append(this.codePages);
        v0.append(", pageNames=");
        v0.append(this.pageNames);
        v0.append(", interpreter=");
        v0.append(this.interpreter);
        v0.append(", fileExtension=");
        v0.append(this.fileExtension);
        v0.append(", commandPrefix=");
        v0.append(this.commandPrefix);
        v0.append(", runInBackground=");
        v0.append(this.runInBackground);
        v0.append(", openNewSession=");
        v0.append(this.openNewSession);
        v0.append(", executionParams=");
        v0.append(this.executionParams);
        v0.append(", iconPath=");
        v0.append(this.iconPath);
        v0.append(", envVars=");
        v0.append(this.envVars);
        v0.append(", keepSessionOpen=");
        v0.append(this.keepSessionOpen);
        v0.append(", useHeartbeat=");
        v0.append(this.useHeartbeat);
        v0.append(", heartbeatTimeout=");
        v0.append(this.heartbeatTimeout);
        v0.append(", heartbeatInterval=");
        v0.append(this.heartbeatInterval);
        v0.append(", categoryId=");
        v0.append(this.categoryId);
        v0.append(", orderIndex=");
        v0.append(this.orderIndex);
        v0.append(", notifyOnResult=");
        v0.append(this.notifyOnResult);
        v0.append(", interactionMode=");
        v0.append(this.interactionMode);
        v0.append(", argumentPresets=");
        v0.append(this.argumentPresets);
        v0.append(", prefixPresets=");
        v0.append(this.prefixPresets);
        v0.append(", envVarPresets=");
        v0.append(this.envVarPresets);
        v0.append(", adbCode=");
        v0.append(this.adbCode);
        v0.append(", notificationActions=");
        v0.append(this.notificationActions);
        v0.append(", foregroundSessionBehavior=");
        v0.append(this.foregroundSessionBehavior);
        v0.append(", reuseSession=");
        v0.append(this.reuseSession);
        v0.append(')');
        return v0.toString();
    }
}
