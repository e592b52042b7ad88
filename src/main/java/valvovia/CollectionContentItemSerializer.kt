/*
 * Serializer for CollectionContentItemApi, an eight-element structure in which every element is
 * optional. The descriptor built in init is used for decoding and encoding, and childSerializers
 * supplies the element serializers in the same index order. Decoding reads the elements in
 * whatever order the format yields them into locals, then builds the model with a fallback for
 * each one that is missing. Encoding writes an element only when it differs from that same
 * fallback, or when the format asks for defaults. The file-level suppression lets the code reach
 * the internal plugin types GeneratedSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.DeserializationStrategy
import ru.obverix.core.network.api.models.assets.LayeredAssetsApi
import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.common.LiveBroadCastApi
import ru.obverix.core.network.api.models.common.VideoTypeApi
import ru.obverix.core.network.api.models.showcase.collection.CollectionContentItemApi
import ru.obverix.core.network.api.models.common.BadgeApi as ObverixBadgeApi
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
 * order. Element 2 uses VideoTypeApi's own serializer.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object CollectionContentItemSerializer : GeneratedSerializer<CollectionContentItemApi> {

    override val descriptor: SerialDescriptor

    init {
        // Each addElement call takes the next index, starting at 0. Passing true marks the element
        // optional, so input without that key still decodes and the field takes its fallback.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.showcase.collection.CollectionContentItemApi", this, 8);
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

    /**
     * The descriptor was created with this object as its serializer and takes element n's
     * descriptor from entry n here. The entries must therefore follow the addElement order: Long
     * for id, String for title, and so on.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer(),
        String.serializer(),
        VideoTypeApi.serializer(),
        VideoAssetsApiSerializer,
        LayeredAssetsApiSerializer,
        Int.serializer(),
        ObverixBadgeApi.serializer(),
        LiveBroadCastApi.serializer(),
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CollectionContentItemApi {
        // Cleared on DECODE_DONE. Because the loop dispatches on each index as it arrives, input
        // in any order or with elements left out decodes the same way.
        var loading = true
        // Each decoded element sets its bit in mask, from id 0x1 to liveBroadcast 0x80. The
        // fields whose bit is unset take the model's defaults below.
        var mask = 0
        // A null local means the element was absent; the fallbacks are applied only in the
        // constructor call below.
        var title: String? = null
        var type: VideoTypeApi? = null
        var assets: VideoAssetsApi? = null
        var layeredAssets: LayeredAssetsApi? = null
        // A non-null Int cannot mark absence with null, so the 0x20 bit decides. When the element
        // is absent the result is 18, while an explicit 0 in the input stays 0.
        var ageRestrictions = 0
        var badge: ObverixBadgeApi? = null
        var liveBroadcast: LiveBroadCastApi? = null
        // No mask check is needed for id: an absent id yields 0L, the same value the encoder
        // leaves out.
        var id = 0L
        val decoder2: CompositeDecoder = decoder.beginStructure(descriptor)
        while (loading) {
            when (val nextElement = decoder2.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> loading = false
                0 -> {
                    id = decoder2.decodeLongElement(descriptor, 0)
                    mask = mask or 0x1
                }
                1 -> {
                    title = decoder2.decodeStringElement(descriptor, 1)
                    mask = mask or 0x2
                }
                2 -> {
                    // The value read so far, null the first time, is passed as the previous value
                    // so a format can merge a repeated key.
                    type = decoder2.decodeSerializableElement(descriptor, 2, VideoTypeApi.serializer(), type)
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
                    badge = decoder2.decodeSerializableElement(descriptor, 6, ObverixBadgeApi.serializer(), badge)
                    mask = mask or 0x40
                }
                7 -> {
                    liveBroadcast = decoder2.decodeSerializableElement(descriptor, 7, LiveBroadCastApi.serializer(), liveBroadcast)
                    mask = mask or 0x80
                }
                else -> throw UnknownFieldException(nextElement)
            }
        }
        decoder2.endStructure(descriptor)
        // Arguments are positional and must follow the constructor's parameter order. Example:
        // input {"id":5} gives id 5, title "", type Unknown, EMPTY assets, layers, badge and
        // broadcast, and ageRestrictions 18.
        return CollectionContentItemApi(
            id,
            title ?: "",
            type ?: VideoTypeApi.Unknown,
            assets ?: VideoAssetsApi.EMPTY,
            layeredAssets ?: LayeredAssetsApi.EMPTY,
            if (mask and 0x20 != 0) ageRestrictions else 18,
            badge ?: ObverixBadgeApi.EMPTY,
            liveBroadcast ?: LiveBroadCastApi.EMPTY
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CollectionContentItemApi) {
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
        // A field is written only when it differs from its default or the format asks to encode
        // defaults. Decoding restores omitted fields with the model's defaults, so these must match
        // the class's own.
        if (encoding.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            encoding.encodeLongElement(descriptor, 0, id)
        }
        if (encoding.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            encoding.encodeStringElement(descriptor, 1, title)
        }
        if (encoding.shouldEncodeElementDefault(descriptor, 2) || type != VideoTypeApi.Unknown) {
            encoding.encodeSerializableElement(descriptor, 2, VideoTypeApi.serializer(), type)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 3) || assets != VideoAssetsApi.EMPTY) {
            encoding.encodeSerializableElement(descriptor, 3, VideoAssetsApiSerializer, assets)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 4) || layeredAssets != LayeredAssetsApi.EMPTY) {
            encoding.encodeSerializableElement(descriptor, 4, LayeredAssetsApiSerializer, layeredAssets)
        }

        // Example: 18 is skipped unless defaults are requested, while 0 or 16 is written, which
        // matches the decoder's mask-based fallback of 18.
        if (encoding.shouldEncodeElementDefault(descriptor, 5) || ageRestrictions != 18) {
            encoding.encodeIntElement(descriptor, 5, ageRestrictions)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 6) || badge != ObverixBadgeApi.EMPTY) {
            encoding.encodeSerializableElement(descriptor, 6, ObverixBadgeApi.serializer(), badge)
        }

        if (encoding.shouldEncodeElementDefault(descriptor, 7) || liveBroadcast != LiveBroadCastApi.EMPTY) {
            encoding.encodeSerializableElement(descriptor, 7, LiveBroadCastApi.serializer(), liveBroadcast)
        }

        // Closes the structure opened by beginStructure after all elements have been written.
        encoding.endStructure(descriptor)
    }
}
