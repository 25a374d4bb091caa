package unnamed

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Room type converters of the app's tables: lists and maps are stored as JSON text, and an empty
 * column (the schema's DEFAULT '') reads as an empty list or map.
 */
class Converters {
    @JvmField
    val jsonCodec: Json = Json

    fun toStringList(value: String): List<String> =
        if (value.isEmpty()) emptyList() else jsonCodec.decodeFromString(ListSerializer(String.serializer()), value)

    fun fromStringList(value: List<String>): String = jsonCodec.encodeToString(ListSerializer(String.serializer()), value)

    fun toStringMap(value: String): Map<String, String> =
        if (value.isEmpty()) emptyMap() else jsonCodec.decodeFromString(MapSerializer(String.serializer(), String.serializer()), value)

    fun encodeEnv(value: Map<String, String>): String =
        jsonCodec.encodeToString(MapSerializer(String.serializer(), String.serializer()), value)

    fun daysOfWeek(value: String): List<Int> =
        if (value.isEmpty()) emptyList() else jsonCodec.decodeFromString(ListSerializer(Int.serializer()), value)

    fun encodeDays(value: List<Int>): String = jsonCodec.encodeToString(ListSerializer(Int.serializer()), value)

    fun toActionList(value: String): List<NotificationAction> = toStringList(value).map { NotificationAction.valueOf(it) }

    fun fromActionList(value: List<NotificationAction>): String = fromStringList(value.map { it.name })
}
