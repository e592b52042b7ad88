/*
 * Converts ShowcaseLineBroadcastCategoryApi to and from any kotlinx.serialization format, element
 * by element, through a fixed twelve-element descriptor. deserialize walks the indices the decoder
 * reports and keeps each value it reads. It fills the rest with fallbacks: 0 for id, collectionId
 * and countItems, -1 for lineIndex, LineTypeApi.Unknown for type, and empty strings and an empty
 * item list for the others. serialize mirrors this by leaving out any element equal to its
 * fallback unless the format asks for defaults, so a value written and read back comes out the
 * same. The descriptor, childSerializers, the when cases and the serialize calls must all keep the
 * same index order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineBroadcastCategoryApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.ShowcaseLineItemSerializers
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.models.common.LineTypeApi

public object ShowcaseLineBroadcastCategoryApiSerializer : GeneratedSerializer<ShowcaseLineBroadcastCategoryApi> {
    /**
     * Built once in init when the object is first used; every method below reads elements from it
     * by index.
     */
    override val descriptor: SerialDescriptor

    init {
        // The last argument, 12, is the element count and must equal the number of addElement
        // calls. Each element's position in this list is the index used by decode and encode
        // below; for example, lineIndex is 6.
        val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLineBroadcastCategoryApi", this, 12)
        // Passing true marks the element optional, so input that lacks the key is accepted instead
        // of failing, and the fallback in deserialize applies.
        pluginDescriptor.addElement("id", true)
        pluginDescriptor.addElement("collectionId", true)
        pluginDescriptor.addElement("type", true)
        pluginDescriptor.addElement("title", true)
        pluginDescriptor.addElement("subtitle", true)
        pluginDescriptor.addElement("text", true)
        pluginDescriptor.addElement("lineIndex", true)
        pluginDescriptor.addElement("contentUrl", true)
        pluginDescriptor.addElement("webUrl", true)
        pluginDescriptor.addElement("description", true)
        pluginDescriptor.addElement("items", true)
        pluginDescriptor.addElement("countItems", true)
        descriptor = pluginDescriptor
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only the items serializer (ShowcaseLineItemSerializers for each line item) is not a
        // primitive. Every other element uses a fixed serializer.
        return arrayOf<KSerializer<*>>(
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
                IntSerializer
        )
    }
    override fun deserialize(decoder: Decoder): ShowcaseLineBroadcastCategoryApi {
        val descriptor: SerialDescriptor = this.descriptor
        // Opens the structure; the matching endStructure call after the loop must run for the
        // decoder to finish the object.
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var mask = 0
        // These starting values are placeholders; values not read take the model's defaults, so
        // lineIndex starts at -1, the default serialize also skips.
        var lineIndex = -1
        var countItems = 0
        var id: Long = 0
        var collectionId: Long = 0
        var items: List<ShowcaseLineItemApi>? = null
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var endStructure = true
        // Keys may arrive in any order and any of them may be missing. The loop runs until
        // decodeElementIndex returns -1, the end-of-structure marker.
        while (endStructure) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // Any index other than -1 through 11 throws UnknownFieldException; for example, an
            // index of 12.
            when (index) {
                -1 -> endStructure = false
                0 -> {
                    id = beginStructure.decodeLongElement(descriptor, 0)
                    mask = mask or 1
                }
                1 -> {
                    collectionId = beginStructure.decodeLongElement(descriptor, 1)
                    mask = mask or 2
                }
                2 -> {
                    // The same CategoryTypeSerializer is used here, in childSerializers and in
                    // serialize, so the type element is read and written one way.
                    type = beginStructure.decodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type)
                    mask = mask or 4
                }
                3 -> {
                    title = beginStructure.decodeStringElement(descriptor, 3)
                    mask = mask or 8
                }
                4 -> {
                    subtitle = beginStructure.decodeStringElement(descriptor, 4)
                    mask = mask or 16
                }
                5 -> {
                    text = beginStructure.decodeStringElement(descriptor, 5)
                    mask = mask or 32
                }
                6 -> {
                    lineIndex = beginStructure.decodeIntElement(descriptor, 6)
                    mask = mask or 64
                }
                7 -> {
                    contentUrl = beginStructure.decodeStringElement(descriptor, 7)
                    mask = mask or 128
                }
                8 -> {
                    webUrl = beginStructure.decodeStringElement(descriptor, 8)
                    mask = mask or 256
                }
                9 -> {
                    description = beginStructure.decodeStringElement(descriptor, 9)
                    mask = mask or 512
                }
                10 -> {
                    // Reads the whole list, with each entry handled by
                    // ShowcaseLineItemSerializers. The list read so far is passed in as the
                    // previous value.
                    items = beginStructure.decodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), items)
                    mask = mask or 1024
                }
                11 -> {
                    countItems = beginStructure.decodeIntElement(descriptor, 11)
                    mask = mask or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        // Fallbacks fill anything not read. For example, input holding only id 7 and title "News"
        // yields collectionId 0, type Unknown, lineIndex -1, empty strings, no items and
        // countItems 0.
        return ShowcaseLineBroadcastCategoryApi(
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
                items ?: listOf(),
                countItems
        )
    }
    override fun serialize(encoder: Encoder, value: ShowcaseLineBroadcastCategoryApi) {
        val api = value
        val descriptor: SerialDescriptor = this.descriptor
        // Each element is written only if the format wants defaults or the value differs from the
        // fallback deserialize uses. Elements left out therefore decode back to the same value.
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // For example, id 0 is left out when defaults are not requested, while id 5 is written as
        // element 0.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || api.id != 0L) {
            composite.encodeLongElement(descriptor, 0, api.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || api.collectionId != 0L) {
            composite.encodeLongElement(descriptor, 1, api.collectionId)
        }
        // Compared by identity with LineTypeApi.Unknown; any other type is written.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || api.type !== LineTypeApi.Unknown) {
            composite.encodeSerializableElement(descriptor, 2, CategoryTypeSerializer, api.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || api.title != "") {
            composite.encodeStringElement(descriptor, 3, api.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || api.subtitle != "") {
            composite.encodeStringElement(descriptor, 4, api.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || api.text != "") {
            composite.encodeStringElement(descriptor, 5, api.text)
        }
        // The fallback here is -1, not 0, matching deserialize, so lineIndex 0 is written and -1
        // is skipped.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || api.lineIndex != -1) {
            composite.encodeIntElement(descriptor, 6, api.lineIndex)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || api.contentUrl != "") {
            composite.encodeStringElement(descriptor, 7, api.contentUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || api.webUrl != "") {
            composite.encodeStringElement(descriptor, 8, api.webUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || api.description != "") {
            composite.encodeStringElement(descriptor, 9, api.description)
        }
        // Compared by content, so any empty list is skipped whatever its instance. A list with one
        // item is written through the same list serializer that deserialize uses.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || api.items != emptyList<ShowcaseLineItemApi>()) {
            composite.encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), api.items)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || api.countItems != 0) {
            composite.encodeIntElement(descriptor, 11, api.countItems)
        }
        // Closes the structure opened above; in JSON, for example, this writes the object's
        // closing brace.
        composite.endStructure(descriptor)
    }
}
