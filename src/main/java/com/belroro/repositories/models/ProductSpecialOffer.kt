/*
 * Models a product special offer whose JSON keys are mapped by the Moshi @Json names and which can
 * be passed between Android components as a Parcelable. Every field has a default, so the
 * no-argument constructor builds the blank EMPTY values.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductSpecialOffer(
    val id: Long = 0L,
    val url: String = "",
    val slug: String = "",
    @Json(name = "text") val description: String = "",
    val style: String = "",
    val title: String = "",
    val assets: ProductAsset = ProductAsset.EMPTY,
    @Json(name = "ends_at") val offerUntilDate: Date = Date(),
    @Json(name = "sub_text") val subDescription: String = "",
    @Json(name = "product_id") val productId: Long = 0L,
    @Json(name = "context_text") val paywallText: String = "",
    @Json(name = "seconds_left") val offerSecondsLeft: Long = 0L,
    @Json(name = "context_title") val paywallTitle: String = "",
    @Json(name = "context_description") val paywallSubtitle: String = "",
    val tariffs: List<ProductTariff> = emptyList()
) : Parcelable {

    /**
     * This is re-sorted on every access, and sortedBy is stable, so tariffs with equal itemOrder
     * keep their original relative order.
     */
    val sortedTariffs: List<ProductTariff>
        get() = tariffs.sortedBy { it.itemOrder }

    @Parcelize
    data class ProductAsset(
        @Json(name = "HgoodsBackground") val hGoodsBackground: String = "",
        @Json(name = "VgoodsBackground") val vGoodsBackground: String = ""
    ) : Parcelable {

        companion object {
            val EMPTY = ProductAsset()
        }

        /**
         * The arguments are positional, horizontal first and vertical second.
         */
        fun toContentAssets() = ContentAssets(
            hGoodsBackground,
            vGoodsBackground
        )
    }

    companion object {
        val EMPTY = ProductSpecialOffer()
    }
}
