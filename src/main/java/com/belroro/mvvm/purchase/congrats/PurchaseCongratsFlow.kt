/*
 * Holds the two parcelable argument shapes for the purchase congrats screen. Both implement
 * PurchaseCongratsFlowData, so the fragment reads them the same way. The fragment shows loading
 * only when it receives an AuthFlow.
 */
package com.belroro.mvvm.purchase.congrats

import android.os.Parcelable
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import kotlinx.parcelize.Parcelize

abstract class PurchaseCongratsFlow {
    /**
     * AuthFlow sets the content fields to zero and UNKNOWN by default, so callers need to pass
     * only the product, the tariff and the exit action.
     */
    @Parcelize
    data class AuthFlow(
        override val product: Product,
        override val tariff: ProductTariff,
        override val onExitAction: OnExitAction,
        override val contentId: Long = 0,
        override val videoType: VideoType = VideoType.UNKNOWN,
        override val catalogueType: CatalogueType = CatalogueType.UNKNOWN
    ) : PurchaseCongratsFlowData, Parcelable

    @Parcelize
    data class SuitablePurchaseFlow(
        override val product: Product,
        override val tariff: ProductTariff,
        override val onExitAction: OnExitAction,
        override val contentId: Long,
        override val videoType: VideoType,
        override val catalogueType: CatalogueType
    ) : PurchaseCongratsFlowData, Parcelable
}
