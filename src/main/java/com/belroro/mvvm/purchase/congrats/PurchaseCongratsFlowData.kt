/*
 * Defines the contract the congrats fragment reads its argument through: the purchased product and
 * tariff, the exit choice and the content identifiers.
 */
package com.belroro.mvvm.purchase.congrats

import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

interface PurchaseCongratsFlowData {
    val product: Product
    val tariff: ProductTariff
    val onExitAction: OnExitAction
    val contentId: Long
    val videoType: VideoType
    val catalogueType: CatalogueType
}
