/*
 * Bundles the products, optional background and title, and video data for a purchase player, and
 * is parcelable so it can be passed between Android components.
 */
package com.belroro.repositories.models

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseProductPlayerResult(
    val products: List<Product> = emptyList(),
    val background: ContentAssets? = null,
    val title: String? = null,
    val videoDTO: VideoPurchasesDTO = VideoPurchasesDTO.EMPTY
) : Parcelable {
    companion object {
        val EMPTY = PurchaseProductPlayerResult()
    }

    // Only the shared EMPTY instance counts as empty
    fun isEmpty(): Boolean {
        // This is an identity check, so a separately built PurchaseProductPlayerResult() with all
        // defaults equals EMPTY under data-class equality yet returns false here.
        return this === EMPTY
    }
}
