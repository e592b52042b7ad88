/*
 * Holds one checkout order as immutable values: numeric keys, string fields for the basket, lines,
 * owner and addresses, tax-inclusive and tax-exclusive totals and shipping costs, an OrderStatus,
 * an optional placement date and two untyped discount lists.
 */
package valvovia

import com.belroro.managers.billing.OrderStatus
import java.util.Date

data class BasketCheckout(
    val pk: Long,
    val number: Long,
    val basket: String,
    val url: String,
    val lines: String,
    val owner: String,
    val billingAddress: String,
    val currency: String,
    val totalIncludeTax: Double,
    val totalExcludeTax: Double,
    val shippingIncludeTax: Double,
    val shippingExcludeTax: Double,
    val shippingAddress: String,
    val shippingMethod: String,
    val shippingCode: String,
    val status: OrderStatus,
    val guestEmail: String,
    val datePlaced: Date?,
    val paymentUrl: String,
    val offerDiscounts: List<Any>,
    val voucherDiscounts: List<Any>
) {

    companion object {

        /**
         * EMPTY sets each number to zero, each string and list to empty, status to UNKNOWN and
         * datePlaced to null.
         */
        val EMPTY = BasketCheckout(
            0L,
            0L,
            "",
            "",
            "",
            "",
            "",
            "",
            0.0,
            0.0,
            0.0,
            0.0,
            "",
            "",
            "",
            OrderStatus.UNKNOWN,
            "",
            null,
            "",
            emptyList(),
            emptyList()
        )

    }

}
