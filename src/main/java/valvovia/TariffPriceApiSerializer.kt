package valvovia

import ru.obverix.core.network.api.models.common.purchase.TariffPriceApi

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder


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

    override fun deserialize(decoder: Decoder): TariffPriceApi? {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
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
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    currency = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    exclTax = compositeDecoder.decodeDoubleElement(serialDescriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    inclTax = compositeDecoder.decodeDoubleElement(serialDescriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    exclTaxExclDiscounts = compositeDecoder.decodeStringElement(serialDescriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    inclTaxExclDiscounts = compositeDecoder.decodeStringElement(serialDescriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    // The current value is passed in alongside the serializer, so a repeated key
                    // is decoded with the earlier result supplied.
                    discount = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, nq0.b_4, discount)
                    seenMask = seenMask or 32
                }
                6 -> {
                    stockrecordId = compositeDecoder.decodeLongElement(serialDescriptor, 6)
                    seenMask = seenMask or 64
                }
                7 -> {
                    periodIndex = compositeDecoder.decodeIntElement(serialDescriptor, 7)
                    seenMask = seenMask or 128
                }
                8 -> {
                    periodDuration = compositeDecoder.decodeIntElement(serialDescriptor, 8)
                    seenMask = seenMask or 256
                }
                9 -> {
                    periodDurationUnit = compositeDecoder.decodeSerializableElement(serialDescriptor, 9, ProductKindCodeSerializer.instance, periodDurationUnit)
                    seenMask = seenMask or 512
                }
                10 -> {
                    periodRepeatCount = compositeDecoder.decodeStringElement(serialDescriptor, 10)
                    seenMask = seenMask or 1024
                }
                11 -> {
                    pricePerMonth = compositeDecoder.decodeIntElement(serialDescriptor, 11)
                    seenMask = seenMask or 2048
                }
                12 -> {
                    wholesaleDiscount = compositeDecoder.decodeIntElement(serialDescriptor, 12)
                    seenMask = seenMask or 4096
                }
                13 -> {
                    discountPercent = compositeDecoder.decodeIntElement(serialDescriptor, 13)
                    seenMask = seenMask or 8192
                }
                else -> {
                    // Any index outside 0..13 goes to vjc.d and the method returns null before f
                    // is reached.
                    throw UnknownFieldException(index)
                    return null
                }
            }
        }
        // Called only after the loop sees -1, closing the composite opened by d.
        compositeDecoder.endStructure(serialDescriptor)
        return TariffPriceApi(seenMask, currency, exclTax, inclTax, exclTaxExclDiscounts, inclTaxExclDiscounts, discount, stockrecordId, periodIndex, periodDuration, periodDurationUnit, periodRepeatCount, pricePerMonth, wholesaleDiscount, discountPercent)
    }

    override fun serialize(encoder: Encoder, value: TariffPriceApi?) {
        // A null value throws NullPointerException here, before anything is encoded.
        val tariffPriceApi = value!!
        val serialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Each field is written when q is true or it differs from its default: "" for strings, 0,
        // 0L, 0.0 or Undefined.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || tariffPriceApi.currency != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, tariffPriceApi.currency)
        }
        // Double.compareTo orders -0.0 below 0.0 and NaN above all, so both are still written.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || tariffPriceApi.exclTax.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 1, tariffPriceApi.exclTax)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || tariffPriceApi.inclTax.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, tariffPriceApi.inclTax)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || tariffPriceApi.excl_tax_excl_discounts != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, tariffPriceApi.excl_tax_excl_discounts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || tariffPriceApi.incl_tax_excl_discounts != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, tariffPriceApi.incl_tax_excl_discounts)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || tariffPriceApi.discount != "") {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, nq0.b_4, tariffPriceApi.discount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || tariffPriceApi.stockrecord_id != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 6, tariffPriceApi.stockrecord_id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || tariffPriceApi.period_index != 0) {
            // D takes the index first and the descriptor last, unlike the other encode calls.
            compositeEncoder.encodeIntElement(serialDescriptor, 7, tariffPriceApi.period_index)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || tariffPriceApi.period_duration != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 8, tariffPriceApi.period_duration)
        }
        // Undefined is the skip value for the unit, not null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || tariffPriceApi.period_duration_unit != ProductKindCode.Undefined) {
            compositeEncoder.encodeSerializableElement(serialDescriptor, 9, ProductKindCodeSerializer.instance, tariffPriceApi.period_duration_unit)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || tariffPriceApi.period_repeat_count != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 10, tariffPriceApi.period_repeat_count)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || tariffPriceApi.price_per_month != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 11, tariffPriceApi.price_per_month)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || tariffPriceApi.wholesale_discount != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 12, tariffPriceApi.wholesale_discount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || tariffPriceApi.discount_percent != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 13, tariffPriceApi.discount_percent)
        }
        compositeEncoder.endStructure(serialDescriptor)
    }
}
