/*
 * Paywall content that records a trial length in days, a voucher code, an expiry date kept as a
 * string, and the PurchaseProductInitState it started from. Equality compares these fields one by
 * one.
 */
package valvovia

import com.belroro.compose.purchase.states.PurchaseProductInitState

public class Paywall2(
    val trialDays: Int,
    val voucherCode: String,
    val expiredDate: String,
    val startedFrom: PurchaseProductInitState
) : PaywallContent {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Paywall2) {
            return false
        }
        // The Int is compared before the strings and the state, so most mismatches are rejected
        // cheaply.
        if (this.trialDays != other.trialDays) {
            return false
        }
        if (this.voucherCode != other.voucherCode) {
            return false
        }
        if (this.expiredDate != other.expiredDate) {
            return false
        }
        return this.startedFrom == other.startedFrom
    }

    override fun hashCode(): Int {
        // The result is ((trialDays*31 + voucherCode hash)*31 + expiredDate hash)*31 + startedFrom
        // hash. For example, trialDays 7 starts the fold at 217.
        var hash = trialDays * 31
        hash = (hash + voucherCode.hashCode()) * 31
        hash = (hash + expiredDate.hashCode()) * 31
        return hash + startedFrom.hashCode()
    }

    override fun toString(): String {
        // The printed prefix is "Paywall(", followed by the four fields in declaration order.
        val builder = StringBuilder("Paywall(trialDays=")
        builder.append(trialDays)
        builder.append(", voucherCode=")
        builder.append(voucherCode)
        builder.append(", expiredDate=")
        builder.append(expiredDate)
        builder.append(", startedFrom=")
        builder.append(startedFrom)
        builder.append(")")
        return builder.toString()
    }
}
