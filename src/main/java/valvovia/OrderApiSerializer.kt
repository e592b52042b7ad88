/*
 * Serializes OrderApi with kotlinx.serialization using three optional elements: id as Long,
 * payment_url as String and tariff as ProductTariffApi. The descriptor built in init is shared by
 * deserialize, serialize and childSerializers, so indexes 0, 1 and 2 must mean the same field in
 * all three. deserialize accepts fields in any order until the decoder reports the end, filling
 * missing ones with defaults. serialize drops fields equal to those defaults unless the format
 * asks for them. The file-level suppressions permit the internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor types.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package valvovia

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.obverix.core.network.api.models.common.purchase.ProductTariffApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder


internal object OrderApiSerializer : GeneratedSerializer<OrderApi> {

    override val descriptor: SerialDescriptor

    init {
        // The last argument is the element count and must match the three addElement calls.
        // Passing true marks each element optional, so its absence is not a decode error.
        val syntheticDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.billing.OrderApi", this, 3)
        syntheticDescriptor.addElement("id", true)
        syntheticDescriptor.addElement("payment_url", true)
        syntheticDescriptor.addElement("tariff", true)
        this.descriptor = syntheticDescriptor
    }

    override fun deserialize(decoder: Decoder): OrderApi {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element read: 1 for id, 2 for payment_url, 4 for tariff. For example, a
        // payload holding only id and tariff leaves 5.
        var flags = 0
        var id = 0L
        var paymentUrl: String? = null
        var tariff: ProductTariffApi? = null
        var continueLoop = true
        while (continueLoop) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop. A repeated index overwrites
            // the earlier value.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An unknown index fails the decode.
                            throw UnknownFieldException(index)
                        } else {
                            // The current tariff is passed as the previous value, so a format can
                            // merge into it when the key repeats.
                            tariff = compositeDecoder.decodeSerializableElement(
                                descriptor, 2,
                                ProductTariffApi.serializer(), tariff
                            ) as ProductTariffApi?
                            flags = flags or 4
                        }
                    } else {
                        paymentUrl = compositeDecoder.decodeStringElement(descriptor, 1)
                        flags = flags or 2
                    }
                } else {
                    id = compositeDecoder.decodeLongElement(descriptor, 0)
                    flags = flags or 1
                }
            } else {
                continueLoop = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Missing elements fall back to 0, "" and ProductTariffApi.EMPTY. For example, {"id":7}
        // yields OrderApi(7, "", ProductTariffApi.EMPTY).
        return OrderApi(id, paymentUrl ?: "", tariff ?: ProductTariffApi.EMPTY)
    }

    /**
     * The order must match descriptor indexes 0, 1 and 2: Long for id, String for payment_url,
     * then the tariff serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            LongSerializer,
            StringSerializer,
            ProductTariffApi.serializer()
        )
    }

    override fun serialize(encoder: Encoder, value: OrderApi) {
        val order = value
        val tariff = order.tariff
        val paymentUrl = order.paymentUrl
        val id = order.id
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A field equal to its default (0, "", ProductTariffApi.EMPTY) is written only when the
        // format encodes defaults. An order with id 0 omits id.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || paymentUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, paymentUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || tariff != ProductTariffApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, ProductTariffApi.serializer(), tariff)
        }
        // Closes the structure opened by beginStructure, even when all three fields were skipped
        // as defaults.
        compositeEncoder.endStructure(descriptor)
    }
}
