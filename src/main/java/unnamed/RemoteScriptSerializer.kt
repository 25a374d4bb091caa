/*
 * Reads and writes a RemoteScript as a 28-element class structure named ScriptExportDto. The
 * fields list fixes each element's name, serializer and index, and the descriptor is built from
 * it. serialize walks the script's values in the same order. deserialize stores each decoded
 * element at its index and passes the values, plus a bit mask of the indexes it saw, to the
 * RemoteScript constructor. The fields list, the value list in serialize and the constructor
 * arguments in deserialize must stay aligned: moving one entry shifts every later index and bit.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * The serializer of the backup's script DTO [RemoteScript] (ScriptExportDto), as kotlinx-
 * serialization's plugin makes it: field i is element i and bit i of the presence mask; only the
 * name is required.
 */
@Suppress("UNCHECKED_CAST")
object RemoteScriptSerializer : KSerializer<RemoteScript> {
    /**
     * Takes entry index of RemoteScript's `$childSerializers` and asserts it non-null with !!, so
     * a null entry throws here. It then reads the entry's value and casts it to a serializer of
     * Any?.
     */
    private fun child(index: Int) = RemoteScript.`$childSerializers`[index]!!.value as KSerializer<Any?>

    /**
     * Built lazily, so the child lookups run on first use of the descriptor, serialize or
     * deserialize. A field's position in this list is its element index and its mask bit.
     */
    private val fields: List<Pair<String, KSerializer<*>>> by lazy {
        val text = String.serializer()
        val flag = Boolean.serializer()
        listOf(
            "id" to Int.serializer(), "name" to text, "codePages" to child(2), "code" to text.nullable, "pageNames" to child(4),
            "categoryId" to Int.serializer().nullable, "interpreter" to text, "fileExtension" to text, "commandPrefix" to text,
            "runInBackground" to flag, "openNewSession" to flag, "executionParams" to text, "envVars" to child(12), "keepSessionOpen" to flag,
            "useHeartbeat" to flag, "heartbeatTimeout" to Long.serializer(), "heartbeatInterval" to Long.serializer(), "iconBase64" to text.nullable,
            "orderIndex" to Int.serializer(), "notifyOnResult" to flag, "interactionMode" to child(20), "argumentPresets" to child(21),
            "prefixPresets" to child(22), "envVarPresets" to child(23), "adbCode" to text.nullable, "notificationActions" to child(25),
            "foregroundSessionBehavior" to child(26), "reuseSession" to flag
        )
    }

    override val descriptor: SerialDescriptor by lazy {
        buildClassSerialDescriptor("ScriptExportDto") {
            // Only index 1 (name) is non-optional; the other 27 elements are marked optional.
            fields.forEachIndexed { index, (name, serializer) -> element(name, serializer.descriptor, isOptional = index != 1) }
        }
    }

    /**
     * All 28 values are written, each with the serializer at its index. The cast lets the Any?
     * values go through the KSerializer<*> entries.
     */
    override fun serialize(encoder: Encoder, value: RemoteScript) = encoder.encodeStructure(descriptor) {
        listOf(
            value.id, value.name, value.codePages, value.code, value.pageNames, value.categoryId, value.interpreter, value.fileExtension,
            value.commandPrefix, value.runInBackground, value.openNewSession, value.executionParams, value.envVars, value.keepSessionOpen,
            value.useHeartbeat, value.heartbeatTimeout, value.heartbeatInterval, value.iconBase64, value.orderIndex, value.notifyOnResult,
            value.interactionMode, value.argumentPresets, value.prefixPresets, value.envVarPresets, value.adbCode, value.notificationActions,
            value.foregroundSessionBehavior, value.reuseSession
        ).forEachIndexed { index, field -> encodeSerializableElement(descriptor, index, fields[index].second as KSerializer<Any?>, field) }
    }

    override fun deserialize(decoder: Decoder): RemoteScript = decoder.decodeStructure(descriptor) {
        // There is one slot per element, and a slot stays null when its element is absent from the
        // input.
        val v = arrayOfNulls<Any>(fields.size)
        var mask = 0
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            v[index] = decodeSerializableElement(descriptor, index, fields[index].second)
            // Example: input with only name and orderIndex sets bits 1 and 18, so mask = 2 +
            // 262144 = 262146. A repeated key overwrites its slot and leaves the mask unchanged.
            mask = mask or (1 shl index)
        }
        // An absent field's value is not read; the DTO's constructor gives it its default.
        RemoteScript(
            mask, v[0] as Int? ?: 0, v[1] as String?, v[2] as List<*>?, v[3] as String?, v[4] as List<*>?, v[5] as Int?, v[6] as String?,
            v[7] as String?, v[8] as String?, v[9] == true, v[10] == true, v[11] as String?, v[12] as Map<*, *>?, v[13] == true, v[14] == true,
            v[15] as Long? ?: 0, v[16] as Long? ?: 0, v[17] as String?, v[18] as Int? ?: 0, v[19] == true, v[20] as InteractionMode?,
            v[21] as List<*>?, v[22] as List<*>?, v[23] as List<*>?, v[24] as String?, v[25] as List<*>?, v[26] as ForegroundBehavior?, v[27] == true
        )
    }
}

/** The Companion of [RemoteScript]. */
class SerializerProvider {
    /**
     * Every call returns the same RemoteScriptSerializer object.
     */
    fun serializer(): KSerializer<RemoteScript> = RemoteScriptSerializer
}
