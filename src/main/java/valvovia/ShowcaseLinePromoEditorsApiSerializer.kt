/*
 * Encodes and decodes ShowcaseLinePromoEditorsApi as a structure of twelve elements, whose order
 * in the descriptor sets the index used by childSerializers, deserialize and serialize.
 * deserialize reads element indices until the decoder reports the end, gives any field that was
 * not read a default, and builds the model from positional arguments. serialize writes a field
 * only when it differs from that same default or when the format asks for defaults, so the
 * defaults in the two methods must stay equal for a round trip. The file-level suppressions and
 * opt-ins let the code refer to the kotlinx.serialization internal classes it imports.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLinePromoEditorsApi

/**
 * Because this is an object, one descriptor and one itemsSerializer are shared by every encode and
 * decode call.
 */
object ShowcaseLinePromoEditorsApiSerializer : GeneratedSerializer<ShowcaseLinePromoEditorsApi> {
    /**
     * Twelve elements, all marked optional, so absent keys are allowed; this order fixes the
     * indices used in deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLinePromoEditorsApi", this, 12).apply {
            // addElement's second argument marks the element as optional. The position of each
            // call is its index: "lineIndex" is the seventh call, so it is index 6 in both
            // directions and sets bit 64 in the decode mask.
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
        }

    /**
     * The list serializer is built once, and childSerializers, deserialize and serialize all use
     * this one instance for index 10.
     */
    private val itemsSerializer: KSerializer<List<ShowcaseLineItemApi>> = ListSerializer(ShowcaseLineItemApi.serializer())

