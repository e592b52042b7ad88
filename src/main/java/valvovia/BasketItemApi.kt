/*
 * Describes a basket as a serializable data class whose every field has a default, so input that
 * lacks a key decodes to zero, an empty string, an empty list or false. The mask constructor lets
 * a decoder pass all values together with a bit per field showing which ones were actually read.
 * The companion keeps lazily built serializers for the two list fields, indexed by field position.
 */
package valvovia

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement

/**
 * Parameter order fixes each field's bit in seenMask. For example, id is bit 0 (0x1), currency is
 * bit 10 (0x400) and isTaxKnown is bit 13 (0x2000).
 */
@Serializable
data class BasketItemApi(
    val id: Long = 0L,
    val owner: String = "",
    val status: String = "",
    val lines: String = "",
    val url: String = "",
    val totalExcludeTax: Float = 0.0f,
    val totalExcludeTaxExcludeDiscounts: Float = 0.0f,
    val totalIncludeTax: Float = 0.0f,
    val totalIncludeTaxExcludeDiscounts: Float = 0.0f,
    val totalTax: Float = 0.0f,
    val currency: String = "",
    val voucherDiscounts: List<JsonElement> = emptyList(),
    val offerDiscounts: List<JsonElement> = emptyList(),
    val isTaxKnown: Boolean = false
) {
    // Bits in seenMask mark the fields present in the decoded input; absent ones take their defaults.
    constructor(
        seenMask: Int,
        id: Long,
        owner: String,
        status: String,
        lines: String,
        url: String,
        totalExcludeTax: Float,
        totalExcludeTaxExcludeDiscounts: Float,
        totalIncludeTax: Float,
        totalIncludeTaxExcludeDiscounts: Float,
        totalTax: Float,
        currency: String,
        voucherDiscounts: List<JsonElement>,
        offerDiscounts: List<JsonElement>,
        isTaxKnown: Boolean
    ) : this(
        if ((seenMask and 1) == 0) 0L else id,
        if ((seenMask and 2) == 0) "" else owner,
        if ((seenMask and 4) == 0) "" else status,
        if ((seenMask and 8) == 0) "" else lines,
        if ((seenMask and 0x10) == 0) "" else url,
        if ((seenMask and 0x20) == 0) 0.0f else totalExcludeTax,
        if ((seenMask and 0x40) == 0) 0.0f else totalExcludeTaxExcludeDiscounts,
        if ((seenMask and 0x80) == 0) 0.0f else totalIncludeTax,
        if ((seenMask and 0x100) == 0) 0.0f else totalIncludeTaxExcludeDiscounts,
        if ((seenMask and 0x200) == 0) 0.0f else totalTax,
        if ((seenMask and 0x400) == 0) "" else currency,
        if ((seenMask and 0x800) == 0) emptyList() else voucherDiscounts,
        if ((seenMask and 0x1000) == 0) emptyList() else offerDiscounts,
        if ((seenMask and 0x2000) == 0) false else isTaxKnown
    )

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<*>?>

        init {
            // PUBLICATION mode lets concurrent first calls each compute the list serializer, and
            // the first value published is the one every caller sees.
            val mode = LazyThreadSafetyMode.PUBLICATION
            childSerializers = arrayOf(
                null, null, null, null, null, null, null, null, null, null, null,
                lazy(mode) { ListSerializer(JsonElement.serializer()) },
                lazy(mode) { ListSerializer(JsonElement.serializer()) },
                null
            )
            BasketItemApi()
        }
    }
}
