/*
 * Converts MediaScopeLinksApi to and from a structure of four string elements with snake_case
 * endpoint keys. deserialize reads elements in whatever order the decoder reports them until it
 * gets -1, and uses an empty string for any element that is missing. serialize writes an element
 * when its value is non-empty or when the format asks for defaults, so an empty URL is usually
 * left out. Both methods and the instance's descriptor getter read the companion's single
 * descriptor, which is built in the companion's init with INSTANCE as its serializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

class MediaScopeLinksApiSerializer : GeneratedSerializer<MediaScopeLinksApi> {

    /**
     * Position i in this array serves element i; all four elements are plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer: KSerializer<String> = StringSerializer
        return arrayOf(stringSerializer, stringSerializer, stringSerializer, stringSerializer)
    }

    override fun deserialize(decoder: Decoder): MediaScopeLinksApi {
        val serialDescriptor = MediaScopeLinksApiSerializer.descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        var reading = 1
        // Bit i is set once element i has been read; for example, reading only play and pause
        // gives 2 or 8 = 10.
        var mask = 0
        var stopEndpointUrl: String? = null
        var playEndpointUrl: String? = null
        var heartbeatEndpointUrl: String? = null
        var pauseEndpointUrl: String? = null
        // The loop ends only when the decoder returns -1, so elements may arrive in any order or
        // more than once, and a repeated element keeps its last value.
        while (reading != 0) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (index == -1) {
                reading = 0
            } else if (index == 0) {
                stopEndpointUrl = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                mask = mask or 1
            } else if (index == 1) {
                playEndpointUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1)
                mask = mask or 2
            } else if (index == 2) {
                heartbeatEndpointUrl = compositeDecoder.decodeStringElement(serialDescriptor, 2)
                mask = mask or 4
            } else {
                // Indices other than -1 and 0..3 fail the decode.
                if (index != 3) {
                    throw UnknownFieldException(index)
                }
                pauseEndpointUrl = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                mask = mask or 8
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // Missing elements become empty strings, and argument order follows the indices, with
        // stop_endpoint_url at index 0 passed first.
        return MediaScopeLinksApi(stopEndpointUrl ?: "", playEndpointUrl ?: "", heartbeatEndpointUrl ?: "", pauseEndpointUrl ?: "")
    }

    override val descriptor: SerialDescriptor
        get() = MediaScopeLinksApiSerializer.descriptor

    override fun serialize(encoder: Encoder, value: MediaScopeLinksApi) {
        val mediaScopeLinksApi = value
        // Property names differ from element names: stopEndpoint is index 0, playEndpoint 1,
        // heartBeatEndpoint 2 and pauseEndpoint 3.
        val pauseEndpointUrl = mediaScopeLinksApi.pauseEndpoint
        val heartbeatEndpointUrl = mediaScopeLinksApi.heartBeatEndpoint
        val playEndpointUrl = mediaScopeLinksApi.playEndpoint
        val stopEndpointUrl = mediaScopeLinksApi.stopEndpoint
        val serialDescriptor = MediaScopeLinksApiSerializer.descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Written when the format asks for defaults or the value is not empty; for example, an
        // empty stop URL is skipped under a format that drops defaults, while "x" is always
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || stopEndpointUrl != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, stopEndpointUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || playEndpointUrl != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 1, playEndpointUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || heartbeatEndpointUrl != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 2, heartbeatEndpointUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || pauseEndpointUrl != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, pauseEndpointUrl)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    companion object {
        @JvmField
        val INSTANCE = MediaScopeLinksApiSerializer()
        /**
         * Private to the companion, yet it is the one descriptor that deserialize, serialize and
         * the instance getter all use.
         */
        private val descriptor: SerialDescriptor

        init {
            // INSTANCE is declared above this block, so it is already assigned when the descriptor
            // receives it.
            val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.mediascope.MediaScopeLinksApi", INSTANCE, 4)
            // All four elements are optional, so decoding succeeds even when any of them is
            // absent.
            generatedDescriptor.addElement("stop_endpoint_url", true)
            generatedDescriptor.addElement("play_endpoint_url", true)
            generatedDescriptor.addElement("heartbeat_endpoint_url", true)
            generatedDescriptor.addElement("pause_endpoint_url", true)
            descriptor = generatedDescriptor
        }
    }
}
