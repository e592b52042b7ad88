/*
 * Converts ShowcaseLinePromoEpisodesApi to and from kotlinx.serialization's structured form
 * through a fixed 15-element descriptor, whose indices tie childSerializers, deserialize and
 * serialize together. Decoding asks the decoder for element indices in whatever order the input
 * holds them and stores each into a local. Once the end marker arrives, it builds the model and
 * puts a default in place of each field that was absent. Encoding opens the structure and writes
 * each field only when it differs from that same default or the format asks for defaults, then
 * closes it. A field left out on write therefore reads back as its default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLinePromoEpisodesApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import kotlinx.serialization.builtins.ListSerializer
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

object ShowcaseLinePromoEpisodesSerializer : GeneratedSerializer<ShowcaseLinePromoEpisodesApi> {
    /**
     * The order of the addElement calls fixes indices 0 to 14, and the count of 15 must match
     * them; true marks every element as optional, so input may omit any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLinePromoEpisodesApi", ShowcaseLinePromoEpisodesSerializer, 15).apply {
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
        addElement("content", true)
        addElement("layeredAssets", true)
        addElement("props", true)
    }

    /**
     * Position n must hold the serializer that deserialize and serialize use for element n; moving
     * or adding an entry here without the matching descriptor change would pair fields with the
     * wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, LongSerializer, CategoryTypeSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, ListSerializer(ShowcaseLineItemSerializers), IntSerializer, AttachedContentApi.serializer(), LayeredAssetsApiSerializer, ShowcaseLinePropsApiSerializer)
    }

    /**
     * Reads fields in input order, so the index, not the position in the input, decides which
     * local is filled.
     */
    override fun deserialize(decoder: Decoder): ShowcaseLinePromoEpisodesApi {
        val descriptor = this.descriptor
        // The composite decoder must be closed with endStructure after the loop, using the same
        // descriptor.
        val composite = decoder.beginStructure(descriptor)
        // seen1 records which fields were actually read; missing ones take the model's defaults.
        var id = 0L
        var collectionId = 0L
        // Object-valued locals start as null to mean "not read"; the constructor call turns null
        // into each type's shared default.
        var props: ShowcaseLinePropsApi? = null
        var decoding = true
        var items: List<ShowcaseLineItemApi>? = null
        var layeredAssets: LayeredAssetsApi? = null
        var content: AttachedContentApi? = null
        // Bit mask of the fields read from the input
        var seen1 = 0
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        // -1 matches the default that serialize skips, so an absent lineIndex reads back as -1
        // while an explicit 0 is kept as 0.
        var lineIndex = -1
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var countItems = 0
        // The loop ends only when decodeElementIndex reports -1; an input with no known keys
        // yields an all-default model.
        while (decoding) {
            // For input holding title "A" then id 5, this returns 3, then 0, then -1, filling
            // title and id in that order.
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    id = composite.decodeLongElement(descriptor, 0)
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    collectionId = composite.decodeLongElement(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    // The value already held is passed back, so for a repeated key the format
                    // receives the earlier value; primitive branches such as title simply keep the
                    // last occurrence.
                    type = composite.decodeSerializableElement(descriptor, 2, CategoryTypeSerializer, type)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    title = composite.decodeStringElement(descriptor, 3)
                    seen1 = seen1 or 0x8
                }
                4 -> {
                    subtitle = composite.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    text = composite.decodeStringElement(descriptor, 5)
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    lineIndex = composite.decodeIntElement(descriptor, 6)
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    contentUrl = composite.decodeStringElement(descriptor, 7)
                    seen1 = seen1 or 0x80
                }
                8 -> {
                    webUrl = composite.decodeStringElement(descriptor, 8)
                    seen1 = seen1 or 0x100
                }
                9 -> {
                    description = composite.decodeStringElement(descriptor, 9)
                    seen1 = seen1 or 0x200
                }
                10 -> {
                    // A new ListSerializer is built here; it must wrap the same element serializer
                    // as childSerializers and serialize.
                    items = composite.decodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), items)
                    seen1 = seen1 or 0x400
                }
                11 -> {
                    countItems = composite.decodeIntElement(descriptor, 11)
                    seen1 = seen1 or 0x800
                }
                12 -> {
                    content = composite.decodeSerializableElement(descriptor, 12, AttachedContentApi.serializer(), content)
                    seen1 = seen1 or 0x1000
                }
                13 -> {
                    layeredAssets = composite.decodeSerializableElement(descriptor, 13, LayeredAssetsApiSerializer, layeredAssets)
                    seen1 = seen1 or 0x2000
                }
                14 -> {
                    props = composite.decodeSerializableElement(descriptor, 14, ShowcaseLinePropsApiSerializer, props)
                    seen1 = seen1 or 0x4000
                }
                else -> {
                    // Any index outside 0 to 14 is rejected here instead of being skipped.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Called after the loop so the decoder finishes the structure before the model is built.
        composite.endStructure(descriptor)
        // Every field in descriptor order; the ones not read take their defaults.
        return ShowcaseLinePromoEpisodesApi(id, collectionId, type ?: LineTypeApi.Unknown, title ?: "", subtitle ?: "", text ?: "", lineIndex, contentUrl ?: "", webUrl ?: "", description ?: "", items ?: listOf(), countItems, content ?: AttachedContentApi.EMPTY, layeredAssets ?: LayeredAssetsApi.EMPTY, props ?: ShowcaseLinePropsApi.EMPTY)
    }

    /**
     * Mirrors deserialize: each default tested here must equal the one substituted there, or round
     * trips would change values.
     */
    override fun serialize(encoder: Encoder, value: ShowcaseLinePromoEpisodesApi) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // Each field is written only when it differs from its default value or when
        // composite.shouldEncodeElementDefault(descriptor, 0) returns true.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L) {
            composite.encodeLongElement(descriptor, 0, value.id)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.collectionId != 0L) {
            composite.encodeLongElement(descriptor, 1, value.collectionId)
        }
        // The type field is written through CategoryTypeSerializer, the same serializer that reads
        // index 2.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.type != LineTypeApi.Unknown) {
            composite.encodeSerializableElement(descriptor, 2, CategoryTypeSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.title != "") {
            composite.encodeStringElement(descriptor, 3, value.title)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != "") {
            composite.encodeStringElement(descriptor, 4, value.subtitle)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.text != "") {
            composite.encodeStringElement(descriptor, 5, value.text)
        }
        // Because the default here is -1, a lineIndex of 0 is written and survives the round trip.
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.lineIndex != -1) {
            composite.encodeIntElement(descriptor, 6, value.lineIndex)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.contentUrl != "") {
            composite.encodeStringElement(descriptor, 7, value.contentUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.webUrl != "") {
            composite.encodeStringElement(descriptor, 8, value.webUrl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.description != "") {
            composite.encodeStringElement(descriptor, 9, value.description)
        }
        // List equality is used, so any empty list is skipped whatever its instance, and a
        // non-empty list is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.items != emptyList<ShowcaseLineItemApi>()) {
            composite.encodeSerializableElement(descriptor, 10, ListSerializer(ShowcaseLineItemSerializers), value.items)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.countItems != 0) {
            composite.encodeIntElement(descriptor, 11, value.countItems)
        }
        // Nested objects are skipped only when they equal their shared EMPTY instance.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.content != AttachedContentApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 12, AttachedContentApi.serializer(), value.content)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.layeredAssets != LayeredAssetsApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 13, LayeredAssetsApiSerializer, value.layeredAssets)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.props != ShowcaseLinePropsApi.EMPTY) {
            composite.encodeSerializableElement(descriptor, 14, ShowcaseLinePropsApiSerializer, value.props)
        }
        // Closes the structure opened by beginStructure; every element write must come before it.
        composite.endStructure(descriptor)
    }
}
