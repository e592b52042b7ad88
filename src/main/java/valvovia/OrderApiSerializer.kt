@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package valvovia

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder


object OrderApiSerializer : qq6 {

    override val descriptor: hzc

    init {
        // Three elements at indices 0 to 2, each marked true, matching the default-skipping in
        // serialize.
        val syntheticDescriptor = r8b("com.belroro.core.network.api.models.billing.OrderApi", this, 3)
        syntheticDescriptor.k("id", true)
        syntheticDescriptor.k("payment_url", true)
        syntheticDescriptor.k("tariff", true)
        this.descriptor = syntheticDescriptor
    }

    override fun deserialize(decoder: Decoder): Any? {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bitmask of fields present in the input: 1 is id, 2 is payment_url, 4 is tariff. Reading
        // only id gives 1.
        var flags = 0
        var id = 0L
        var paymentUrl: String? = null
        var tariff: ProductTariffApi? = null
        var continueLoop = true
        while (continueLoop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            // An index of -1 means no more elements.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An unknown index goes to vjc.d and yields null.
                            throw UnknownFieldException(index)
                            return null
                        } else {
                            tariff = compositeDecoder.decodeSerializableElement(
                                descriptor, 2,
                                ProductTariffApiSerializer, tariff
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
        return OrderApi(flags, id, paymentUrl, tariff)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // The order must match element indices 0, 1 and 2.
        return arrayOf<a38>(
            hs8.a,
            mhe.a,
            ProductTariffApiSerializer
        )
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val order = value as OrderApi
        val tariff = order.tariff
        val paymentUrl = order.paymentUrl
        val id = order.id
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A field equal to its default (0, "", ProductTariffApi.EMPTY) is written only when q
        // returns true. An order with id 0 omits id.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != 0L) {
            compositeEncoder.encodeLongElement(descriptor, 0, id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || paymentUrl != "") {
            compositeEncoder.encodeStringElement(descriptor, 1, paymentUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || tariff != ProductTariffApi.EMPTY) {
            compositeEncoder.encodeSerializableElement(descriptor, 2, ProductTariffApiSerializer, tariff)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
