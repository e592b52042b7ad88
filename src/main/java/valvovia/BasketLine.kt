/*
 * Holds one basket's totals, tax state, currency and discount lists as an immutable value, with a
 * blank instance for when no basket is at hand.
 */
package valvovia

data class BasketLine(
    val id: Long,
    val owner: String,
    val status: String,
    val lines: String,
    val url: String,
    val totalExcludeTax: Float,
    val totalExcludeTaxExcludeDiscounts: Float,
    val totalIncludeTax: Float,
    val totalIncludeTaxExcludeDiscounts: Float,
    val totalTax: Float,
    val currency: String,
    val voucherDiscounts: List<Any>,
    val offerDiscounts: List<Any>,
    val isTaxKnown: Boolean,
) {
    companion object {
        /**
         * Every string is blank, every total 0F, both discount lists empty and isTaxKnown false;
         * data-class equality means any basket with these same fields equals EMPTY.
         */
        val EMPTY = BasketLine(
            id = 0L,
            owner = "",
            status = "",
            lines = "",
            url = "",
            totalExcludeTax = 0F,
            totalExcludeTaxExcludeDiscounts = 0F,
            totalIncludeTax = 0F,
            totalIncludeTaxExcludeDiscounts = 0F,
            totalTax = 0F,
            currency = "",
            voucherDiscounts = listOf(),
            offerDiscounts = listOf(),
            isTaxKnown = false,
        )
    }
}
