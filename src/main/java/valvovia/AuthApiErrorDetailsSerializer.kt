/*
 * Hand-written kotlinx.serialization serializer for AuthApiErrorDetails with three optional
 * fields: title, reason and errors. The descriptor fixes each field's name and index, and
 * childSerializers, deserialize and serialize all refer to fields by those same indices. Decoding
 * fills in defaults for fields missing from the input. Encoding leaves out fields that still hold
 * their defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import ru.obverix.core.network.api.exceptions.AuthApiErrorDetails
import ru.obverix.core.network.api.exceptions.AuthError
import ru.obverix.core.network.api.exceptions.AuthErrorReason
import kotlinx.serialization.builtins.ListSerializer

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AuthApiErrorDetailsSerializer : GeneratedSerializer<AuthApiErrorDetails> {
    /**
     * The element count of 3 must match the three addElement calls. The true flag marks each
     * element optional, so input that lacks a field is still accepted.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.AuthApiErrorDetails", this, 3).apply {
            addElement("title", true)
            addElement("reason", true)
            addElement("errors", true)
        }

    /**
     * Array order must follow the descriptor indices. Title uses the built-in string serializer.
     * Reason and errors use the serializers of AuthErrorReason and AuthError, with reason wrapped
     * as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            String.serializer(),
            AuthErrorReason.serializer().nullable,
            ListSerializer(AuthError.serializer())
        )
    }

    override fun deserialize(decoder: Decoder): AuthApiErrorDetails {
        val desc = descriptor
        // The composite decoder opened here serves every field read in the loop and is closed by
        // endStructure once the loop ends.
        val composite = decoder.beginStructure(desc)
        var reading = true
        // This is a bitmask of fields found in the input: 1 for title, 2 for reason, 4 for errors.
        // For example, input with only reason and errors gives 6. A field that was absent keeps
        // null here and takes the model's default below.
        var seen = 0
        var title: String? = null
        var reason: AuthErrorReason? = null
        var errors: List<AuthError>? = null
        while (reading) {
            // This gives the index of the next field in the input, or -1 once no fields remain,
            // which ends the loop. Any other index not listed throws UnknownFieldException.
            val decodeElementIndex = composite.decodeElementIndex(desc)
            when (decodeElementIndex) {
                -1 -> reading = false
                0 -> {
                    title = composite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The reason read so far is passed as the previous value, so a repeated key is
                    // decoded against it. An explicit null in the input stores null.
                    reason = composite.decodeNullableSerializableElement(
                        desc, 1, AuthErrorReason.serializer().nullable, reason
                    )
                    seen = seen or 2
                }
                2 -> {
                    errors = composite.decodeSerializableElement(
                        desc, 2, ListSerializer(AuthError.serializer()), errors
                    )
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        composite.endStructure(desc)
        // A field whose bit is unset takes the model's default.
        return AuthApiErrorDetails(title ?: "", reason, errors ?: listOf())
    }

    /**
     * Fields are written in index order, and each is skipped while it equals its default. A value
     * with title "", reason null and empty errors therefore writes an empty object, unless
     * shouldEncodeElementDefault returns true for an index.
     */
    override fun serialize(encoder: Encoder, value: AuthApiErrorDetails) {
        val errors = value.errors
        val reason = value.reason
        val title = value.title
        val desc = descriptor
        val composite = encoder.beginStructure(desc)
        if (composite.shouldEncodeElementDefault(desc, 0) || title != "") {
            composite.encodeStringElement(desc, 0, title)
        }
        if (composite.shouldEncodeElementDefault(desc, 1) || reason != null) {
            // The non-nullable reason serializer is enough here because the nullable element call
            // writes a null reason itself. A null reason reaches this call only when defaults are
            // encoded.
            composite.encodeNullableSerializableElement(
                desc, 1, AuthErrorReason.serializer(), reason
            )
        }
        // The comparison is by content, so any empty list counts as the default.
        if (composite.shouldEncodeElementDefault(desc, 2) || errors != emptyList<Any?>()) {
            composite.encodeSerializableElement(desc, 2, ListSerializer(AuthError.serializer()), errors)
        }
        composite.endStructure(desc)
    }
}
