/*
 * Wraps a value serializer so that null can be written and read. Encoding writes a not-null mark
 * before a present value, or an explicit null otherwise, and decoding checks that mark first. The
 * descriptor is the nullable form of the wrapped one, and equality and hash depend only on the
 * wrapped serializer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerialDescriptorForNullable

internal class NullableSerializer<T : Any?>(
    private val valueSerializer: KSerializer<Any?>
) : KSerializer<Any?> {

    override val descriptor: SerialDescriptor = SerialDescriptorForNullable(valueSerializer.descriptor)

    override fun deserialize(decoder: Decoder): Any? {
        // The mark is read before anything else, so the input must be positioned where serialize
        // wrote its mark or null.
        return if (decoder.decodeNotNullMark()) {
            decoder.decodeSerializableValue(valueSerializer)
        } else {
            null
        }
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        if (value != null) {
            encoder.encodeNotNullMark()
            encoder.encodeSerializableValue(valueSerializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    /**
     * Two wrappers are equal only if they have the same class and equal wrapped serializers, which
     * keeps this consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        val that = other as NullableSerializer<*>
        return if (valueSerializer != that.valueSerializer) false else true
    }

    override fun hashCode(): Int {
        return valueSerializer.hashCode()
    }
}
