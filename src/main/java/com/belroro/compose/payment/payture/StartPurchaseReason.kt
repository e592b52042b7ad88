/*
 * Closed set of reasons for starting a purchase, including two trial-upgrade variants.
 */
package com.belroro.compose.payment.payture

internal sealed interface StartPurchaseReason {
    data object Default : StartPurchaseReason
    data object UpgradeTrial : StartPurchaseReason
    data object UpgradeTrialWithNewCard : StartPurchaseReason
}
