/*
 * Carries one product's title, links, type, season ids, assets, purchase data and age mark as a
 * parcelable value with defaults throughout.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductContent(
    val id: Long = 0L,
    val title: String = "",
    val slug: String = "",
    val webUrl: String = "",
    val type: VideoType = VideoType.UNKNOWN,
    val description: String = "",
    val seasons: List<Long> = emptyList(),
    val assets: VideoAssets = VideoAssets.EMPTY,
    val productPurchaseData: ProductPurchaseData = ProductPurchaseData.EMPTY,
    val ageRestrictions: AgeMarkData = AgeMarkData.Age18,
): Parcelable {
    companion object {
        /**
         * Equal to any no-argument ProductContent, since data-class equality compares fields.
         */
        val EMPTY = ProductContent()
    }
}
