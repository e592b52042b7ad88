package com.belroro.mvvm.purchase.paywall

import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralVideoListItem

/**
 * The cast throws if data is not a retention banner.
 */
suspend fun PurchasePaywallViewModel.applyRetentionPaywall(data: GeneralVideoListItem) {
    data as GeneralLines.RetentionUserBanner
    applyPayWallScreenState(data.paywallSlug, data.paywallParams)
    // Progress is hidden only after the offer finishes loading.
    dialogResolver.hideLoading()
}
