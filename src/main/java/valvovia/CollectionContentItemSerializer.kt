@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The descriptor, childSerializers and the decode indices must list the eight elements in the same
 * order. Element 2 resolves its serializer through CollectionContentItem.serializers.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CollectionContentItemSerializer : GeneratedSerializer<CollectionContentItem> {

    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.collection.CollectionContentItemApi", this, 8);
        // true marks every element optional, so any of them may be absent from the input.
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("type", true)
        serialDescriptor.addElement("assets", true)
        serialDescriptor.addElement("layeredAssets", true)
        serialDescriptor.addElement("ageRestrictions", true)
        serialDescriptor.addElement("badge", true)
        serialDescriptor.addElement("liveBroadcast", true)
        descriptor = serialDescriptor;
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        CollectionContentItem.serializers[2].value,
        VideoAssetsApiSerializer,
        LayeredAssetsApiSerializer,
        Int.serializer(),
        BadgeApiSerializer,
        LiveBroadcastSerializer,
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CollectionContentItem {
        var loading = true
        // Each decoded element sets its bit in mask, from id 0x1 to liveBroadcast 0x80. The
        // constructor receives mask so that absent fields get their defaults.
        var mask = 0
        var title: String? = null
        var type: ContentItemType? = null
        var assets: AssetList? = null
        var layeredAssets: LayeredAssetsApi? = null
        var ageRestrictions = 0
        var badge: BadgeApi? = null
        var liveBroadcast: LiveBroadcastInfo? = null
        var id = 0L
        val decoder2: CompositeDecoder = decoder.beginStructure(descriptor)
        val kSerializer = CollectionContentItem.serializers
        while (loading) {
            // An index outside 0..7 throws UnknownFieldException.
            when (val nextElement = decoder2.decodeElementIndex(descriptor)){
                -1 -> loading = false
                0 -> {
                    id = decoder2.decodeLongElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    title = decoder2.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    // Passing the previous value lets the decoder merge or replace a repeated
                    // element.
                    type = decoder2.decodeSerializableElement(descriptor, 2, kSerializer[2].value as DeserializationStrategy<ContentItemType?>, type)
                    mask = mask or 0x4
                }
                3 -> {
                    assets = decoder2.decodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
                    mask = mask or 0x8
                }
                4 -> {
                    layeredAssets = decoder2.decodeSerializableElement(descriptor, 4, LayeredAssetsApiSerializer, layeredAssets)
                    mask = mask or 0x10
                }
                5 -> {
                    ageRestrictions = decoder2.decodeIntElement(descriptor, 5)
                    mask = mask or 0x20
                }
                6 -> {
                    badge = decoder2.decodeSerializableElement(descriptor, 6, BadgeApiSerializer, badge)
                    mask = mask or 0x40
                }
                7 -> {
                    liveBroadcast = decoder2.decodeSerializableElement(descriptor, 7, LiveBroadcastSerializer, liveBroadcast)
                    mask = mask or 0x80
                }
                else -> throw UnknownFieldException(nextElement)
            }
        }
        // endStructure must follow the last element so the format can close the object.
        decoder2.endStructure(descriptor)
        return CollectionContentItem(mask, id, title, type, assets, layeredAssets, ageRestrictions, badge, liveBroadcast)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CollectionContentItem) {
        val id = value.id
        var title = value.title
        var type = value.type
        var assets = value.assets
        var layeredAssets = value.layeredAssets
        var ageRestrictions = value.ageRestrictions
        var badge = value.badge
        var liveBroadcast = value.liveBroadcast

        val descriptor = descriptor
        val encoding = encoder.beginStructure(descriptor)
        val serializers = CollectionContentItem.serializers
        // A field is written only when it differs from its default or the format asks to encode
        // defaults. Decoding restores omitted fields from the mask, so these defaults must match
        // the class's own.
        if (encoding.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            encoding.encodeLongElement(descriptor, 0, id)
        }
        if (encoding.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            encoding.encodeStringElement(descriptor, 1, title)
        }
        if (encoding.shouldEncodeElementDefault(descriptor, 2) || type != ContentItemType.Unknown) {
            val value2 = serializers[2].value

            encoding.encodeSerializableElement(descriptor, 2, value2 as SerializationStrategy<ContentItemType>, type)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 3) || assets != AssetList.DEFAULT) {
            encoding.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 4) || layeredAssets != LayeredAssetsApi.Default) {
            encoding.encodeSerializableElement(descriptor, 4, LayeredAssetsApiSerializer, layeredAssets)
        }

        // The default age restriction is 18, not 0: a value of 18 is omitted while 0 is written.
        if (encoding.shouldEncodeElementDefault(descriptor, 5) || ageRestrictions != 18) {
            encoding.encodeIntElement(descriptor, 5, ageRestrictions)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 6) || badge != BadgeApi.DEFAULT) {
            encoding.encodeSerializableElement(descriptor, 6, BadgeApiSerializer, badge)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 7) || liveBroadcast != LiveBroadcastInfo.DEFAULT) {
            encoding.encodeSerializableElement(descriptor, 7, LiveBroadcastSerializer, liveBroadcast)
        }

        encoding.endStructure(descriptor)
    }
}
