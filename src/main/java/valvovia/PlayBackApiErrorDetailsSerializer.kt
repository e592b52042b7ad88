/*
 * Converts PlayBackApiErrorDetails to and from a four-element structure: a nullable reason,
 * billingUrl, productId and accessId, at indices 0 to 3. The descriptor is assigned in the init
 * block at the end of the object, and both directions use it as their index map. The element order
 * there, in childSerializers and in the branches of deserialize must match. On input, missing
 * elements become null, "" or 0. On output, values equal to those defaults are left out unless the
 * encoder wants defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import ru.obverix.core.network.api.exceptions.PlayBackApiErrorReason

public object PlayBackApiErrorDetailsSerializer : GeneratedSerializer<PlayBackApiErrorDetails> {
    override val descriptor: SerialDescriptor

    /**
     * Reason is wrapped with nullable so an explicit null can be carried. The other three elements
     * are a string and two longs, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
        PlayBackApiErrorReason.serializer().nullable,
        StringSerializer,
        LongSerializer,
        LongSerializer
    )

    override fun deserialize(decoder: Decoder): PlayBackApiErrorDetails {
        val descriptor2 = descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        // Note the crossed names: decodeLongElement2 holds productId (index 2) and
        // decodeLongElement holds accessId (index 3), and the constructor call passes them in that
        // order.
        var decodeNullableSerializableElement: PlayBackApiErrorReason? = null
        var decodeLongElement = 0L
        var decodeStringElement: String? = null
        var reading = true
        var decodeLongElement2 = 0L
        // This is a bit mask of the indices that were read. For example, a payload with only
        // reason and accessId gives 1 or 8 = 9, so billingUrl becomes "" and productId becomes 0.
        var i = 0
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // Reading through the nullable path lets a JSON null for reason decode to null
                    // instead of failing in the enum-style serializer.
                    decodeNullableSerializableElement = beginStructure.decodeNullableSerializableElement(descriptor2, 0, PlayBackApiErrorReason.serializer(), decodeNullableSerializableElement)
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    decodeStringElement = beginStructure.decodeStringElement(descriptor2, 1)
                    i = i or 2
                } else if (decodeElementIndex == 2) {
                    decodeLongElement2 = beginStructure.decodeLongElement(descriptor2, 2)
                    i = i or 4
                } else if (decodeElementIndex != 3) {
                    // Any index other than 0 to 3 or -1 is rejected here rather than ignored.
                    throw UnknownFieldException(decodeElementIndex)
                } else {
                    decodeLongElement = beginStructure.decodeLongElement(descriptor2, 3)
                    i = i or 8
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(descriptor2)
        // An element that was not read keeps its default (null, "" or 0).
        return PlayBackApiErrorDetails(
            if (i and 1 != 0) decodeNullableSerializableElement else null,
            if (i and 2 != 0) decodeStringElement ?: "" else "",
            if (i and 4 != 0) decodeLongElement2 else 0L,
            if (i and 8 != 0) decodeLongElement else 0L,
        )
    }

    override fun serialize(encoder: Encoder, value: PlayBackApiErrorDetails) {
        val descriptor2 = descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        // A null reason is written only when the encoder encodes defaults, and it is then written
        // as an explicit null.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.reason != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, PlayBackApiErrorReason.serializer(), value.reason)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.billingUrl != "") {
            beginStructure.encodeStringElement(descriptor2, 1, value.billingUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.productId != 0L) {
            beginStructure.encodeLongElement(descriptor2, 2, value.productId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.accessId != 0L) {
            beginStructure.encodeLongElement(descriptor2, 3, value.accessId)
        }
        beginStructure.endStructure(descriptor2)
    }

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.exceptions.PlayBackApiErrorDetails", this, 4)
        pluginGeneratedSerialDescriptor.addElement("reason", true)
        pluginGeneratedSerialDescriptor.addElement("billingUrl", true)
        pluginGeneratedSerialDescriptor.addElement("productId", true)
        pluginGeneratedSerialDescriptor.addElement("accessId", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
