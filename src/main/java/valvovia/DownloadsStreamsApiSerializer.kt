/*
 * Converts DownloadsStreamsApi to and from any kotlinx.serialization format as a three-element
 * structure whose dash, mss and hls entries all use DownloadLinkApiSerializer. The descriptor
 * fixes the element indices that both deserialize and serialize switch on. Writing may leave out a
 * stream equal to DownloadLinkApi.DEFAULT, and reading fills any missing stream with DEFAULT, so
 * such a value still comes back as DEFAULT.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DownloadsStreamsApiSerializer : GeneratedSerializer<DownloadsStreamsApi> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.belroro.core.network.api.models.common.playback.DownloadsStreamsApi",
            this,
            3
        ).apply {
            // The true flag marks each element optional, so input without any of these keys is
            // accepted, and the order here sets indices 0, 1 and 2.
            addElement("dash", true)
            addElement("mss", true)
            addElement("hls", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(DownloadLinkApiSerializer, DownloadLinkApiSerializer, DownloadLinkApiSerializer)
    }

    override fun deserialize(decoder: Decoder): DownloadsStreamsApi {
        val serialDescriptor = this.descriptor
        val c = decoder.beginStructure(serialDescriptor)
        var reading = true
        var dashStream: DownloadLinkApi? = null
        var hlsStream: DownloadLinkApi? = null
        var mssStream: DownloadLinkApi? = null
        // Bit 1 records dash, bit 2 records mss and bit 4 records hls as seen in the input. For
        // example, input with only hls leaves the value 4, so dash and mss fall back to DEFAULT
        // below.
        var bitField0: Int = 0
        while (reading) {
            val index = c.decodeElementIndex(serialDescriptor)
            // The decoder returns -1 when the structure ends, and any index above 2 throws
            // UnknownFieldException.
            when (index) {
                -1 -> reading = false
                0 /* dash */ -> {
                    // A repeated key is decoded again, with the earlier value passed in as the
                    // previous one.
                    dashStream = c.decodeSerializableElement(serialDescriptor, 0, DownloadLinkApiSerializer, dashStream)
                    bitField0 = bitField0 or 1
                }
                1 /* mss */ -> {
                    mssStream = c.decodeSerializableElement(serialDescriptor, 1, DownloadLinkApiSerializer, mssStream)
                    bitField0 = bitField0 or 2
                }
                2 /* hls */ -> {
                    hlsStream = c.decodeSerializableElement(serialDescriptor, 2, DownloadLinkApiSerializer, hlsStream)
                    bitField0 = bitField0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        c.endStructure(serialDescriptor)
        // Each bit is set right after its variable is assigned, so each !! reads a value decoded
        // in this call.
        return DownloadsStreamsApi(
            dash = if (bitField0 and 1 == 0) DownloadLinkApi.DEFAULT else dashStream!!,
            mss = if (bitField0 and 2 == 0) DownloadLinkApi.DEFAULT else mssStream!!,
            hls = if (bitField0 and 4 == 0) DownloadLinkApi.DEFAULT else hlsStream!!,
        )
    }

    override fun serialize(encoder: Encoder, value: DownloadsStreamsApi) {
        val c = encoder.beginStructure(descriptor)
        // The stream is written when the format asks for defaults or when it differs from DEFAULT,
        // and it is omitted otherwise, which deserialize turns back into DEFAULT. The same rule
        // holds for mss and hls.
        if (c.shouldEncodeElementDefault(descriptor, 0)) {
            c.encodeSerializableElement(descriptor, 0, DownloadLinkApiSerializer, value.dash)
        } else if (value.dash != DownloadLinkApi.DEFAULT) {
            c.encodeSerializableElement(descriptor, 0, DownloadLinkApiSerializer, value.dash)
        }
        if (c.shouldEncodeElementDefault(descriptor, 1)) {
            c.encodeSerializableElement(descriptor, 1, DownloadLinkApiSerializer, value.mss)
        } else if (value.mss != DownloadLinkApi.DEFAULT) {
            c.encodeSerializableElement(descriptor, 1, DownloadLinkApiSerializer, value.mss)
        }
        if (c.shouldEncodeElementDefault(descriptor, 2)) {
            c.encodeSerializableElement(descriptor, 2, DownloadLinkApiSerializer, value.hls)
        } else if (value.hls != DownloadLinkApi.DEFAULT) {
            c.encodeSerializableElement(descriptor, 2, DownloadLinkApiSerializer, value.hls)
        }
        c.endStructure(descriptor)
    }

}
