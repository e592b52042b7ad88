/*
 * Converts PinCodeApiError to and from a structure with three optional elements: code, message and
 * details. deserialize reads element indices from the decoder until it gets -1 and stores each
 * value as it arrives. It then builds the object and fills any absent element with 0, an empty
 * string or a default details object. serialize writes an element only when the format asks for
 * defaults or when the value differs from that default.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import com.belroro.core.network.api.exceptions.PinCodeApiError
import com.belroro.core.network.api.exceptions.PinCodeApiError.PinCodeApiErrorDetails
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

public object PinCodeApiErrorSerializer : GeneratedSerializer<PinCodeApiError> {
    /**
     * The order of addElement calls fixes indices 0, 1 and 2, which the decode and encode branches
     * use. The true flag marks each element optional, so a missing key is allowed.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.PinCodeApiError", PinCodeApiErrorSerializer, 3).apply {
            this.addElement("code", true)
            this.addElement("message", true)
            this.addElement("details", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match the descriptor indices: Int for code, String for message, then the
        // nested serializer for details.
        return arrayOf<KSerializer<*>>(IntSerializer, StringSerializer, PinCodeApiErrorDetails.serializer())
    }

    override fun deserialize(decoder: Decoder): PinCodeApiError {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        var decoding = true
        // Bit mask of elements actually read: code=1, message=2, details=4. For example, input
        // with only code and details gives 5. Elements not read keep their defaults.
        var seen = 0
        var code = 0
        var message: String? = null
        var details: PinCodeApiErrorDetails? = null
        while (decoding) {
            val elementIndex = composite.decodeElementIndex(descriptor)
            when (elementIndex) {
                -1 -> decoding = false

                0 -> {
                    code = composite.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    message = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    // The earlier details value is passed along, so a format that merges repeated
                    // elements can update it instead of replacing it.
                    details = composite.decodeSerializableElement(descriptor, 2, PinCodeApiErrorDetails.serializer(), details)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(descriptor)
        // Input holding only code 7 gives code 7, message "" and PinCodeApiErrorDetails().
        return PinCodeApiError(code, message ?: "", details ?: PinCodeApiErrorDetails())
    }

    override fun serialize(encoder: Encoder, value: PinCodeApiError) {
        val descriptor = this.descriptor
        val composite = encoder.beginStructure(descriptor)
        // When the format does not ask for defaults, code 0 is left out, so an all-default error
        // can encode as an empty structure.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.code != 0) {
            composite.encodeIntElement(descriptor, 0, value.code)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.message != "") {
            composite.encodeStringElement(descriptor, 1, value.message)
        }
        // details is compared by equality with a freshly built default, so it is written only when
        // it differs from PinCodeApiErrorDetails() or defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.details != PinCodeApiErrorDetails()) {
            composite.encodeSerializableElement(descriptor, 2, PinCodeApiErrorDetails.serializer(), value.details)
        }
        composite.endStructure(descriptor)
    }
}
