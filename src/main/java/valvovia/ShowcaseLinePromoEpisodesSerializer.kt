@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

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
     * Entry order fixes element indices 0 to 14, which childSerializers, deserialize and serialize
     * all rely on, so reordering breaks the mapping.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.lines.ShowcaseLinePromoEpisodesApi", ShowcaseLinePromoEpisodesSerializer, 15).apply {
        k("id", true)
        k("collectionId", true)
        k("type", true)
        k("title", true)
        k("subtitle", true)
        k("text", true)
        k("lineIndex", true)
        k("contentUrl", true)
        k("webUrl", true)
        k("description", true)
        k("items", true)
        k("countItems", true)
        k("content", true)
        k("layeredAssets", true)
        k("props", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Positions must follow the descriptor indices. Slot 10 reuses the serializer held by the
        // class's own childSerializers at index 10.
        return arrayOf(LongSerializer, LongSerializer, CategoryTypeSerializer.INSTANCE, StringSerializer, StringSerializer, StringSerializer, IntSerializer, StringSerializer, StringSerializer, StringSerializer, ShowcaseLinePromoEpisodesApi.childSerializers[10].value, IntSerializer, AttachedContentApiSerializer, LayeredAssetsApiSerializer, ShowcaseLinePropsApiSerializer)
    }

    override fun deserialize(decoder: Decoder): ShowcaseLinePromoEpisodesApi {
        val descriptor = this.descriptor
        val composite = decoder.d(descriptor)
        val array = ShowcaseLinePromoEpisodesApi.childSerializers
        // Fields missing from the input keep these zero or null starting values, and seen1 records
        // which ones were actually read.
        var id = 0L
        var collectionId = 0L
        var props: ShowcaseLineProps? = null
        var decoding = true
        var items: List<*>? = null
        var layeredAssets: LayeredAssetsApi? = null
        var content: AttachedContentApi? = null
        // Bit mask of the fields read from the input
        var seen1 = 0
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var lineIndex = 0
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var countItems = 0
        // The loop ends on -1. Any index outside 0 to 14 throws UnknownFieldException.
        while (decoding) {
            val index = composite.n(descriptor)
            when (index) {
                -1 -> {
                    decoding = false
                }
                0 -> {
                    id = composite.o(descriptor, 0)
                    // Each field sets bit 1 shl its index. For example, index 10 sets 0x400, and
                    // reading all 15 fields gives 0x7FFF.
                    seen1 = seen1 or 0x1
                }
                1 -> {
                    collectionId = composite.o(descriptor, 1)
                    seen1 = seen1 or 0x2
                }
                2 -> {
                    type = composite.F(descriptor, 2, CategoryTypeSerializer.INSTANCE, type)
                    seen1 = seen1 or 0x4
                }
                3 -> {
                    title = composite.u(descriptor, 3)
                    seen1 = seen1 or 0x8
                }
                4 -> {
                    subtitle = composite.u(descriptor, 4)
                    seen1 = seen1 or 0x10
                }
                5 -> {
                    text = composite.u(descriptor, 5)
                    seen1 = seen1 or 0x20
                }
                6 -> {
                    lineIndex = composite.q(descriptor, 6)
                    seen1 = seen1 or 0x40
                }
                7 -> {
                    contentUrl = composite.u(descriptor, 7)
                    seen1 = seen1 or 0x80
                }
                8 -> {
                    webUrl = composite.u(descriptor, 8)
                    seen1 = seen1 or 0x100
                }
                9 -> {
                    description = composite.u(descriptor, 9)
                    seen1 = seen1 or 0x200
                }
                10 -> {
                    // The cast checks only that the value is a List, not the type of its elements.
                    items = composite.F(descriptor, 10, array[10].value, items) as List<*>?
                    seen1 = seen1 or 0x400
                }
                11 -> {
                    countItems = composite.q(descriptor, 11)
                    seen1 = seen1 or 0x800
                }
                12 -> {
                    content = composite.F(descriptor, 12, AttachedContentApiSerializer, content)
                    seen1 = seen1 or 0x1000
                }
                13 -> {
                    layeredAssets = composite.F(descriptor, 13, LayeredAssetsApiSerializer, layeredAssets)
                    seen1 = seen1 or 0x2000
                }
                14 -> {
                    props = composite.F(descriptor, 14, ShowcaseLinePropsApiSerializer, props)
                    seen1 = seen1 or 0x4000
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
        }
        composite.f(descriptor)
        // seen1 is passed first, followed by every field in descriptor order.
        return ShowcaseLinePromoEpisodesApi(seen1, id, collectionId, type, title, subtitle, text, lineIndex, contentUrl, webUrl, description, items, countItems, content, layeredAssets, props)
    }

    override fun serialize(encoder: Encoder, value: ShowcaseLinePromoEpisodesApi) {
        val descriptor = this.descriptor
        val composite = encoder.d(descriptor)
        val array = ShowcaseLinePromoEpisodesApi.childSerializers
        // Each field is written only when it differs from its default value or when
        // composite.q(descriptor) returns true.
        if (composite.q(descriptor) || value.id != 0L) {
            composite.j(descriptor, 0, value.id)
        }
        if (composite.q(descriptor) || value.collectionId != 0L) {
            composite.j(descriptor, 1, value.collectionId)
        }
        if (composite.q(descriptor) || value.type != LineTypeApi.Unknown) {
            composite.u(descriptor, 2, CategoryTypeSerializer.INSTANCE, value.type)
        }
        if (composite.q(descriptor) || value.title != "") {
            composite.x(descriptor, 3, value.title)
        }
        if (composite.q(descriptor) || value.subtitle != "") {
            composite.x(descriptor, 4, value.subtitle)
        }
        if (composite.q(descriptor) || value.text != "") {
            composite.x(descriptor, 5, value.text)
        }
        // The skipped default here is -1, not 0, so a lineIndex of 0 is always written.
        if (composite.q(descriptor) || value.lineIndex != -1) {
            composite.D(6, value.lineIndex, descriptor)
        }
        if (composite.q(descriptor) || value.contentUrl != "") {
            composite.x(descriptor, 7, value.contentUrl)
        }
        if (composite.q(descriptor) || value.webUrl != "") {
            composite.x(descriptor, 8, value.webUrl)
        }
        if (composite.q(descriptor) || value.description != "") {
            composite.x(descriptor, 9, value.description)
        }
        // This compares by List equality, so any empty list is omitted whatever its
        // implementation.
        if (composite.q(descriptor) || value.items != emptyList<Any?>()) {
            composite.u(descriptor, 10, array[10].value, value.items)
        }
        if (composite.q(descriptor) || value.countItems != 0) {
            composite.D(11, value.countItems, descriptor)
        }
        // Nested objects are skipped only when they equal their shared Default or EMPTY instance.
        if (composite.q(descriptor) || value.content != AttachedContentApi.Default) {
            composite.u(descriptor, 12, AttachedContentApiSerializer, value.content)
        }
        if (composite.q(descriptor) || value.layeredAssets != LayeredAssetsApi.Default) {
            composite.u(descriptor, 13, LayeredAssetsApiSerializer, value.layeredAssets)
        }
        if (composite.q(descriptor) || value.props != ShowcaseLineProps.EMPTY) {
            composite.u(descriptor, 14, ShowcaseLinePropsApiSerializer, value.props)
        }
        composite.f(descriptor)
    }
}
