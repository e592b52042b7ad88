/*
 * Converts ShowcaseLinePromoPlaybackApi to and from any kotlinx.serialization format by hand,
 * element by element. The descriptor fixes fourteen elements at indexes 0 to 13, and
 * childSerializers, deserialize and serialize all rely on those same indexes, so adding or moving
 * a field means changing all four places together. Decoding accepts elements in any order and
 * fills absent ones with defaults. Encoding leaves an element out when the format skips defaults
 * and the value equals the default that decoding would restore.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.showcase.lines.ShowcaseLinePromoPlaybackApi
import ru.obverix.core.network.api.models.common.AttachedContentApi
import ru.obverix.core.network.api.models.common.ShowcaseLinePropsApi
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.LineTypeApi

object ShowcaseLinePromoPlaybackApiSerializer :
    GeneratedSerializer<ShowcaseLinePromoPlaybackApi> {

    /**
     * The string is the serial name that formats use for this type, and the final argument 14 is
     * the element count, which must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.showcase.lines.ShowcaseLinePromoPlaybackApi",
        this,
        14
    ).apply {
        // The true flag marks each element as optional in the descriptor, telling formats that the
        // field may be absent from input because it has a default.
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
        addElement("content", true)
        addElement("layeredAssets", true)
        addElement("assets", true)
        addElement("props", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val result = arrayOfNulls<KSerializer<*>>(14)
        result[0] = LongSerializer
        result[1] = LongSerializer
        result[2] = CategoryTypeSerializer
        result[3] = StringSerializer
        result[4] = StringSerializer
        result[5] = StringSerializer
        result[6] = IntSerializer
        result[7] = StringSerializer
        result[8] = StringSerializer
        result[9] = StringSerializer
        result[10] = AttachedContentApi.serializer()
        result[11] = LayeredAssetsApiSerializer
        result[12] = VideoAssetsApiSerializer
        result[13] = ShowcaseLinePropsApiSerializer
        return result as Array<KSerializer<*>>
    }

    /**
     * Asks the decoder for the next element index and decodes that element into its local,
     * repeating until the decoder returns -1 for the end of the structure; an index outside 0 to
     * 13 throws UnknownFieldException. For example, input holding only id 7 and title A yields id
     * 7, collectionId 0, type LineTypeApi.Unknown, title A, lineIndex -1, empty strings and the
     * EMPTY objects for the rest.
     */
    override fun deserialize(decoder: Decoder): ShowcaseLinePromoPlaybackApi {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Primitive locals start at their default values, 0 for both ids and -1 for lineIndex, so
        // they need no fallback later; reference locals start null and get their defaults in the
        // constructor call.
        var id = 0L
        var collectionId = 0L
        var type: LineTypeApi? = null
        var title: String? = null
        var subtitle: String? = null
        var text: String? = null
        var lineIndex = -1
        var contentUrl: String? = null
        var webUrl: String? = null
        var description: String? = null
        var content: AttachedContentApi? = null
        var layeredAssets: LayeredAssetsApi? = null
        var assets: ru.obverix.core.network.api.models.assets.VideoAssetsApi? = null
        var props: ShowcaseLinePropsApi? = null
        var bitset = 0
        var more = true
        while (more) {
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> more = false
                0 -> {
                    id = input.decodeLongElement(desc, 0)
                    bitset = bitset or (1 shl 0)
                }
                1 -> {
                    collectionId = input.decodeLongElement(desc, 1)
                    bitset = bitset or (1 shl 1)
                }
                2 -> {
                    // The current local is passed as the previous value, which is null unless
                    // element 2 already occurred in this input; the nested elements 10 to 13
                    // follow the same pattern.
                    type = input.decodeSerializableElement(desc, 2, CategoryTypeSerializer, type)
                    bitset = bitset or (1 shl 2)
                }
                3 -> {
                    // A repeated string element simply overwrites the local, so its last
                    // occurrence wins.
                    title = input.decodeStringElement(desc, 3)
                    bitset = bitset or (1 shl 3)
                }
                4 -> {
                    subtitle = input.decodeStringElement(desc, 4)
                    bitset = bitset or (1 shl 4)
                }
                5 -> {
                    text = input.decodeStringElement(desc, 5)
                    bitset = bitset or (1 shl 5)
                }
                6 -> {
                    lineIndex = input.decodeIntElement(desc, 6)
                    bitset = bitset or (1 shl 6)
                }
                7 -> {
                    contentUrl = input.decodeStringElement(desc, 7)
                    bitset = bitset or (1 shl 7)
                }
                8 -> {
                    webUrl = input.decodeStringElement(desc, 8)
                    bitset = bitset or (1 shl 8)
                }
                9 -> {
                    description = input.decodeStringElement(desc, 9)
                    bitset = bitset or (1 shl 9)
                }
                10 -> {
                    content = input.decodeSerializableElement(desc, 10, AttachedContentApi.serializer(), content)
                    bitset = bitset or (1 shl 10)
                }
                11 -> {
                    layeredAssets = input.decodeSerializableElement(desc, 11, LayeredAssetsApiSerializer, layeredAssets)
                    bitset = bitset or (1 shl 11)
                }
                12 -> {
                    assets = input.decodeSerializableElement(desc, 12, VideoAssetsApiSerializer, assets)
                    bitset = bitset or (1 shl 12)
                }
                13 -> {
                    props = input.decodeSerializableElement(desc, 13, ShowcaseLinePropsApiSerializer, props)
                    bitset = bitset or (1 shl 13)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure closes what beginStructure opened and is reached only once -1 ends the
        // loop, so every element has been read before the object is built.
        input.endStructure(desc)
        // The bitset records which fields were present; missing ones take their defaults.
        return ShowcaseLinePromoPlaybackApi(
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
            content ?: AttachedContentApi.EMPTY,
            layeredAssets ?: LayeredAssetsApi.EMPTY,
            assets ?: ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY,
            props ?: ShowcaseLinePropsApi.EMPTY
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: ShowcaseLinePromoPlaybackApi
    ) {
        // Each default compared below is the same fallback that deserialize supplies for that
        // index, so an element left out of the output decodes back to an equal value.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when the format encodes defaults or when the value differs
        // from the default compared here. Otherwise the field is left out of the output.
        if ((output.shouldEncodeElementDefault(descriptor, 0) || value.id != 0L)) {
            output.encodeLongElement(descriptor, 0, value.id)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 1) || value.collectionId != 0L)) {
            output.encodeLongElement(descriptor, 1, value.collectionId)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 2) || value.type != LineTypeApi.Unknown)) {
            output.encodeSerializableElement(
                descriptor,
                2,
                CategoryTypeSerializer,
                value.type
            )
        }
        // The != on strings compares content, so any empty title counts as the default, not just
        // one particular instance.
        if ((output.shouldEncodeElementDefault(descriptor, 3) || value.title != "")) {
            output.encodeStringElement(descriptor, 3, value.title)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != "")) {
            output.encodeStringElement(descriptor, 4, value.subtitle)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 5) || value.text != "")) {
            output.encodeStringElement(descriptor, 5, value.text)
        }
        // For example, with a format that skips defaults, lineIndex -1 writes nothing and decodes
        // back to -1, while lineIndex 0 differs from -1 and is written; if the format encodes
        // defaults, both values are written.
        if ((output.shouldEncodeElementDefault(descriptor, 6) || value.lineIndex != -(1))) {
            output.encodeIntElement(descriptor, 6, value.lineIndex)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 7) || value.contentUrl != "")) {
            output.encodeStringElement(descriptor, 7, value.contentUrl)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 8) || value.webUrl != "")) {
            output.encodeStringElement(descriptor, 8, value.webUrl)
        }
        if ((output.shouldEncodeElementDefault(descriptor, 9) || value.description != "")) {
            output.encodeStringElement(descriptor, 9, value.description)
        }
        // From here a running index replaces literal numbers; each index++ between blocks is
        // required so that content, layeredAssets, assets and props are written at 10, 11, 12 and
        // 13, the positions the descriptor and childSerializers give them.
        var index = 10
        // The != calls AttachedContentApi's equals, so content equal to EMPTY is skipped just like
        // EMPTY itself, and any content unequal to EMPTY is written.
        if ((output.shouldEncodeElementDefault(descriptor, index) || value.content !=
                    AttachedContentApi.EMPTY)) {
            output.encodeSerializableElement(
                descriptor,
                index,
                AttachedContentApi.serializer(),
                value.content
            )
        }
        index++
        if ((output.shouldEncodeElementDefault(descriptor, index) || value.layeredAssets !=
                    LayeredAssetsApi.EMPTY)) {
            output.encodeSerializableElement(
                descriptor,
                index,
                LayeredAssetsApiSerializer,
                value.layeredAssets
            )
        }
        index++
        if ((output.shouldEncodeElementDefault(descriptor, index) || value.assets !=
                    ru.obverix.core.network.api.models.assets.VideoAssetsApi.EMPTY)) {
            output.encodeSerializableElement(
                descriptor,
                index,
                VideoAssetsApiSerializer,
                value.assets
            )
        }
        index++
        if ((output.shouldEncodeElementDefault(descriptor, index) || value.props !=
                    ShowcaseLinePropsApi.EMPTY)) {
            output.encodeSerializableElement(
                descriptor,
                index,
                ShowcaseLinePropsApiSerializer,
                value.props
            )
        }
        // endStructure comes after the last element write and closes the structure begun by
        // beginStructure.
        output.endStructure(descriptor)
    }
}
