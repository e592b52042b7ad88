package valvovia

object TariffPriceApiSerializer : qq6<TariffPriceApi?> {

    override val descriptor: hzc

    init {
        // Call order fixes the element indices 0..13; childSerializers, deserialize and serialize
        // all rely on this same order.
        val pluginGeneratedSerialDescriptor = r8b("com.belroro.core.network.api.models.common.purchase.TariffPriceApi", this, 14)
        // Every key is added with true; deserialize accepts any of them missing and keeps the
        // defaults below.
        pluginGeneratedSerialDescriptor.k("currency", true)
        pluginGeneratedSerialDescriptor.k("excl_tax", true)
        pluginGeneratedSerialDescriptor.k("incl_tax", true)
        pluginGeneratedSerialDescriptor.k("excl_tax_excl_discounts", true)
        pluginGeneratedSerialDescriptor.k("incl_tax_excl_discounts", true)
        pluginGeneratedSerialDescriptor.k("discount", true)
        pluginGeneratedSerialDescriptor.k("stockrecord_id", true)
        pluginGeneratedSerialDescriptor.k("period_index", true)
        pluginGeneratedSerialDescriptor.k("period_duration", true)
        pluginGeneratedSerialDescriptor.k("period_duration_unit", true)
        pluginGeneratedSerialDescriptor.k("period_repeat_count", true)
        pluginGeneratedSerialDescriptor.k("price_per_month", true)
        pluginGeneratedSerialDescriptor.k("wholesale_discount", true)
        pluginGeneratedSerialDescriptor.k("discount_percent", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    override fun childSerializers(): Array<a38<*>> {
        // One entry per index above, in the same order; slots 5 and 9 must match the serializers
        // passed to F and u.
        return arrayOf<a38<*>>(mhe.a, h65.a, h65.a, mhe.a, mhe.a, nq0.b_4, hs8.a, nm7.a, nm7.a, ProductKindCodeSerializer.instance, mhe.a, nm7.a, nm7.a, nm7.a)
    }

    override fun deserialize(decoder: n23): TariffPriceApi? {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.d(serialDescriptor)
        // Bit i is set when element i is read. For example, only currency and incl_tax give 1 or 4
        // = 5. The mask goes to the constructor first.
        var seenMask = 0
        var periodIndex = 0
        var periodDuration = 0
        var pricePerMonth = 0
        var wholesaleDiscount = 0
        var discountPercent = 0
        var currency: String? = null
        var exclTaxExclDiscounts: String? = null
        var inclTaxExclDiscounts: String? = null
        var periodRepeatCount: String? = null
        // Missing numeric keys stay 0, 0.0 or 0L; missing strings and the unit stay null.
        var exclTax = 0.0
        var inclTax = 0.0
        var stockrecordId = 0L
        var reading = true
        var discount: String? = null
        var periodDurationUnit: ProductKindCode? = null
        while (reading) {
            // -1 ends the loop; any other value is an element index.
            val index = compositeDecoder.n(serialDescriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    currency = compositeDecoder.u(serialDescriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    exclTax = compositeDecoder.z(serialDescriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    inclTax = compositeDecoder.z(serialDescriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    exclTaxExclDiscounts = compositeDecoder.u(serialDescriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    inclTaxExclDiscounts = compositeDecoder.u(serialDescriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    // The current value is passed in alongside the serializer, so a repeated key
                    // is decoded with the earlier result supplied.
                    discount = compositeDecoder.F(serialDescriptor, 5, nq0.b_4, discount)
                    seenMask = seenMask or 32
                }
                6 -> {
                    stockrecordId = compositeDecoder.o(serialDescriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    periodIndex = compositeDecoder.q(serialDescriptor, 7)
                    seenMask = seenMask or 128
                }
                8 -> {
                    periodDuration = compositeDecoder.q(serialDescriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    periodDurationUnit = compositeDecoder.F(serialDescriptor, 9, ProductKindCodeSerializer.instance, periodDurationUnit)
                    seenMask = seenMask or 512
                }
                10 -> {
                    periodRepeatCount = compositeDecoder.u(serialDescriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    pricePerMonth = compositeDecoder.q(serialDescriptor, 11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    wholesaleDiscount = compositeDecoder.q(serialDescriptor, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    discountPercent = compositeDecoder.q(serialDescriptor, 13)
                    seenMask = seenMask or 8192
                }
                else -> {
                    // Any index outside 0..13 goes to vjc.d and the method returns null before f
                    // is reached.
                    vjc.d(index)
                    return null
                }
            }
        }
        // Called only after the loop sees -1, closing the composite opened by d.
        compositeDecoder.f(serialDescriptor)
        return TariffPriceApi(seenMask, currency, exclTax, inclTax, exclTaxExclDiscounts, inclTaxExclDiscounts, discount, stockrecordId, periodIndex, periodDuration, periodDurationUnit, periodRepeatCount, pricePerMonth, wholesaleDiscount, discountPercent)
    }

    override fun serialize(encoder: ml5, value: TariffPriceApi?) {
        // A null value throws NullPointerException here, before anything is encoded.
        val tariffPriceApi = value!!
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.d(serialDescriptor)
        // Each field is written when q is true or it differs from its default: "" for strings, 0,
        // 0L, 0.0 or Undefined.
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.currency != "") {
            compositeEncoder.x(serialDescriptor, 0, tariffPriceApi.currency)
        }
        // Double.compareTo orders -0.0 below 0.0 and NaN above all, so both are still written.
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.exclTax.compareTo(0.0) != 0) {
            compositeEncoder.k(serialDescriptor, 1, tariffPriceApi.exclTax)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.inclTax.compareTo(0.0) != 0) {
            compositeEncoder.k(serialDescriptor, 2, tariffPriceApi.inclTax)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.excl_tax_excl_discounts != "") {
            compositeEncoder.x(serialDescriptor, 3, tariffPriceApi.excl_tax_excl_discounts)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.incl_tax_excl_discounts != "") {
            compositeEncoder.x(serialDescriptor, 4, tariffPriceApi.incl_tax_excl_discounts)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.discount != "") {
            compositeEncoder.u(serialDescriptor, 5, nq0.b_4, tariffPriceApi.discount)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.stockrecord_id != 0L) {
            compositeEncoder.j(serialDescriptor, 6, tariffPriceApi.stockrecord_id)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.period_index != 0) {
            // D takes the index first and the descriptor last, unlike the other encode calls.
            compositeEncoder.D(7, tariffPriceApi.period_index, serialDescriptor)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.period_duration != 0) {
            compositeEncoder.D(8, tariffPriceApi.period_duration, serialDescriptor)
        }
        // Undefined is the skip value for the unit, not null.
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.period_duration_unit != ProductKindCode.Undefined) {
            compositeEncoder.u(serialDescriptor, 9, ProductKindCodeSerializer.instance, tariffPriceApi.period_duration_unit)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.period_repeat_count != "") {
            compositeEncoder.x(serialDescriptor, 10, tariffPriceApi.period_repeat_count)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.price_per_month != 0) {
            compositeEncoder.D(11, tariffPriceApi.price_per_month, serialDescriptor)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.wholesale_discount != 0) {
            compositeEncoder.D(12, tariffPriceApi.wholesale_discount, serialDescriptor)
        }
        if (compositeEncoder.q(serialDescriptor) || tariffPriceApi.discount_percent != 0) {
            compositeEncoder.D(13, tariffPriceApi.discount_percent, serialDescriptor)
        }
        compositeEncoder.f(serialDescriptor)
    }
}
