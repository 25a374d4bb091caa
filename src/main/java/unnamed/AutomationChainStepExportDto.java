/*
 * Holds a target automation id, a condition string and a string-to-string map of passed-through
 * environment values. The constructor is driven by a presence mask: it rejects a mask without the
 * target id and fills an absent condition or map with a default. equals, hashCode and toString all
 * cover the same three fields. $childSerializers supplies a lazily built map serializer for the
 * third serialized property.
 */
package unnamed;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class AutomationChainStepExportDto {
    public static final AutomationChainStepExportDtoCompanion Companion = new AutomationChainStepExportDtoCompanion();
    /**
     * Only index 2, the envPassThrough map, needs a child serializer. PUBLICATION mode lets
     * concurrent first readers each build one, but only the first published value is kept.
     */
    public static final Lazy[] $childSerializers = {null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> BuiltinSerializersKt.MapSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE), BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)))};
    public final String condition;
    public final Map<String, String> envPassThrough;
    public final int targetAutomationId;

    /**
     * mask is a presence mask. Bit 1 (targetAutomationId) is required, bit 2 is condition and bit 4
     * is envPassThrough. Absent optional fields take the defaults below.
     */
    public AutomationChainStepExportDto(int mask, int targetAutomationId, String condition, Map envPassThrough) {
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, AutomationChainStepExportDtoSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws, so this throw only tells the compiler that
            // the branch ends.
            throw null;
        }
        this.targetAutomationId = targetAutomationId;
        if ((mask & 2) == 0) {
            // Example: mask 1 gives condition "ON_SUCCESS" and an empty map, while mask 7 keeps
            // all three arguments as passed.
            this.condition = "ON_SUCCESS";
        } else {
            this.condition = condition;
        }
        if ((mask & 4) == 0) {
            this.envPassThrough = MapsKt.emptyMap();
        } else {
            this.envPassThrough = envPassThrough;
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AutomationChainStepExportDto)) {
            return false;
        }
        AutomationChainStepExportDto o = (AutomationChainStepExportDto) other;
        if (this.targetAutomationId != o.targetAutomationId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.condition, o.condition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.envPassThrough, o.envPassThrough)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order with the usual 31 multiplier,
        // ((id*31)+condition hash)*31 + map hash, so it needs condition and envPassThrough to be
        // non-null.
        int result = Integer.hashCode(this.targetAutomationId) * 31;
        int hashCode = (result + this.condition.hashCode()) * 31;
        return this.envPassThrough.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "AutomationChainStepExportDto(targetAutomationId=" + this.targetAutomationId + ", condition=" + this.condition + ", envPassThrough=" + this.envPassThrough + ")";
    }
}
