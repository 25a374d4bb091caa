/*
 * Writes and reads AutomationChainStepExportDto by field index. The descriptor lists three fields
 * in index order: targetAutomationId, condition and envPassThrough. serialize writes all three by
 * those indices, while deserialize accepts them in any order the decoder yields and records which
 * ones were present. The map serializer comes from the DTO's child serializers, so the descriptor
 * and both directions share it.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The serializer of [AutomationChainStepExportDto], as kotlinx-serialization's plugin makes it. */
object AutomationChainStepExportDtoSerializer : KSerializer<AutomationChainStepExportDto> {
    @Suppress("UNCHECKED_CAST")
    private val envSerializer get() = AutomationChainStepExportDto.`$childSerializers`[2].value as KSerializer<Map<String, String>>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("AutomationChainStepExportDto") {
        element<Int>("targetAutomationId")
        element<String>("condition", isOptional = true)
        element("envPassThrough", envSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: AutomationChainStepExportDto) = encoder.encodeStructure(descriptor) {
        encodeIntElement(descriptor, 0, value.targetAutomationId)
        encodeStringElement(descriptor, 1, value.condition)
        encodeSerializableElement(descriptor, 2, envSerializer, value.envPassThrough)
    }

    /** Sets a bit of the presence mask for each field read, as the DTO's constructor expects. */
    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // The bits are 1 for target, 2 for condition and 4 for env. For example, input holding
        // only targetAutomationId and envPassThrough gives a mask of 5.
        var mask = 0
        // These start values stand when a field is absent: a missing target reaches the
        // constructor as 0 with its bit unset.
        var target = 0
        var condition: String? = null
        var env: Map<String, String>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> target = decodeIntElement(descriptor, 0).also { mask = mask or 1 }
                1 -> condition = decodeStringElement(descriptor, 1).also { mask = mask or 2 }
                2 -> env = decodeSerializableElement(descriptor, 2, envSerializer).also { mask = mask or 4 }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown index $index")
            }
        }
        AutomationChainStepExportDto(mask, target, condition, env)
    }
}

/** The Companion of [AutomationChainStepExportDto]. */
class AutomationChainStepExportDtoCompanion {
    fun serializer(): KSerializer<AutomationChainStepExportDto> = AutomationChainStepExportDtoSerializer
}
