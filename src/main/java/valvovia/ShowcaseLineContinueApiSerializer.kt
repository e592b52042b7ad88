/*
 * Reads and writes ShowcaseLineContinueApi with kotlinx.serialization through a twelve-element
 * descriptor whose indices drive every method here. Decoding accepts elements in any order, stores
 * each one it meets, and builds the model with fallbacks for the rest: zeros for id, collectionId
 * and countItems, -1 for lineIndex, LineTypeApi.Unknown, empty strings, and an empty list of
 * CwItemApi. Encoding skips each element that equals its fallback unless the format requests
 * defaults, so the two directions agree. Adding or moving an element means changing the
 * descriptor, childSerializers, the when branches and serialize together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLineContinueApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemApiSerializer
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

public object ShowcaseLineContinueApiSerializer : GeneratedSerializer<ShowcaseLineContinueApi> {
    /**
     * Assigned in init, once per process, and shared by all calls to deserialize and serialize.
     */
    override val descriptor: SerialDescriptor

    init {
        // 12 is the element count; it must match the addElement calls below, whose order fixes
        // each index, for example items at 10 and countItems at 11.
        val pluginDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLineContinueApi", this, 12)
        // true makes the element optional, so a missing key leads to the fallback rather than an
        // error.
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
        // Position 10 is the list of continue-watching items read through CwItemApiSerializer.
        // The others are fixed.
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
                ListSerializer(CwItemApiSerializer),
                IntSerializer
        )
    }
    override fun deserialize(decoder: Decoder): ShowcaseLineContinueApi {
        val descriptor: SerialDescriptor = this.descriptor
        // Every element is read through this composite decoder, which must be closed with
        // endStructure once the loop ends.
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        var mask = 0
        // These values are only placeholders; fields not present take the model's defaults.
        var lineIndex = -1
        var countItems = 0
        var id: Long = 0
        var collectionId: Long = 0
        var items: List<CwItemApi>? = null
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var endStructure = true
        // Runs until decodeElementIndex returns -1; keys can come in any order, and absent keys
        // are simply never visited.
        while (endStructure) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // An index outside 0 through 11, other than -1, ends decoding with
            // UnknownFieldException.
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
                    // Uses CategoryTypeSerializer, the same serializer listed at position 2 in
                    // childSerializers and used in serialize.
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
                    // Decodes the full list with CwItemApiSerializer for each entry, passing any
                    // list already read as the previous value.
                    items = beginStructure.decodeSerializableElement(descriptor, 10, ListSerializer(CwItemApiSerializer), items)
                    mask = mask or 1024
                }
                11 -> {
                    countItems = beginStructure.decodeIntElement(descriptor, 11)
                    mask = mask or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the decoder can finish the object before the model is built.
        beginStructure.endStructure(descriptor)
        // Input with only countItems 3 and items absent gives countItems 3 with an empty list; the
        // two are stored as read, with no check that they agree.
        return ShowcaseLineContinueApi(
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
                countItems
        )
    }
    override fun serialize(encoder: Encoder, value: ShowcaseLineContinueApi) {
        val api = value
        val descriptor: SerialDescriptor = this.descriptor
        // Each if below writes an element only when the format asks for defaults or the value is
        // not the fallback deserialize would supply.
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // For example, when defaults are off, id 0 is omitted and decoding restores 0; id 12 is
        // written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || api.id != 0L) {
            composite.encodeLongElement(descriptor, 0, api.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || api.collectionId != 0L) {
            composite.encodeLongElement(descriptor, 1, api.collectionId)
        }
        // Identity check against LineTypeApi.Unknown, the fallback deserialize uses for a missing
        // type.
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
        // Skips -1 rather than 0, matching the fallback in deserialize, so a real lineIndex of 0
        // is still written.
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
        // Structural comparison, so any empty list is skipped; otherwise every CwItemApi goes
        // through CwItemApiSerializer.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || api.items != emptyList<CwItemApi>()) {
            composite.encodeSerializableElement(descriptor, 10, ListSerializer(CwItemApiSerializer), api.items)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || api.countItems != 0) {
            composite.encodeIntElement(descriptor, 11, api.countItems)
        }
        // Closes the structure opened by beginStructure; in JSON this writes the closing brace.
        composite.endStructure(descriptor)
    }
}
