/*
 * Encodes and decodes ProtocolApi as two optional elements, widevine and none, each a map of
 * string to string. deserialize reads element indexes until -1, decodes each map into a local and
 * falls back to an empty map for any element that never appears. serialize skips a map that equals
 * the empty default unless the encoder asks for defaults. Index 0 is always widevine and index 1
 * is always none, in the descriptor, childSerializers and both methods.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

object StreamsProtocolApiSerializer : GeneratedSerializer<ProtocolApi> {

    /**
     * The order of addElement calls fixes the indexes used in the when branches and in serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.playback.StreamsApi.ProtocolApi",
        this,
        2,
    ).apply {
        addElement("widevine", true)
        addElement("none", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 belongs to widevine and 1 to none; both are string-to-string maps.
        return arrayOf(MapSerializer(String.serializer(), String.serializer()), MapSerializer(String.serializer(), String.serializer()))
    }

    override fun deserialize(decoder: Decoder): ProtocolApi {
        val serialDesc = descriptor
        val composite = decoder.beginStructure(serialDesc)
        var widevine: Map<String, String>? = null
        var none: Map<String, String>? = null
        // mask sets bit 1 for widevine and bit 2 for none, so reading both gives 3.
        var mask = 0
        var decoding = true
        while (decoding) {
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(serialDesc)) {
                -1 -> decoding = false
                0 -> {
                    // A new MapSerializer is built here; it must stay the same shape as entry 0 of
                    // childSerializers.
                    widevine = composite.decodeSerializableElement(
                        serialDesc,
                        0,
                        MapSerializer(String.serializer(), String.serializer()),
                        widevine,
                    )
                    mask = mask or 1
                }
                1 -> {
                    none = composite.decodeSerializableElement(
                        serialDesc,
                        1,
                        MapSerializer(String.serializer(), String.serializer()),
                        none,
                    )
                    mask = mask or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // The structure is closed before the result is built, so the decoder finishes reading
        // before any return.
        composite.endStructure(serialDesc)
        // Maps that were not present stay empty.
        return ProtocolApi(widevine ?: emptyMap(), none ?: emptyMap())
    }

    override fun serialize(encoder: Encoder, value: ProtocolApi) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        // Maps compare by content, so any empty map counts as the default and is left out,
        // whatever its concrete type.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) ||
            value.widevine != emptyMap<String, String>()
        ) {
            compositeEncoder.encodeSerializableElement(
                serialDesc,
                0,
                MapSerializer(String.serializer(), String.serializer()),
                value.widevine,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) ||
            value.none != emptyMap<String, String>()
        ) {
            compositeEncoder.encodeSerializableElement(
                serialDesc,
                1,
                MapSerializer(String.serializer(), String.serializer()),
                value.none,
            )
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
