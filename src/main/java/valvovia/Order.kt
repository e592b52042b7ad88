/*
 * Holds a payment order as a value: equality compares id, payment URL and tariff, and hashCode
 * combines the same three fields, so equal orders hash alike. EMPTY is one shared instance with id
 * 0 and ProductTariff.EMPTY.
 */
package valvovia

import com.belroro.repositories.models.ProductTariff

class Order(val orderId: Long, val paymentUrl: String, val tariff: ProductTariff) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Order) {
            return false
        }
        if (this.orderId != other.orderId) {
            return false
        }
        if (this.paymentUrl != other.paymentUrl) {
            return false
        }
        if (this.tariff != other.tariff) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Fields are folded with 31; for example, hashes 1, 2 and 3 for id, URL and tariff give 3
        // + (1 * 31 + 2) * 31 = 1026.
        return this.tariff.hashCode() + (this.orderId.hashCode() * 31 + this.paymentUrl.hashCode()) * 31
    }

    override fun toString(): String {
        return StringBuilder("Order(id=").append(this.orderId).append(", paymentUrl=").append(this.paymentUrl)
            .append(", tariff=")
            .append(this.tariff)
            .append(")")
            .toString()
    }

    companion object {
        val EMPTY: Order = Order(0L, "", ProductTariff.EMPTY)
    }
}
