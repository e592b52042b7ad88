/*
 * Reads and writes PlayBackApiError as a structure of three optional elements: code, message and
 * details. Decoding takes element indices from the decoder in whatever order it gives them until
 * it signals the end. Any element not seen falls back to 0, an empty string or a newly built
 * PlayBackApiErrorDetails. Encoding leaves out an element equal to that fallback unless the
 * encoder asks for defaults, so the omitted element decodes back to the same fallback. The element
 * order in the descriptor, childSerializers and both methods must agree index by index.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import com.belroro.core.network.api.exceptions.PlayBackApiError
import com.belroro.core.network.api.exceptions.PlayBackApiErrorDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object PlayBackApiErrorSerializer : GeneratedSerializer<PlayBackApiError> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.belroro.core.network.api.exceptions.PlayBackApiError",
        this,
        3
    ).apply {
        // Passing true marks each element optional, so input that lacks the key still decodes.
        addElement("code", true)
        addElement("message", true)
        addElement("details", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(IntSerializer, StringSerializer, PlayBackApiErrorDetails.serializer())
    }

    override fun deserialize(decoder: Decoder): PlayBackApiError {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var continueDecoding = true
        // Bits record which elements were read: code 1, message 2, details 4. A payload with only
        // code and details gives 5.
        var seenMask = 0
        var code = 0
        var message: String? = null
        var details: PlayBackApiErrorDetails? = null
        while (continueDecoding) {
            when (val elementIndex = composite.decodeElementIndex(descriptor)) {
                -1 -> continueDecoding = false
                0 -> {
                    code = composite.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    message = composite.decodeStringElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    // The earlier value is passed in, so a repeated details key decodes with the
                    // prior result as its previous value.
                    details = composite.decodeSerializableElement(
                        descriptor,
                        2,
                        PlayBackApiErrorDetails.serializer(),
                        details
                    )
                    seenMask = seenMask or 4
                }
                else -> {
                    // An index outside 0 to 2 throws UnknownFieldException.
                    throw kotlinx.serialization.UnknownFieldException(elementIndex)
                }
            }
        }
        composite.endStructure(descriptor)
        // Missing elements become 0, an empty message and a newly built PlayBackApiErrorDetails.
        return PlayBackApiError(code, message ?: "", details ?: PlayBackApiErrorDetails())
    }

    override fun serialize(encoder: Encoder, value: PlayBackApiError) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // With defaults off, a code of 0 is not written, and decoding the output yields 0 again.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != 0) {
            composite.encodeIntElement(descriptor, 0, value.code)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != "") {
            composite.encodeStringElement(descriptor, 1, value.message)
        }
        // Details are skipped only when equals reports them equal to a newly built
        // PlayBackApiErrorDetails.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.details != PlayBackApiErrorDetails()) {
            composite.encodeSerializableElement(
                descriptor,
                2,
                PlayBackApiErrorDetails.serializer(),
                value.details
            )
        }
        composite.endStructure(descriptor)
    }
}
