package com.belroro.mvvm.purchase.paywall

/**
 * The cast throws if data is not a paywall retention user.
 */
suspend fun PurchasePaywallViewModel.applyRetentionPaywall(data: RetentionUserData) {
    data as RetentionUser.RetentionUserPaywall
    applyPayWallScreenState(data.paywallSlug, data.paywallParams)
    // Progress is hidden only after the offer finishes loading.
    dialogResolver.hideLoading()
}
