/*
 * Converts PaymentMethodApi to and from kotlinx.serialization formats as a structure of three
 * string elements: type, masked_number and card_type. The descriptor is built once when the object
 * initialises, and deserialize and serialize both read it, so its element order fixes the indices
 * 0 to 2 used below. deserialize takes elements in whatever order the decoder yields them and
 * fills missing ones with empty strings. serialize leaves out empty strings unless the format asks
 * for defaults, so an omitted field reads back as an empty string.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package valvovia

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object PaymentMethodApiSerializer : GeneratedSerializer<PaymentMethodApi> {
    override val descriptor: SerialDescriptor

    init {
        // Passing true marks each element optional, so input lacking any of these keys still
        // decodes.
        val schema = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.purchase.PaymentMethodApi", this, 3)
        schema.addElement("type", true)
        schema.addElement("masked_number", true)
        schema.addElement("card_type", true)
        descriptor = schema
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One serializer per element, in descriptor index order.
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): PaymentMethodApi {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var reading = true
        var type: String? = null
        var maskedNumber: String? = null
        var cardType: String? = null
        // Bit mask of the elements read from the input.
        var seen = 0
        while (reading) {
            // Returns -1 once no elements remain, which ends the loop.
            val index = input.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                type = input.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                maskedNumber = input.decodeStringElement(descriptor, 1)
                seen = seen or 2
            } else if (index != 2) {
                // Any index other than 0 to 2 is rejected rather than skipped.
                throw UnknownFieldException(index)
            } else {
                cardType = input.decodeStringElement(descriptor, 2)
                seen = seen or 4
            }
        }
        input.endStructure(descriptor)
        // seen records which fields were read. For example, reading only type and card_type gives
        // 1 or 4 = 5; unread fields keep their defaults.
        return PaymentMethodApi(type ?: "", maskedNumber ?: "", cardType ?: "")
    }

    override fun serialize(encoder: Encoder, paymentMethodEntity: PaymentMethodApi) {
        val cardType: String = paymentMethodEntity.cardType
        val maskedNumber: String = paymentMethodEntity.maskedNumber
        val type: String = paymentMethodEntity.type
        val descriptor: SerialDescriptor = this.descriptor
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // An empty string is the default, so type = "" is written only when the format encodes
        // defaults, while a non-empty type is always written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || type != "") {
            output.encodeStringElement(descriptor, 0, type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || maskedNumber != "") {
            output.encodeStringElement(descriptor, 1, maskedNumber)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || cardType != "") {
            output.encodeStringElement(descriptor, 2, cardType)
        }
        output.endStructure(descriptor)
    }
}
