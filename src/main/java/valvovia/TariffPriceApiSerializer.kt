/*
 * Converts TariffPriceApi to and from a keyed structure of fourteen optional snake_case elements,
 * using the library's internal serializers that the file-level suppressions and opt-in expose.
 * init builds the descriptor once; deserialize reads elements in whatever order the decoder
 * reports them into locals and builds the model with blank or Undefined fallbacks. serialize
 * writes the fields back by the same indices, skipping any that equal their defaults unless the
 * format asks for defaults. The descriptor, childSerializers and both index ladders share the
 * order 0..13, so adding or moving a field means changing all four together.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package valvovia

import ru.obverix.core.network.api.models.common.purchase.TariffPriceApi
import ru.obverix.core.network.api.models.common.purchase.DiscountSerializer
import ru.obverix.core.network.api.models.common.purchase.PeriodUnitApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder


/**
 * Typed for a nullable model, yet deserialize never returns null and serialize requires a non-null
 * value.
 */
object TariffPriceApiSerializer : GeneratedSerializer<TariffPriceApi?> {

    /**
     * Set once in init; its element names are the keys in the encoded form, and its element order
     * fixes the index that each method below uses.
     */
    override val descriptor: SerialDescriptor

    init {
        // The 14 must equal the number of addElement calls; each true marks its key optional, so
        // input that omits the key still decodes.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.belroro.core.network.api.models.common.purchase.TariffPriceApi", this, 14)
        pluginGeneratedSerialDescriptor.addElement("currency", true)
        pluginGeneratedSerialDescriptor.addElement("excl_tax", true)
        pluginGeneratedSerialDescriptor.addElement("incl_tax", true)
        pluginGeneratedSerialDescriptor.addElement("excl_tax_excl_discounts", true)
        pluginGeneratedSerialDescriptor.addElement("incl_tax_excl_discounts", true)
        pluginGeneratedSerialDescriptor.addElement("discount", true)
        pluginGeneratedSerialDescriptor.addElement("stockrecord_id", true)
        pluginGeneratedSerialDescriptor.addElement("period_index", true)
        pluginGeneratedSerialDescriptor.addElement("period_duration", true)
        pluginGeneratedSerialDescriptor.addElement("period_duration_unit", true)
        pluginGeneratedSerialDescriptor.addElement("period_repeat_count", true)
        pluginGeneratedSerialDescriptor.addElement("price_per_month", true)
        pluginGeneratedSerialDescriptor.addElement("wholesale_discount", true)
        pluginGeneratedSerialDescriptor.addElement("discount_percent", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * PluginGeneratedSerialDescriptor, given this object in init, takes its element descriptors
     * from this array, so entry i must describe element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // One entry per index above, in the same order; slots 5 and 9 must match the serializers
        // used in deserialize and serialize.
        return arrayOf<KSerializer<*>>(StringSerializer, DoubleSerializer, DoubleSerializer, StringSerializer, StringSerializer, DiscountSerializer, LongSerializer, IntSerializer, IntSerializer, PeriodUnitApi.serializer(), StringSerializer, IntSerializer, IntSerializer, IntSerializer)
    }

    /**
     * For an empty object, e.g. {}, the loop sees only -1 and the result is all "", 0, 0L, 0.0 and
     * Undefined.
     */
    override fun deserialize(decoder: Decoder): TariffPriceApi? {
        val serialDescriptor = descriptor
        // beginStructure must be paired with endStructure on the same descriptor once the loop
        // ends.
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        // Bit i is set when element i is read. For example, only currency and incl_tax give 1 or 4
        // = 5. Keys not read keep the defaults below.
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
        // Missing numeric keys stay 0, 0.0 or 0L; missing strings and the unit stay null and take
        // the model's defaults.
        var exclTax = 0.0
        var inclTax = 0.0
        var stockrecordId = 0L
        // Cleared only by index -1; an unknown index throws instead of ending the loop.
        var reading = true
        var discount: String? = null
        var periodDurationUnit: PeriodUnitApi? = null
        // Keys may come in any order; each pass handles one element by the index the decoder
        // reports, and a repeated key overwrites the earlier value.
        while (reading) {
            // -1 is the decoder's signal that no elements remain, which ends the loop.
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
                    // The current discount is passed as the previous value, so on a repeated key
                    // DiscountSerializer receives the earlier result; on the first read it is
                    // null.
                    discount = compositeDecoder.decodeSerializableElement(serialDescriptor, 5, DiscountSerializer, discount)
                    seenMask = seenMask or 32
                }
                6 -> {
                    // Read as Long, matching LongSerializer in slot 6; it is the only 64-bit
                    // field.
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
                    // Same previous-value rule as discount; a missing unit is mapped to Undefined
                    // when the model is built.
                    periodDurationUnit = compositeDecoder.decodeSerializableElement(serialDescriptor, 9, PeriodUnitApi.serializer(), periodDurationUnit)
                    seenMask = seenMask or 512
                }
                10 -> {
                    // Decoded as text, unlike the Int period fields beside it, matching the
                    // StringSerializer in slot 10.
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
                    // Any index outside 0..13 fails the decode.
                    throw UnknownFieldException(index)
                }
            }
        }
        // Called only after the loop sees -1, closing the composite opened by beginStructure.
        compositeDecoder.endStructure(serialDescriptor)
        // Arguments are positional in descriptor order; null strings become "" and a null unit
        // becomes Undefined, the same values serialize treats as defaults, so decoding {} and then
        // serializing without encoded defaults writes no keys.
        return TariffPriceApi(currency ?: "", exclTax, inclTax, exclTaxExclDiscounts ?: "", inclTaxExclDiscounts ?: "", discount ?: "", stockrecordId, periodIndex, periodDuration, periodDurationUnit ?: PeriodUnitApi.Undefined, periodRepeatCount ?: "", pricePerMonth, wholesaleDiscount, discountPercent)
    }

    override fun serialize(encoder: Encoder, value: TariffPriceApi?) {
        // A null value fails here with NullPointerException, so callers must pass a model.
        val tariffPriceApi = value!!
        val serialDescriptor = descriptor
        // Elements are written one at a time, so each one's presence is decided by its own check.
        val compositeEncoder = encoder.beginStructure(serialDescriptor)
        // Each field is written when the format encodes defaults or it differs from its default: "" for strings, 0,
        // 0L, 0.0 or Undefined.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || tariffPriceApi.currency != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 0, tariffPriceApi.currency)
        }
        // compareTo uses total ordering, so -0.0 and NaN count as different from 0.0 and are
        // written even when defaults are skipped; 0.0 itself is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || tariffPriceApi.exclTax.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 1, tariffPriceApi.exclTax)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || tariffPriceApi.inclTax.compareTo(0.0) != 0) {
            compositeEncoder.encodeDoubleElement(serialDescriptor, 2, tariffPriceApi.inclTax)
        }
        // Slot 3 is read from exclTaxWithDiscount and slot 4 below from inclTaxWithDiscount;
        // deserialize fills these slots from the excl_tax_excl_discounts and
        // incl_tax_excl_discounts keys.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || tariffPriceApi.exclTaxWithDiscount != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 3, tariffPriceApi.exclTaxWithDiscount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || tariffPriceApi.inclTaxWithDiscount != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 4, tariffPriceApi.inclTaxWithDiscount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || tariffPriceApi.discount != "") {
            // Uses DiscountSerializer, matching slot 5 in childSerializers and deserialize.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 5, DiscountSerializer, tariffPriceApi.discount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || tariffPriceApi.stockRecordId != 0L) {
            compositeEncoder.encodeLongElement(serialDescriptor, 6, tariffPriceApi.stockRecordId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || tariffPriceApi.periodIndex != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 7, tariffPriceApi.periodIndex)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || tariffPriceApi.periodDuration != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 8, tariffPriceApi.periodDuration)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || tariffPriceApi.periodDurationUnit != PeriodUnitApi.Undefined) {
            // The unit is omitted only when it equals Undefined and defaults are skipped; any
            // other value is written through PeriodUnitApi.serializer().
            compositeEncoder.encodeSerializableElement(serialDescriptor, 9, PeriodUnitApi.serializer(), tariffPriceApi.periodDurationUnit)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || tariffPriceApi.periodRepeatCount != "") {
            compositeEncoder.encodeStringElement(serialDescriptor, 10, tariffPriceApi.periodRepeatCount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 11) || tariffPriceApi.pricePerMonth != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 11, tariffPriceApi.pricePerMonth)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 12) || tariffPriceApi.saleDiscount != 0) {
            // Slot 12, wholesale_discount, is taken from saleDiscount.
            compositeEncoder.encodeIntElement(serialDescriptor, 12, tariffPriceApi.saleDiscount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 13) || tariffPriceApi.discountPercent != 0) {
            compositeEncoder.encodeIntElement(serialDescriptor, 13, tariffPriceApi.discountPercent)
        }
        // Closes the structure opened above; fields are emitted in index order 0..13.
        compositeEncoder.endStructure(serialDescriptor)
    }
}
