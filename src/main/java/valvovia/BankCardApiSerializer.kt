/*
 * Maps BankCardApi to and from a serialized structure of five fields: two Long ids and three
 * strings for the card's masked number, expiry date and type. The descriptor built at init fixes
 * each field's name and index, and deserialize, serialize and childSerializers all rely on that
 * same index order. Decoding reads fields by index in any order and leaves defaults for missing
 * ones. Encoding leaves out values equal to their defaults unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.UnknownFieldException

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.encoding.Decoder

object BankCardApiSerializer : GeneratedSerializer<BankCardApi> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name and five elements are registered once; each element is marked optional
        // (true), so input lacking any key still decodes. The order of the addElement calls
        // defines indices 0 to 4.
        val generatedDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.BankCardApi", this, 5)
        generatedDescriptor.addElement("id", true)
        generatedDescriptor.addElement("payment_source", true)
        generatedDescriptor.addElement("masked_number", true)
        generatedDescriptor.addElement("expiry_date", true)
        generatedDescriptor.addElement("card_type", true)
        descriptor = generatedDescriptor
    }

    /**
     * The array order must match the element indices: 0 and 1 are Long, 2 to 4 are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(LongSerializer, LongSerializer, StringSerializer, StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): BankCardApi {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var maskedNumber = ""
        var expiryDate = ""
        var cardType = ""
        var id = 0L
        var paymentSourceId = 0L
        // This is a bitmask of decoded fields: 1 id, 2 payment_source, 4 masked_number, 8
        // expiry_date and 16 card_type. For example, JSON with only id and card_type gives 1 + 16
        // = 17.
        var seen = 0
        var reading = true
        while (reading) {
            // The decoder returns element indices in the order the input holds them, not
            // necessarily 0 to 4.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> {
                    reading = false
                }

                0 -> {
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    seen = seen or 1
                }

                1 -> {
                    paymentSourceId = compositeDecoder.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    maskedNumber = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    expiryDate = compositeDecoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    cardType = compositeDecoder.decodeStringElement(descriptor, 4)
                    seen = seen or 16
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure, for example
        // by consuming a closing brace.
        compositeDecoder.endStructure(descriptor)
        // Argument order is id, payment source, masked number, expiry date, card type; fields
        // never seen keep the defaults set above.
        return BankCardApi(id, paymentSourceId, maskedNumber, expiryDate, cardType)
    }

    override fun serialize(encoder: Encoder, value: BankCardApi) {
        val cardType = value.cardType
        val expiryDate = value.expiryDate
        val maskedNumber = value.maskedNumber
        // The property paymentSource is written under element 1, named payment_source.
        val paymentSourceId = value.paymentSource
        val id = value.id
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each field is written only when shouldEncodeElementDefault is true or the value differs from its
        // default. A card with paymentSourceId 0 is written without payment_source and reads back
        // as 0.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || paymentSourceId != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 1, paymentSourceId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || maskedNumber != "") {
            compositeEncoder.encodeStringElement(descriptor, 2, maskedNumber)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || expiryDate != "") {
            compositeEncoder.encodeStringElement(descriptor, 3, expiryDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || cardType != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, cardType)
        }
        // Closes the structure opened by beginStructure, even when every field was left out.
        compositeEncoder.endStructure(descriptor)
    }
}
