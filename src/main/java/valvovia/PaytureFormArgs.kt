/*
 * Carries the arguments for a payment form as a Parcelable data class, so the whole set can travel
 * in a Bundle. The last three fields have defaults.
 */
package valvovia

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PaytureFormArgs(
    val title: String,
    val price: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val tariffUrl: String,
    val paywallSlug: String,
    val flexibleTrialState: Boolean? = null,
    val upgradeToFullCost: Boolean = false,
    val productIdForUpgrade: Long = 0
) : Parcelable
