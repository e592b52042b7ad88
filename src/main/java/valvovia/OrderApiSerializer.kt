package valvovia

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

    override fun deserialize(decoder: n23): Any? {
        val descriptor = this.descriptor
        val compositeDecoder = decoder.d(descriptor)
        // Bitmask of fields present in the input: 1 is id, 2 is payment_url, 4 is tariff. Reading
        // only id gives 1.
        var flags = 0
        var id = 0L
        var paymentUrl: String? = null
        var tariff: ProductTariffApi? = null
        var continueLoop = true
        while (continueLoop) {
            val index = compositeDecoder.n(descriptor)
            // An index of -1 means no more elements.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // An unknown index goes to vjc.d and yields null.
                            vjc.d(index)
                            return null
                        } else {
                            tariff = compositeDecoder.F(
                                descriptor, 2,
                                ProductTariffApiSerializer, tariff
                            ) as ProductTariffApi?
                            flags = flags or 4
                        }
                    } else {
                        paymentUrl = compositeDecoder.u(descriptor, 1)
                        flags = flags or 2
                    }
                } else {
                    id = compositeDecoder.o(descriptor, 0)
                    flags = flags or 1
                }
            } else {
                continueLoop = false
            }
        }
        compositeDecoder.f(descriptor)
        return OrderApi(flags, id, paymentUrl, tariff)
    }

    override fun childSerializers(): Array<a38> {
        // The order must match element indices 0, 1 and 2.
        return arrayOf<a38>(
            hs8.a,
            mhe.a,
            ProductTariffApiSerializer
        )
    }

    override fun serialize(encoder: ml5, value: Any?) {
        val order = value as OrderApi
        val tariff = order.tariff
        val paymentUrl = order.paymentUrl
        val id = order.id
        val descriptor = this.descriptor
        val compositeEncoder = encoder.d(descriptor)
        // A field equal to its default (0, "", ProductTariffApi.EMPTY) is written only when q
        // returns true. An order with id 0 omits id.
        if (compositeEncoder.q(descriptor) || id != 0L) {
            compositeEncoder.j(descriptor, 0, id)
        }
        if (compositeEncoder.q(descriptor) || paymentUrl != "") {
            compositeEncoder.x(descriptor, 1, paymentUrl)
        }
        if (compositeEncoder.q(descriptor) || tariff != ProductTariffApi.EMPTY) {
            compositeEncoder.u(descriptor, 2, ProductTariffApiSerializer, tariff)
        }
        compositeEncoder.f(descriptor)
    }
}