    /**
     * Slot n must be the serializer for element n. For example, index 2 is LineTypeApi, and
     * indices 6 and 11 are the two Int elements, lineIndex and countItems.
     */
    override fun childSerializers(): Array<KSerializer<out Any?>> {
        // Index 10 is items, a list of the line item serializer.
        return arrayOf(
            LongSerializer,
            LongSerializer,
            LineTypeApi.serializer(),
            StringSerializer,
            StringSerializer,
            StringSerializer,
            IntSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            itemsSerializer,
            IntSerializer
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ShowcaseLinePromoEditorsApi {
        val descriptor = this.descriptor
        // Elements are read through the returned input rather than through decoder, and input must
        // be closed with endStructure using the same descriptor.
        val input = decoder.beginStructure(descriptor)
        // Bit n is set when element n was decoded. An element that was not read keeps the model's
        // default, which each variable starts with.
        var mask = 0
        // lineIndex starts at -1, the same value serialize treats as its default, so JSON without
        // "lineIndex" decodes to -1 rather than 0.
        var lineIndex = -1
        var countItems = 0
        // These starting values are the defaults that serialize compares against, so an element
        // skipped on encoding decodes back to the same value.
        var id = 0L
        var collectionId = 0L
        var items: List<ShowcaseLineItemApi> = emptyList()
        var type: LineTypeApi = LineTypeApi.Unknown
        var title = ""
        var subtitle = ""
        var text = ""
        var contentUrl = ""
        var webUrl = ""
        var description = ""
        // The loop stops only when the decoder signals the end of the structure, not when a fixed
        // count of elements has been read.
        var shouldStop = false

        while (!shouldStop) {
            // -1 ends the structure; any index outside 0..11 throws.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> {
                    shouldStop = true
                }
                0 -> {
                    id = input.decodeLongElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    collectionId = input.decodeLongElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // The earlier value is passed so a repeated key is handled by the decoder
                    // rather than dropped.
                    type = input.decodeSerializableElement(descriptor, 2, LineTypeApi.serializer(), type)
                    mask = mask or 4
                }
                3 -> {
                    title = input.decodeStringElement(descriptor, 3)
                    // Bit n is 2 to the power n. For example, after id and title have been read,
                    // mask is 1 or 8, which is 9.
                    mask = mask or 8
                }
                4 -> {
                    subtitle = input.decodeStringElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    text = input.decodeStringElement(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    // A lineIndex of 0 read here stays 0; only an absent key leaves it at -1.
                    lineIndex = input.decodeIntElement(descriptor, 6)
                    mask = mask or 64
                }
                7 -> {
                    contentUrl = input.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }
                8 -> {
                    webUrl = input.decodeStringElement(descriptor, 8)
                    mask = mask or 256
                }
                9 -> {
                    description = input.decodeStringElement(descriptor, 9)
                    mask = mask or 512
                }
                10 -> {
                    // Same as type: an earlier decoded list is handed back to the decoder.
                    items = input.decodeSerializableElement(
                        descriptor,
                        10,
                        itemsSerializer,
                        items
                    )
                    mask = mask or 1024
                }
                11 -> {
                    countItems = input.decodeIntElement(descriptor, 11)
                    mask = mask or 2048
                }
                else -> {
                    // This is reached for any index the descriptor does not define, such as 12.
                    ThrowHelper.throwUnknownField(index)
                }
            }
        }

        // The structure is closed before the object is built.
        input.endStructure(descriptor)
        // The arguments are positional. Swapping two of the same type, such as title and subtitle,
        // would still compile but would put each value in the wrong field.
        return ShowcaseLinePromoEditorsApi(
            id,
            collectionId,
            type,
            title,
            subtitle,
            text,
            lineIndex,
            contentUrl,
            webUrl,
            description,
            items,
            countItems
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ShowcaseLinePromoEditorsApi) {
        // Every property is copied into a local before the structure opens. The order of these
        // reads has no effect on the output, which follows the index order below.
        val countItems = value.countItems
        val items = value.items
        val description = value.description
        val webUrl = value.webUrl
        val contentUrl = value.contentUrl
        val lineIndex = value.lineIndex
        val text = value.text
        val subtitle = value.subtitle
        val title = value.title
        val type = value.type
        val collectionId = value.collectionId
        val id = value.id
        val descriptor = this.descriptor
        // Every element is written through output, which is closed with endStructure after the
        // last check.
        val output = encoder.beginStructure(descriptor)

        // Each field is written only when defaults are forced or it differs from its default, so
        // an all-default object encodes as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            output.encodeLongElement(descriptor, 0, id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || collectionId != 0L) {
            output.encodeLongElement(descriptor, 1, collectionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || type != LineTypeApi.Unknown) {
            output.encodeSerializableElement(descriptor, 2, LineTypeApi.serializer(), type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || title != "") {
            output.encodeStringElement(descriptor, 3, title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || subtitle != "") {
            output.encodeStringElement(descriptor, 4, subtitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || text != "") {
            output.encodeStringElement(descriptor, 5, text)
        }
        // The default here is -1, so a lineIndex of 0 is written.
        if (output.shouldEncodeElementDefault(descriptor, 6) || lineIndex != -1) {
            output.encodeIntElement(descriptor, 6, lineIndex)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || contentUrl != "") {
            output.encodeStringElement(descriptor, 7, contentUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || webUrl != "") {
            output.encodeStringElement(descriptor, 8, webUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || description != "") {
            output.encodeStringElement(descriptor, 9, description)
        }
        // Compared by list equality, so any empty list is skipped, not only one instance.
        if (output.shouldEncodeElementDefault(descriptor, 10) || items != emptyList<ShowcaseLineItemApi>()) {
            // Writing uses the same itemsSerializer as reading, so every item goes through
            // ShowcaseLineItemApi's serializer in both directions.
            output.encodeSerializableElement(
                descriptor,
                10,
                itemsSerializer,
                items
            )
        }
        // countItems is skipped at 0.
        if (output.shouldEncodeElementDefault(descriptor, 11) || countItems != 0) {
            // As with the other Int element, lineIndex, only the value equal to this element's
            // default (0 here) is left out.
            output.encodeIntElement(descriptor, 11, countItems)
        }
        // The structure is closed whether none or all twelve elements were written, so an
        // all-default value still yields an empty but complete structure.
        output.endStructure(descriptor)
    }
}
