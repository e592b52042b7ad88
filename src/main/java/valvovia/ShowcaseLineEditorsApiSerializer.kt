/*
 * A kotlinx.serialization serializer for ShowcaseLineEditorsApi with twelve optional fields. Their
 * slot order is shared by the descriptor, childSerializers, deserialize and serialize. Decoding
 * accepts fields in whatever order the decoder reports, marks each one read in a bit mask, and
 * fills absent fields with defaults. Encoding leaves out any field equal to that same default
 * unless the format asks for defaults. Adding or moving a field therefore means changing its index
 * in all four places together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineEditorsApi

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.common.LineTypeApi
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers

object ShowcaseLineEditorsApiSerializer : GeneratedSerializer<ShowcaseLineEditorsApi> {
    /**
     * All twelve elements are optional, so input lacking any of them still decodes, and their
     * positions 0..11 are the indices used in every branch below.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLineEditorsApi", this, 12).apply {
            addElement("id", isOptional = true)
            addElement("collectionId", isOptional = true)
            addElement("type", isOptional = true)
            addElement("title", isOptional = true)
            addElement("subtitle", isOptional = true)
            addElement("text", isOptional = true)
            addElement("lineIndex", isOptional = true)
            addElement("contentUrl", isOptional = true)
            addElement("webUrl", isOptional = true)
            addElement("description", isOptional = true)
            addElement("items", isOptional = true)
            addElement("countItems", isOptional = true)
        }
    /**
     * Entry n must match descriptor slot n; for example, slot 6 (lineIndex) and slot 11
     * (countItems) use IntSerializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 10 is the list of line items read through ShowcaseLineItemSerializers, while the
        // other slots are fixed serializers.
        return arrayOf(LongSerializer, LongSerializer, CategoryTypeSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, ListSerializer(ShowcaseLineItemSerializers), IntSerializer)
    }

    override fun deserialize(decoder: Decoder): ShowcaseLineEditorsApi {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Each slot n sets bit 2^n, so input carrying only id and title leaves seen at 1 or 8 = 9.
        var seen = 0
        // Primitive fields start at the same values the encoder omits: lineIndex is -1, and ids
        // and counts are 0. Reference fields start null and get their defaults after the loop.
        var lineIndex = -1
        var countItems = 0
        var id = 0L
        var collectionId = 0L
        var items: List<ShowcaseLineItemApi>? = null
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var decoding = true
        while (decoding) {
            // DECODE_DONE ends the loop, and any index outside 0..11 raises UnknownFieldException.
            val index: Int = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> decoding = false
                0 -> {
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    collectionId = compositeDecoder.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current value is passed as the previous value to the element decode; if
                    // type never appears, it becomes LineTypeApi.Editors.
                    type = compositeDecoder.decodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type)
                    seen = seen or 4
                }
                3 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    subtitle = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    text = compositeDecoder.decodeStringElement(descriptor, 5)
                    seen = seen or 32
                }
                6 -> {
                    lineIndex = compositeDecoder.decodeIntElement(descriptor, 6)
                    seen = seen or 64
                }
                7 -> {
                    contentUrl = compositeDecoder.decodeStringElement(descriptor, 7)
                    seen = seen or 128
                }
                8 -> {
                    webUrl = compositeDecoder.decodeStringElement(descriptor, 8)
                    seen = seen or 256
                }
                9 -> {
                    description = compositeDecoder.decodeStringElement(descriptor, 9)
                    seen = seen or 512
                }
                10 -> {
                    // The list is decoded through ListSerializer(ShowcaseLineItemSerializers), the
                    // same serializer that childSerializers and serialize use for slot 10.
                    items = compositeDecoder.decodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), items)
                    seen = seen or 1024
                }
                11 -> {
                    countItems = compositeDecoder.decodeIntElement(descriptor, 11)
                    seen = seen or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE, before the result is built.
        compositeDecoder.endStructure(descriptor)
        // Fields whose bit is unset take their declared defaults.
        return ShowcaseLineEditorsApi(id, collectionId, type ?: LineTypeApi.Editors, title ?: "", subtitle ?: "", text ?: "", lineIndex, contentUrl ?: "", webUrl ?: "", description ?: "", items ?: emptyList(), countItems)
    }

    override fun serialize(encoder: Encoder, value: ShowcaseLineEditorsApi) {
        val descriptor: SerialDescriptor = this.descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each field is written when the format wants defaults or the value differs from the
        // decoder's default. For example, id 0 is dropped and still comes back as 0 because
        // deserialize starts id at 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.collectionId != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 1, value.collectionId)
        }
        // Omitting Editors is lossless, because deserialize substitutes Editors when slot 2 is
        // missing.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.type != LineTypeApi.Editors) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, CategoryTypeSerializer, value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.title != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.subtitle)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.text != "") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.text)
        }
        // The default here is -1, not 0, so a lineIndex of 0 is written and -1 is dropped.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.lineIndex != -1) {
            compositeEncoder.encodeIntElement(descriptor, 6, value.lineIndex)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.contentUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 7, value.contentUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.webUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 8, value.webUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.description != "") {
            compositeEncoder.encodeStringElement(descriptor, 9, value.description)
        }
        // Only an empty list is left out, and it decodes back to emptyList().
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.items != emptyList<ShowcaseLineItemApi>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), value.items)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.countItems != 0) {
            compositeEncoder.encodeIntElement(descriptor, 11, value.countItems)
        }
        // endStructure closes the object after all twelve checks, whether or not any field was
        // written.
        compositeEncoder.endStructure(descriptor)
    }
}
