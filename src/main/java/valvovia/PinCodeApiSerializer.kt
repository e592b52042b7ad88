/*
 * Reads and writes PinCodeApi with kotlinx.serialization, using one descriptor for both
 * directions. An empty code is the fallback when reading and is skipped when writing, so it
 * round-trips as an absent element. With JSON default settings, code "1234" encodes as
 * {"code":"1234"} and "" encodes as {}.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)


package valvovia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PinCodeApi, which has a single optional string element, "code".
 */
object PinCodeApiSerializer : GeneratedSerializer<PinCodeApi> {

    /**
     * Index 0 of this array must stay the serializer for "code", matching the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
    )

    override fun deserialize(decoder: Decoder): PinCodeApi {
        // Bit 0x1 is set only if "code" was present. Otherwise the default "" is used.
        var seen1 = 0
        var code: String? = null
        val composite = decoder.beginStructure(descriptor)
        run {
            var loop = true
            while (loop) {
                // Any index other than 0 or DECODE_DONE throws UnknownFieldException.
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        code = composite.decodeStringElement(descriptor, 0)
                        seen1 = seen1 or 0x1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Closes the structure after the loop, before the value is built.
        composite.endStructure(descriptor)
        return PinCodeApi(code ?: "")
    }

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.parent.PinCodeApi",
        PinCodeApiSerializer,
        1
    ).apply {
        // The true flag marks "code" optional, so input without it decodes instead of failing.
        addElement("code", true)
    }

    override fun serialize(encoder: Encoder, value: PinCodeApi) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // Written when non-empty, or when the format is set to encode defaults.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.code != "") {
            localOutput.encodeStringElement(
                localDesc,
                0,
                value.code
            )
        }
        localOutput.endStructure(localDesc)
    }
}
