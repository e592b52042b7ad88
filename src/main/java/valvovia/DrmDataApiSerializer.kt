/*
 * Serializes DrmDataApi with kotlinx.serialization as a structure with one optional string
 * element, laUrl, which maps to the licenseUrl property. Decoding loops over element indices until
 * the decoder signals the end, and it records whether laUrl was seen. Encoding leaves out laUrl
 * when it equals the empty default, unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.obverix.core.network.api.models.common.playback.PlaybackDrmApi.DrmDataApi

public object DrmDataApiSerializer : GeneratedSerializer<DrmDataApi> {
    /**
     * One element at index 0, flagged optional by true, so a missing laUrl key is not a decoding
     * error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.models.common.playback.PlaybackDrmApi.DrmDataApi",
        DrmDataApiSerializer,
        1
    ).apply {
        addElement("laUrl", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // A single String serializer, matching the one element at index 0.
        return arrayOf<KSerializer<*>>(String.serializer())
    }

    override fun deserialize(decoder: Decoder): DrmDataApi {
        // Bit 0 records that laUrl was read; an absent key gives the default, the empty string.
        var colBits = 0
        var laUrl_: String? = null
        var continueLoop: Boolean
        decoder.beginStructure(descriptor).run {
            continueLoop = true
            while (continueLoop) {
                // Index -1 ends the loop, and any index other than 0 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> continueLoop = false
                    0 -> {
                        laUrl_ = decodeStringElement(descriptor, 0)
                        colBits = 1
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
        }
        // The !! cannot fail, because bit 0 is only set right after laUrl_ receives a non-null
        // decoded string.
        return DrmDataApi(if (colBits and 1 == 0) "" else laUrl_!!)
    }

    override fun serialize(encoder: Encoder, value: DrmDataApi) {
        val laUrlValue = value.licenseUrl
        encoder.beginStructure(descriptor).run {
            // The empty default is only written when defaults are encoded
            if (shouldEncodeElementDefault(
                    descriptor,
                    0
                ) || laUrlValue != ""
            ) {
                encodeStringElement(descriptor, 0, laUrlValue)
            }

            endStructure(descriptor)
        }
    }
}
