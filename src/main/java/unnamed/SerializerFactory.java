package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The child serializers of the backup's script DTO (RemoteScript), by kind: 4 a map of strings,
 * 5 an InteractionMode, 9 a list of NotificationAction, 10 a ForegroundBehavior, any other kind a
 * list of strings.
 */
public final class SerializerFactory implements Function0 {
    public final int kind;

    public SerializerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        KSerializer string = BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE);
        switch (kind) {
            case 4:
                return BuiltinSerializersKt.MapSerializer(string, string);
            case 5:
                return EnumsKt.createSimpleEnumSerializer("InteractionMode", InteractionMode.values());
            case 9:
                return BuiltinSerializersKt.ListSerializer(EnumsKt.createSimpleEnumSerializer("NotificationAction", NotificationAction.values()));
            case 10:
                return EnumsKt.createSimpleEnumSerializer("ForegroundBehavior", ForegroundBehavior.values());
            default:
                return BuiltinSerializersKt.ListSerializer(string);
        }
    }
}
