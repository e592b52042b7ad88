/*
 * Serializes AuthLoginCheckApiErrorDetails with kotlinx.serialization; the model has one element,
 * an optional "errors" list of strings. Decoding reads element indices until DECODE_DONE and then
 * builds the model. Encoding writes the list only when it is non-empty or when the format asks for
 * defaults to be written. The file-level suppression and the internal-API opt-in let it implement
 * GeneratedSerializer and use PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import com.belroro.core.network.api.exceptions.AuthLoginCheckApiErrorDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object AuthLoginCheckApiErrorDetailsSerializer : GeneratedSerializer<AuthLoginCheckApiErrorDetails> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.AuthLoginCheckApiErrorDetails", this, 1).apply {
            // true marks the element optional, so input without "errors" still decodes instead of
            // failing as a missing field.
            addElement("errors", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(String.serializer()))

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): AuthLoginCheckApiErrorDetails {
        val descriptor = descriptor
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var list: List<String>? = null
        var reading = true
        // Bit 0 is set once "errors" has been read; the list stays null when the key is absent.
        var seenMask = 0
        while (reading) {
            // Formats may skip absent keys, so the loop stops only when DECODE_DONE comes back,
            // not after a fixed number of reads.
            val index = composite.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) {
                reading = false
            } else {
                // The descriptor declares only index 0, so any other index stops decoding with
                // UnknownFieldException.
                if (index != 0) throw UnknownFieldException(index)
                list = composite.decodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(String.serializer()),
                    list
                )
                seenMask = 1
            }
        }
        // The structure is closed only after the loop has finished reading, and before the model
        // is built.
        composite.endStructure(descriptor)
        // Without the key (bit 0 unset) errors takes the model's default, an empty list.
        return AuthLoginCheckApiErrorDetails(list ?: emptyList())
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: AuthLoginCheckApiErrorDetails) {
        val errors = value.errors
        val descriptor = descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Example: with errors = [] and defaults not requested, the key is left out entirely; a
        // list such as ["x"] is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || errors != emptyList<String>()) {
            composite.encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(String.serializer()),
                errors
            )
        }
        composite.endStructure(descriptor)
    }
}
