/*
 * A hand-written kotlinx.serialization serializer for EpisodeParentContentApi with five optional
 * elements: id, title, url, webUrl and type. The descriptor built in init fixes element names and
 * indices 0 to 4, and childSerializers lists the matching serializers in the same order.
 * deserialize reads elements in any order and fills defaults for absent ones. serialize leaves out
 * fields that equal their defaults unless the encoder asks for defaults. The file-level
 * suppressions allow use of the library's internal classes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder

object EpisodeParentContentApiSerializer : GeneratedSerializer<EpisodeParentContentApi> {
    override val descriptor: SerialDescriptor

    init {
        // The third argument is the element count and must equal the number of addElement calls
        // below. Each addElement passes true, marking the element optional so input may leave it
        // out.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.EpisodeApi.EpisodeParentContentApi",
            this,
            5
        )
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("url", true)
        serialDescriptor.addElement("webUrl", true)
        serialDescriptor.addElement("type", true)
        descriptor = serialDescriptor
    }

    // Index 4 is the serializer used for type in both deserialize and serialize.
    private val typeSerializer: KSerializer<ContentType4> by lazy(LazyThreadSafetyMode.PUBLICATION) { ContentType4.serializer() }

    /**
     * Entries are positional: entry i serializes descriptor element i. Reordering one list without
     * the other would pair a field with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            typeSerializer
        )
    }

    /**
     * Elements come in whatever order the decoder reports them. The loop ends when
     * decodeElementIndex returns -1, and any index above 4 raises UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): EpisodeParentContentApi {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var flags = 0
        var id = 0L
        var title: String? = null
        var url: String? = null
        var webUrl: String? = null
        var type: ContentType4? = null
        var decoding = true
        while (decoding) {
            val index = input.decodeElementIndex(descriptor)
            if (index != -1) {
                when (index) {
                    0 -> {
                        id = input.decodeLongElement(descriptor, 0)
                        flags = flags or 1
                    }
                    1 -> {
                        title = input.decodeStringElement(descriptor, 1)
                        flags = flags or 2
                    }
                    2 -> {
                        url = input.decodeStringElement(descriptor, 2)
                        flags = flags or 4
                    }
                    3 -> {
                        webUrl = input.decodeStringElement(descriptor, 3)
                        flags = flags or 8
                    }
                    4 -> {
                        // The type decoded so far is passed in as the previous value, so a
                        // repeated type key reaches the serializer with the earlier result.
                        type = input.decodeSerializableElement(descriptor, 4, typeSerializer, type)
                        flags = flags or 0x10
                    }
                    else -> throw UnknownFieldException(index)
                }
            } else {
                decoding = false
            }
        }
        input.endStructure(descriptor)
        // Flags tell which fields were present. For example, input with only id and type gives
        // flags = 1 or 0x10 = 17, so the absent fields get their declared defaults rather than the
        // null placeholders.
        return EpisodeParentContentApi(
            id = if (flags and 1 == 0) 0L else id,
            title = if (flags and 2 == 0) "" else title!!,
            url = if (flags and 4 == 0) "" else url!!,
            webUrl = if (flags and 8 == 0) "" else webUrl!!,
            type = if (flags and 0x10 == 0) ContentType4.Unknown else type!!,
        )
    }

    /**
     * Each element is written only if the encoder is set to encode defaults or the value differs
     * from its default. For example, with defaults off, id = 7, title = "" and the other fields at
     * their defaults, only element 0 is written.
     */
    override fun serialize(encoder: Encoder, value: EpisodeParentContentApi) {
        val type = value.type
        val webUrl = value.webUrl
        val url = value.url
        val title = value.title
        val id = value.id
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            output.encodeStringElement(descriptor, 1, title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || url != "") {
            output.encodeStringElement(descriptor, 2, url)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || webUrl != "") {
            output.encodeStringElement(descriptor, 3, webUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || type != ContentType4.Unknown) {
            output.encodeSerializableElement(descriptor, 4, typeSerializer, type)
        }
        output.endStructure(descriptor)
    }
}
