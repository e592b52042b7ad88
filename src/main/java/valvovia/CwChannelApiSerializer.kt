/*
 * Converts CwChannelApi to and from any kotlinx.serialization format through a hand-written
 * GeneratedSerializer with four optional elements. The descriptor, childSerializers, deserialize
 * and serialize all use the same index order (0 type, 1 assets, 2 thumbnailUrl, 3 channel), so a
 * new or moved element must be changed in all four places together. deserialize accepts elements
 * in any order and lets absent ones fall back to fixed defaults. serialize skips any element equal
 * to that same default unless the format asks for defaults, so a default value is simply absent
 * from the output.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CwChannelApiSerializer : GeneratedSerializer<CwChannelApi> {

    /**
     * Position in this array is the element index. Index 3 uses CwItemChannelApiSerializer and
     * index 1 uses VideoAssetsApiSerializer, not the models' own serializers, and index 2 is a
     * plain String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CwItemTypeApi.serializer(),
        VideoAssetsApiSerializer,
        String.serializer(),
        CwItemChannelApiSerializer,
    )

    /**
     * Starts every element as a null local and loops until the decoder reports DECODE_DONE. Any
     * index outside 0..3 throws UnknownFieldException, so input the format does not skip on its
     * own fails here.
     */
    override fun deserialize(decoder: Decoder): CwChannelApi {
        var seen1 = 0
        var type: CwItemTypeApi? = null
        var assets: VideoAssetsApi? = null
        var thumbnailUrl: String? = null
        var channel: ChannelApi? = null
        val composite = decoder.beginStructure(descriptor)
        run {
            var loop = true
            while (loop) {
                when (val i = composite.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> loop = false
                    0 -> {
                        // The value read so far (null on the first occurrence) is passed as the
                        // previous value, so a repeated key is decoded against it; whether it is
                        // merged or replaced is up to the serializer.
                        type = composite.decodeSerializableElement(
                            descriptor,
                            0,
                            CwItemTypeApi.serializer(),
                            type
                        )
                        seen1 = seen1 or 0x1
                    }
                    1 -> {
                        assets = composite.decodeSerializableElement(
                            descriptor,
                            1,
                            VideoAssetsApiSerializer,
                            assets
                        )
                        seen1 = seen1 or 0x2
                    }
                    2 -> {
                        // Read as a plain, non-nullable string.
                        thumbnailUrl = composite.decodeStringElement(descriptor, 2)
                        seen1 = seen1 or 0x4
                    }
                    3 -> {
                        channel = composite.decodeSerializableElement(
                            descriptor,
                            3,
                            CwItemChannelApiSerializer,
                            channel
                        )
                        seen1 = seen1 or 0x8
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Must follow the loop so the decoder leaves the structure before the model is built.
        composite.endStructure(descriptor)
        // An element that was not read (its seen1 bit unset) takes the model's default.
        return CwChannelApi(
            type ?: CwItemTypeApi.Channel,
            assets ?: VideoAssetsApi.EMPTY,
            thumbnailUrl ?: "",
            channel ?: ChannelApi.EMPTY
        )
    }

    /**
     * Example: with JSON default settings, CwChannelApi(CwItemTypeApi.Channel,
     * VideoAssetsApi.EMPTY, "", ChannelApi.EMPTY) writes nothing between beginStructure and
     * endStructure and gives {}; changing thumbnailUrl to "a" writes only that key.
     */
    override fun serialize(encoder: Encoder, value: CwChannelApi) {
        val localDesc = descriptor
        val localOutput = encoder.beginStructure(localDesc)
        // The default is CwItemTypeApi.Channel. It is written only if it differs or the format is set
        // to encode defaults.
        if (localOutput.shouldEncodeElementDefault(localDesc, 0) || value.type != CwItemTypeApi.Channel) {
            localOutput.encodeSerializableElement(
                localDesc,
                0,
                CwItemTypeApi.serializer(),
                value.type
            )
        }
        // VideoAssetsApi.EMPTY is treated as the default and is omitted.
        if (localOutput.shouldEncodeElementDefault(localDesc, 1) || value.assets != VideoAssetsApi.EMPTY) {
            localOutput.encodeSerializableElement(
                localDesc,
                1,
                VideoAssetsApiSerializer,
                value.assets
            )
        }
        if (localOutput.shouldEncodeElementDefault(localDesc, 2) || value.thumbnailUrl != "") {
            localOutput.encodeStringElement(
                localDesc,
                2,
                value.thumbnailUrl
            )
        }
        // Compared with ChannelApi.EMPTY by equals, so any equal channel is dropped and comes back
        // as ChannelApi.EMPTY when read.
        if (localOutput.shouldEncodeElementDefault(localDesc, 3) || value.channel != ChannelApi.EMPTY) {
            localOutput.encodeSerializableElement(
                localDesc,
                3,
                CwItemChannelApiSerializer,
                value.channel
            )
        }
        localOutput.endStructure(localDesc)
    }

    /**
     * The serial name and the count 4 are what the format sees. The count must match the four
     * addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.showcase.lineitems.cw.CwChannelApi",
        CwChannelApiSerializer,
        4
    ).apply {
        // The true flag marks each element optional, which lets deserialize fall back to a default
        // instead of failing when a key is missing.
        addElement("type", true)
        addElement("assets", true)
        addElement("thumbnailUrl", true)
        addElement("channel", true)
    }
}
