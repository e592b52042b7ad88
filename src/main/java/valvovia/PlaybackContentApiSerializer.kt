/*
 * Converts PlaybackContentModel to and from any kotlinx serialization format using five optional
 * elements: id, title, url, webUrl and type. The descriptor fixes their indices 0 to 4, and
 * childSerializers, deserialize and serialize all rely on that same order. Decoding accepts
 * elements in whatever order the decoder reports them and fills any missing one with a default.
 * Encoding writes an element only if its value differs from that default or the format asks for
 * defaults. The two directions therefore round-trip: an omitted default decodes back to the same
 * value.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.StringSerializer

object PlaybackContentApiSerializer : GeneratedSerializer<PlaybackContentModel> {
    override val descriptor: SerialDescriptor

    init {
        // The final argument 5 is the element count and must match the five addElement calls
        // below.
        val generatedDescriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.playback.PlaybackContentApi", this, 5
        )
        // True marks the element optional, so a decoder accepts input that omits it.
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("title", true)
        generatedDescriptor.addElement("url", true)
        generatedDescriptor.addElement("webUrl", true)
        generatedDescriptor.addElement("type", true)
        descriptor = generatedDescriptor
    }

    /**
     * Must follow the descriptor's element order. The type element uses the ContentType4 enum
     * serializer in slot 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(
            LongSerializer,
            stringSerializer,
            stringSerializer,
            stringSerializer,
            ContentType4.serializer()
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PlaybackContentModel {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read; absent fields take their defaults. Example: only title and type present gives 0x2 or 0x10 = 0x12.
        var seenMask = 0
        // id starts at 0L, and the other fields stay null until read, so a null at the end means
        // the element was absent.
        var id = 0L
        var title: String? = null
        var url: String? = null
        var webUrl: String? = null
        var type: ContentType4? = null
        var reading = true
        while (reading) {
            // -1 ends the structure. Any index outside 0..4 fails the decode.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    url = composite.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    webUrl = composite.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    // The current type is passed as the previous value, which is null unless type
                    // already appeared earlier in the input.
                    type = composite.decodeSerializableElement(
                        descriptor,
                        4,
                        ContentType4.serializer(),
                        type
                    )
                    seenMask = seenMask or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure it opened.
        composite.endStructure(descriptor)
        // Missing strings become "" and a missing type becomes ContentType4.Unknown. Example:
        // input holding only id 7 yields (7, "", "", "", Unknown).
        return PlaybackContentModel(id, title ?: "", url ?: "", webUrl ?: "", type ?: ContentType4.Unknown)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PlaybackContentModel) {
        val type = value.type
        val webUrl = value.webUrl
        val url = value.url
        val title = value.title
        val id = value.id
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Example: id 0 is skipped unless the format encodes defaults, and decoding restores 0
        // when the key is absent.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            composite.encodeLongElement(descriptor, 0, id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            composite.encodeStringElement(descriptor, 1, title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || url != "") {
            composite.encodeStringElement(descriptor, 2, url)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || webUrl != "") {
            composite.encodeStringElement(descriptor, 3, webUrl)
        }
        // ContentType4.Unknown counts as the default and is omitted like the empty strings above.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || type != ContentType4.Unknown) {
            composite.encodeSerializableElement(
                descriptor, 4, ContentType4.serializer(), type
            )
        }
        composite.endStructure(descriptor)
    }
}
