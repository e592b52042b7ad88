/*
 * Converts CwEmpty to and from a three-element structure with kotlinx.serialization. type uses
 * CwItemTypeApi's serializer, assets uses VideoAssetsApiSerializer, and thumbnailUrl is a plain
 * string. The descriptor built in init fixes the element names and the index order shared by
 * serialize, childSerializers and deserialize. All three elements are optional and fall back to
 * Unknown, VideoAssetsApi.EMPTY and an empty string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import ru.obverix.core.network.api.models.assets.VideoAssetsApi
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwEmpty
import ru.obverix.core.network.api.models.showcase.lineitems.cw.CwItemTypeApi

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeDecoder

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.DeserializationStrategy

internal object CwEmptySerializer : GeneratedSerializer<CwEmpty> {
    override val descriptor: SerialDescriptor

    init {
        // The count 3 must match the addElement calls. Each true flag marks an element optional,
        // so input missing a key decodes it to its default.
        val descriptor = PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.showcase.lineitems.cw.CwEmpty", this, 3
        )
        descriptor.addElement("type", true)
        descriptor.addElement("assets", true)
        descriptor.addElement("thumbnailUrl", true)
        this.descriptor = descriptor
    }

    override fun serialize(encoder: Encoder, value: CwEmpty) {
        val descriptor = descriptor

        val compositeEncoder = encoder.beginStructure(descriptor)
        // The type serializer is CwItemTypeApi's own, as in childSerializers and deserialize.

        // Unknown type, DEFAULT assets and an empty thumbnailUrl are omitted unless shouldEncodeElementDefault
        // is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != CwItemTypeApi.Unknown) {
            compositeEncoder.encodeSerializableElement(
                descriptor,
                0,
                CwItemTypeApi.serializer(),
                value.type
            )
        }

        // Omission depends on VideoAssetsApi's equals: assets equal to EMPTY are left out unless
        // defaults are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.assets != VideoAssetsApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 1, VideoAssetsApiSerializer, value.assets)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.thumbnailUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, value.thumbnailUrl)
        }

        compositeEncoder.endStructure(descriptor)
    }

    /**
     * The order must match descriptor indexes 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CwItemTypeApi.serializer(), // type
            VideoAssetsApiSerializer, // assets
            StringSerializer    // thumbnailUrl
        )
    }

    override fun deserialize(decoder: Decoder): CwEmpty {
        val descriptor = descriptor
        val compositeDecoder: CompositeDecoder =
            decoder.beginStructure(descriptor)
        // Bits 1, 2 and 4 mark elements 0, 1 and 2 as read, so reading all three gives 7.
        var bitMask = 0
        var type: CwItemTypeApi? = null
        var assets: VideoAssetsApi? = null
        var thumbnailUrl: String? = null

        var isReading = true
        while (isReading) {
            // DECODE_DONE ends the loop, and any unlisted index aborts with UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> isReading = false
                0 -> {
                    // The value read so far, which is null the first time, is passed as the
                    // previous value. A repeated element replaces the earlier one.
                    type =
                        compositeDecoder.decodeSerializableElement(
                            descriptor,
                            0,
                            CwItemTypeApi.serializer(),
                            type
                        )
                    bitMask = bitMask or 1
                }

                1 -> {
                    assets = compositeDecoder.decodeSerializableElement(
                        descriptor,
                        1,
                        VideoAssetsApiSerializer,
                        assets
                    )
                    bitMask = bitMask or 2
                }

                2 -> {
                    thumbnailUrl = compositeDecoder.decodeStringElement(descriptor, 2)
                    bitMask = bitMask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // An element whose bit is unset takes the model's default.
        return CwEmpty(type ?: CwItemTypeApi.Unknown, assets ?: VideoAssetsApi.EMPTY, thumbnailUrl ?: "")
    }
}
