/*
 * Serializes and deserializes CustomAssetsApi as a structure with one optional string element.
 * Decoding reads elements until the decoder reports the end. Encoding writes the string unless it
 * equals the default and defaults are not forced.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import ru.obverix.core.network.api.models.common.DefaultAssetsApi.CustomAssetsApi

object CustomAssetsApiSerializer : GeneratedSerializer<CustomAssetsApi> {
    override val descriptor: SerialDescriptor

    init {
        // There is a single element, and the true flag marks it optional, so input without it
        // still decodes.
        val serialDesc = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.DefaultAssetsApi.CustomAssetsApi", this, 1)
        serialDesc.addElement("DefaultProfileAvatar", true)
        descriptor = serialDesc
    }

    /**
     * The array order matches the element indexes: index 0 is the string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): CustomAssetsApi {
        val input = decoder.beginStructure(descriptor)
        var hasMore = true
        var seenMask = 0
        var str: String? = null
        while (hasMore) {
            val index = input.decodeElementIndex(descriptor)
            // A return of -1 ends the loop, and a repeated index 0 overwrites the earlier string.
            if (index == -1) {
                hasMore = false
            } else {
                if (index != 0) throw UnknownFieldException(index)
                str = input.decodeStringElement(descriptor, 0)
                seenMask = 1
            }
        }
        // The structure must be closed after the loop. Input with no element yields the default
        // value.
        input.endStructure(descriptor)
        // seenMask bit 0 records whether the field was read; if it was absent, the default "" is used.
        return CustomAssetsApi(if (seenMask and 1 == 0) "" else str!!)
    }

    /**
     * Example: customAsset "abc" is always written, and only the default value may be left out.
     */
    override fun serialize(encoder: Encoder, value: CustomAssetsApi) {
        val str = value.customAsset
        val output = encoder.beginStructure(descriptor)
        // The empty string is skipped unless output.shouldEncodeElementDefault(descriptor, 0) returns true.
        if (output.shouldEncodeElementDefault(descriptor, 0) || str != "") {
            output.encodeStringElement(descriptor, 0, str)
        }
        output.endStructure(descriptor)
    }
}
