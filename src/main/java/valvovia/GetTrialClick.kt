/*
 * Tagged click event carrying a voucher code, trial days and expiry date.
 */
package valvovia

data class OnGetTrialClick(
    val voucherCode: String,
    val trialDays: Int,
    val expiredDate: String
) : Tagged
