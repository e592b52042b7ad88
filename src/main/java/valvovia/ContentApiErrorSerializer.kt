/*
 * Converts ContentApiError to and from kotlinx.serialization formats using three optional
 * elements: code (0), message (1) and details (2). deserialize reads elements in whatever order
 * the decoder reports and records which ones it saw in a bit mask. Any element that was absent
 * gets its default. serialize leaves out values equal to those defaults unless the format asks for
 * defaults. The indices used in the descriptor, childSerializers, deserialize and serialize must
 * stay in the same order.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import com.belroro.core.network.api.exceptions.ContentApiError
import com.belroro.core.network.api.exceptions.ContentApiErrorDetails
import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object ContentApiErrorSerializer : GeneratedSerializer<ContentApiError> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.ContentApiError", this, 3).apply {
            addElement("code", true)
            addElement("message", true)
            addElement("details", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Array positions follow the descriptor indices: Int for code, String for message,
        // ContentApiErrorDetails for details.
        return arrayOf(Int.serializer(), String.serializer(), ContentApiErrorDetails.serializer())
    }

    @Suppress("NestedBlockDepth")
    override fun deserialize(decoder: Decoder): ContentApiError {
        // Bit mask of decoded elements (1 code, 2 message, 4 details); an element that was not
        // read keeps its default.
        var flags = 0
        // Defaults used when the element is absent: code 0, message empty, details a fresh
        // ContentApiErrorDetails.
        var code = 0
        var message: String? = null
        var details: ContentApiErrorDetails? = null
        val composite = decoder.beginStructure(descriptor)
        // The loop runs until decodeElementIndex returns -1, which sets i to 0 and ends the
        // structure.
        var i = 1
        while (i != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> i = 0
                0 -> {
                    code = composite.decodeIntElement(descriptor, 0)
                    flags = flags or 1
                }
                1 -> {
                    message = composite.decodeStringElement(descriptor, 1)
                    flags = flags or 2
                }
                2 -> {
                    // The earlier details value is passed in, so a second details key is decoded
                    // with the first one as its previous value.
                    details = composite.decodeSerializableElement(descriptor, 2, ContentApiErrorDetails.serializer(), details)
                    flags = flags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder finishes the object before the result
        // is built.
        composite.endStructure(descriptor)
        // A set bit means the matching variable was assigned, so message!! and details!! hold
        // whenever the bit is checked; for example, input with only code gives flags 1, an empty
        // message and default details.
        return ContentApiError(
            code = code,
            message = if (flags and 2 == 0) "" else message!!,
            details = if (flags and 4 == 0) ContentApiErrorDetails() else details!!,
        )
    }

    override fun serialize(encoder: Encoder, value: ContentApiError) {
        val details = value.details
        val message = value.message
        val code = value.code
        val output = encoder.beginStructure(descriptor)
        // With code 0 and defaults not requested, the code key is skipped; a code of 404 is always
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || code != 0) {
            output.encodeIntElement(descriptor, 0, code)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || message != "") {
            output.encodeStringElement(descriptor, 1, message)
        }
        // This relies on ContentApiErrorDetails equality, so details equal to a fresh instance are
        // omitted.
        if (output.shouldEncodeElementDefault(descriptor, 2) || details != ContentApiErrorDetails()) {
            output.encodeSerializableElement(descriptor, 2, ContentApiErrorDetails.serializer(), details)
        }
        output.endStructure(descriptor)
    }
}
