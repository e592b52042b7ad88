@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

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
        // The serial name fixes identity, and the addElement order fixes indices 0 to 4 used in
        // decode and encode; reordering breaks both.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.EpisodeApi.EpisodeParentContentApi",
            this,
            5
        )
        // Every element is optional, so a missing key does not fail decoding; the field keeps its
        // local starting value.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("url", true)
        serialDescriptor.addElement("webUrl", true)
        serialDescriptor.addElement("type", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer2<*>> {
        // Index 4 takes serializers[4].value, the same serializer used for type in deserialize and
        // serialize.
        val serializers = EpisodeParentContentApi.childSerializers
        return arrayOf(
            LongSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            serializers[4].value
        )
    }

    override fun deserialize(decoder: Decoder): EpisodeParentContentApi {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = EpisodeParentContentApi.childSerializers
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
            // -1 means the decoder has no more elements, which ends the loop.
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
                        // The current type is passed as the previous value, so a repeated key is
                        // handed to the element serializer with the earlier result.
                        type = input.decodeNullableSerializableElement(descriptor, 4, serializers[4].value, type)
                        flags = flags or 0x10
                    }
                    else -> ThrowHelper.throwUnknownField(index)
                }
            } else {
                decoding = false
            }
        }
        input.endStructure(descriptor)
        // Flags tell the constructor which fields were present. For example, input with only id
        // and type gives flags = 1 or 0x10 = 17, so the absent fields get their declared defaults
        // rather than the null placeholders.
        return EpisodeParentContentApi(flags, id, title, url, webUrl, type)
    }

    override fun serialize(encoder: Encoder, value: EpisodeParentContentApi) {
        val type = value.type
        val webUrl = value.webUrl
        val url = value.url
        val title = value.title
        val id = value.id
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = EpisodeParentContentApi.childSerializers
        // A field equal to its default is written only when the format asks for defaults. With id
        // 0, empty strings and Unknown type, no element is written at all.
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
            output.encodeNullableSerializableElement(descriptor, 4, serializers[4].value, type)
        }
        output.endStructure(descriptor)
    }
}
