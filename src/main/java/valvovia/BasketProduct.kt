/*
 * Holds one basket product with its quantity and options, plus an all-empty EMPTY instance.
 */
package valvovia

data class BasketProduct(
    val url: String,
    val quantity: Long,
    val paywall: String,
    val options: List<Any>,
    val optionsCode: List<Any>
) {
    companion object {
        val EMPTY: BasketProduct = BasketProduct("", 0L, "", emptyList(), emptyList())
    }
}
