/*
 * kotlinx.serialization serializer for TrailerApi with six optional elements. deserialize takes
 * the elements in whatever order the decoder reports them and keeps a default for any field never
 * seen. serialize writes an element only when the format asks for defaults or the value differs
 * from that same default. The descriptor, childSerializers and the index branches must all keep
 * the same element order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.assets.VideoAssetsApi

public object TrailerApiSerializer : GeneratedSerializer<TrailerApi> {

    /**
     * Every element is optional, so input may omit any of them; indices 0 to 5 follow the
     * addElement order.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.content.video.TrailerApi", this, 6).apply {
        addElement("id", isOptional = true)
        addElement("title", isOptional = true)
        addElement("main", isOptional = true)
        addElement("assets", isOptional = true)
        addElement("isPublished", isOptional = true)
        addElement("duration", isOptional = true)
    }

    /**
     * Serializers by element index: id and duration are Long, main and isPublished are Boolean,
     * title is String and assets is VideoAssetsApi.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer, StringSerializer, BooleanSerializer, VideoAssetsApiSerializer, BooleanSerializer, LongSerializer
        )
    }

    override fun deserialize(decoder: Decoder): TrailerApi {
        val composite = decoder.beginStructure(descriptor)

        // bit mask of the elements that were present in the input
        var seen = 0
        // The starting values double as defaults. title and assets start as null and are replaced
        // by an empty string and VideoAssetsApi.EMPTY when the result is built.
        var id: Long = 0L
        var title: String? = null
        var isMain: Boolean = false
        var assets: VideoAssetsApi? = null
        var isPublished: Boolean = false
        var duration: Long = 0L

        while (true) {
            // decodeElementIndex returns -1 (CompositeDecoder.DECODE_DONE) once no elements
            // remain, and an index outside 0 to 5 raises UnknownFieldException. A repeated element
            // overwrites the earlier value.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    isMain = composite.decodeBooleanElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    // The assets decoded so far are passed to the decoder as the previous value.
                    assets = composite.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
                    seen = seen or 0x8
                }
                4 -> {
                    isPublished = composite.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    duration = composite.decodeLongElement(descriptor, 5)
                    seen = seen or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Closes the structure once the loop has consumed every element.
        composite.endStructure(descriptor)

        // seen records which fields were present. For example, only id and duration present gives
        // 1 or 0x20 = 0x21 (33). Absent fields take their defaults.
        return TrailerApi(id, title ?: "", isMain, assets ?: VideoAssetsApi.EMPTY, isPublished, duration)
    }

    /**
     * Omits values equal to the defaults that deserialize falls back to, unless the format
     * requests defaults. For example, a trailer with id 7 and every other field at its default
     * writes only id, and decoding that output gives back the same field values.
     */
    override fun serialize(encoder: Encoder, value: TrailerApi) {
        val output = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) output.encodeLongElement(descriptor, 0, value.id)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != "") output.encodeStringElement(descriptor, 1, value.title)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.isMain) output.encodeBooleanElement(descriptor, 2, value.isMain)
        // assets is compared with VideoAssetsApi.EMPTY by equals, not by identity.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.assets != VideoAssetsApi.EMPTY) output.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, value.assets)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isPublished) output.encodeBooleanElement(descriptor, 4, value.isPublished)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.duration != 0L) output.encodeLongElement(descriptor, 5, value.duration)

        output.endStructure(descriptor)
    }
}
