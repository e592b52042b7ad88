/*
 * Reads and writes ShowcaseLinePromoSubjectApi as a structure of fourteen optional, named
 * elements. The descriptor fixes each element's name and index, childSerializers supplies a
 * serializer per index, and deserialize and serialize both dispatch on those same indices, so all
 * four must keep the same order. Decoding collects values into locals as keys arrive in any order,
 * then fills absent ones with fixed defaults. Encoding skips any element equal to that same
 * default unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLinePromoSubjectApi
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi

@OptIn(InternalSerializationApi::class)
object ShowcaseLinePromoSubjectSerializer : GeneratedSerializer<ShowcaseLinePromoSubjectApi> {

    /**
     * Passing this serializer lets the descriptor take its element descriptors from
     * childSerializers; the third argument is the element count and must equal the number of
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.showcase.lines.ShowcaseLinePromoSubjectApi",
        this,
        14,
    ).apply {
        // Every element is added as optional, so input lacking any key still decodes; the call
        // order sets the index, with id at 0 and color at 13.
        addElement("id", true)
        addElement("collectionId", true)
        addElement("type", true)
        addElement("title", true)
        addElement("subtitle", true)
        addElement("text", true)
        addElement("lineIndex", true)
        addElement("contentUrl", true)
        addElement("webUrl", true)
        addElement("description", true)
        addElement("items", true)
        addElement("countItems", true)
        addElement("layeredAssets", true)
        addElement("color", true)
    }

    /**
     * Order must match the descriptor indices. Index 10 is the list of line items read through
     * ShowcaseLineItemSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry's position is its element index, so CategoryTypeSerializer at 2 and
        // LayeredAssetsApiSerializer at 12 must be the same serializers that deserialize and
        // serialize use for those indices.
        return arrayOf(
            LongSerializer,
            LongSerializer,
            CategoryTypeSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            ListSerializer(ShowcaseLineItemSerializers),
            IntSerializer,
            LayeredAssetsApiSerializer,
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): ShowcaseLinePromoSubjectApi {
        val descriptor = descriptor
        val it = decoder.beginStructure(descriptor)

        // Primitive locals start at the values used when their key is missing: 0 for id,
        // collectionId and countItems, and -1 for lineIndex. Reference locals start null and get
        // their defaults when the model is constructed.
        var id: Long = 0
        var collectionId: Long = 0
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var lineIndex = -1
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var items: List<ShowcaseLineItemApi>? = null
        var countItems = 0
        var layeredAssets: LayeredAssetsApi? = null
        var color: String? = null

        // seen gets bit 1 shl index for each element read, so decoding id, items and color gives
        // 0x1 or 0x400 or 0x2000 = 0x2401.
        var seen = 0
        var run = true

        while (run) {
            // Indices come in the order keys appear in the input, not in descriptor order, and a
            // repeated key overwrites the primitive or string read earlier.
            val i = it.decodeElementIndex(descriptor)
            // An index outside 0 to 13 ends decoding with UnknownFieldException; DECODE_DONE is
            // the only way out of the loop.
            when (i) {
                CompositeDecoder.DECODE_DONE -> run = false
                0 -> {
                    id = it.decodeLongElement(descriptor, 0)
                    seen = seen or 0x1
                }

                1 -> {
                    collectionId = it.decodeLongElement(descriptor, 1)
                    seen = seen or 0x2
                }

                2 -> {
                    // The previously decoded type is passed as the prior value, so a repeated type
                    // key reaches the serializer with the earlier result.
                    type = it.decodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type)
                    seen = seen or 0x4
                }

                3 -> {
                    title = it.decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }

                4 -> {
                    subtitle = it.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }

                5 -> {
                    text = it.decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }

                6 -> {
                    lineIndex = it.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }

                7 -> {
                    contentUrl = it.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }

                8 -> {
                    webUrl = it.decodeStringElement(descriptor, 8)
                    seen = seen or 0x100
                }

                9 -> {
                    description = it.decodeStringElement(descriptor, 9)
                    seen = seen or 0x200
                }

                10 -> {
                    // A new ListSerializer over the line item serializers is built on each use,
                    // matching the one in childSerializers at index 10; the list read so far is
                    // passed in for a repeated items key.
                    items = it.decodeSerializableElement(
                        descriptor,
                        10,
                        ListSerializer(ShowcaseLineItemSerializers),
                        items
                    )
                    seen = seen or 0x400
                }

                11 -> {
                    countItems = it.decodeIntElement(descriptor, 11)
                    seen = seen or 0x800
                }

                12 -> {
                    // layeredAssets stays null when absent and becomes LayeredAssetsApi.EMPTY in
                    // the constructor call.
                    layeredAssets = it.decodeSerializableElement(descriptor, 12, LayeredAssetsApiSerializer, layeredAssets)
                    seen = seen or 0x1000
                }

                13 -> {
                    color = it.decodeStringElement(descriptor, 13)
                    seen = seen or 0x2000
                }

                else -> throw UnknownFieldException(i)
            }
        }

        // The structure is closed after DECODE_DONE and before the model is built, so the decoder
        // finishes consuming this object.
        it.endStructure(descriptor)

        // Absent elements are still null here and take the model's defaults.
        return ShowcaseLinePromoSubjectApi(
            id,
            collectionId,
            type ?: LineTypeApi.Unknown,
            title ?: "",
            subtitle ?: "",
            text ?: "",
            lineIndex,
            contentUrl ?: "",
            webUrl ?: "",
            description ?: "",
            items ?: emptyList(),
            countItems,
            layeredAssets ?: LayeredAssetsApi.EMPTY,
            color ?: "#00000000",
        )
    }

    /**
     * Writes each element only when shouldEncodeElementDefault asks for defaults or the value
     * differs from the default that deserialize would substitute, so decoding the output restores
     * the same model.
     */
    override fun serialize(encoder: Encoder, value: ShowcaseLinePromoSubjectApi) {
        val descriptor = descriptor

        with(encoder.beginStructure(descriptor)) {
            val id = value.id
            // With id 0 and defaults not requested, no id key is written, and decoding gives back
            // 0.
            if (shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
                encodeLongElement(descriptor, 0, id)
            }

            val collectionId = value.collectionId
            if (shouldEncodeElementDefault(descriptor, 1) || collectionId != 0L) {
                encodeLongElement(descriptor, 1, collectionId)
            }

            val type = value.type
            if (shouldEncodeElementDefault(descriptor, 2) || type != LineTypeApi.Unknown) {
                encodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type)
            }

            val title = value.title
            if (shouldEncodeElementDefault(descriptor, 3) || title != "") {
                encodeStringElement(descriptor, 3, title)
            }

            val subtitle = value.subtitle
            if (shouldEncodeElementDefault(descriptor, 4) || subtitle != "") {
                encodeStringElement(descriptor, 4, subtitle)
            }

            val text = value.text
            if (shouldEncodeElementDefault(descriptor, 5) || text != "") {
                encodeStringElement(descriptor, 5, text)
            }

            val lineIndex = value.lineIndex
            // The omission test uses -1 here, not 0, because -1 is what deserialize leaves in
            // lineIndex when the key is missing; a lineIndex of 0 is written.
            if (shouldEncodeElementDefault(descriptor, 6) || lineIndex != -1) {
                encodeIntElement(descriptor, 6, lineIndex)
            }

            val contentUrl = value.contentUrl
            if (shouldEncodeElementDefault(descriptor, 7) || contentUrl != "") {
                encodeStringElement(descriptor, 7, contentUrl)
            }

            val webUrl = value.webUrl
            if (shouldEncodeElementDefault(descriptor, 8) || webUrl != "") {
                encodeStringElement(descriptor, 8, webUrl)
            }

            val description = value.description
            if (shouldEncodeElementDefault(descriptor, 9) || description != "") {
                encodeStringElement(descriptor, 9, description)
            }

            val items = value.items
            // Equality with an empty list is by content, so any empty items list is left out
            // whatever its list type.
            if (shouldEncodeElementDefault(descriptor, 10) || items != emptyList<ShowcaseLineItemApi>()) {
                encodeSerializableElement(
                    descriptor,
                    10,
                    ListSerializer(ShowcaseLineItemSerializers),
                    items
                )
            }

            val countItems = value.countItems
            if (shouldEncodeElementDefault(descriptor, 11) || countItems != 0) {
                encodeIntElement(descriptor, 11, countItems)
            }

            val layeredAssets = value.layeredAssets
            // The comparison relies on LayeredAssetsApi's equals; assets equal to EMPTY are
            // omitted.
            if (shouldEncodeElementDefault(descriptor, 12) || layeredAssets != LayeredAssetsApi.EMPTY) {
                encodeSerializableElement(descriptor, 12, LayeredAssetsApiSerializer, layeredAssets)
            }

            val color = value.color
            // This literal has to match the fallback color in deserialize, or an omitted color
            // would decode to a different value.
            if (shouldEncodeElementDefault(descriptor, 13) || color != "#00000000") {
                encodeStringElement(descriptor, 13, color)
            }

            // endStructure is called on the composite encoder inside the with block, after every
            // element, to close the object.
            endStructure(descriptor)
        }
    }
}
