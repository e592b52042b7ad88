/*
 * Successful purchase result holding its sku and an isFullPrice flag.
 */
package valvovia

data class Success(
    override val sku: String,
    val isFullPrice: Boolean,
) : PurchaseResult
