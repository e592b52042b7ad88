/*
 * Models the start state of a product purchase screen as a parcelable sealed interface whose cases
 * each carry products, a title, an optional background and a selected tariff id. Watch adds the
 * video id, video type and catalogue type. Callers should read the background through
 * getBackgroundOrNull, because Purchase and Deeplink derive it from the first product's assets,
 * while Unknown, Watch and Auth return the background field unchanged.
 */
package com.belroro.compose.purchase.states

import android.os.Parcelable

import com.belroro.repositories.models.Product
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType

import kotlinx.parcelize.Parcelize

sealed interface PurchaseProductInitState : Parcelable {
    val products: List<Product>
    val title: String
    /**
     * The default getBackgroundOrNull below returns this as-is; Purchase and Deeplink override
     * that.
     */
    val background: String?
    fun getBackgroundOrNull(): String? = background

    /**
     * Unknown and the shorter constructors of Purchase and Watch set this to 0L.
     */
    val selectedTariffId: Long

    @Parcelize
    data object Unknown : PurchaseProductInitState {
        override val products: List<Product> = listOf()
        override val title: String = ""
        override val background: String? = null
        override val selectedTariffId: Long = 0L
        override fun toString(): String = "Unknown"

    }

    @Parcelize
    data class Purchase(
        override val products: ArrayList<Product>,
        override val title: String,
        override val background: String?,
        override val selectedTariffId: Long,
    ) : PurchaseProductInitState {
        /**
         * Fills selectedTariffId with 0L and passes the other fields through by name.
         */
        constructor(
            title: String,
            background: String?,
            products: ArrayList<Product>,
        ) : this(
            title = title,
            background = background,
            products = products,
            selectedTariffId = 0L,

            )

        // The first product's background wins; an empty one falls back to [background].
        override fun getBackgroundOrNull(): String? {
            // Any null along the chain gives null rather than background, so an empty products
            // list returns null.
            return products.firstOrNull()
                ?.assets
                ?.vGoodsBackground
                ?.let { if (it.isEmpty()) background else it }
        }
    }

    @Parcelize
    data class Watch(
        override val products: List<Product>,
        override val title: String,
        override val background: String?,
        val videoId: Long,
        val videoType: VideoType,
        val catalogueType: CatalogueType,
        override val selectedTariffId: Long,
    ) : PurchaseProductInitState {
        /**
         * Same as Purchase: selectedTariffId becomes 0L.
         */
        constructor(
            products: List<Product>,
            title: String,
            background: String?,
            videoId: Long,
            videoType: VideoType,
            catalogueType: CatalogueType,
        ) : this(
            products = products,
            title = title,
            background = background,
            videoId = videoId,
            videoType = videoType,
            catalogueType = catalogueType,
            selectedTariffId = 0L,
        )
    }

    /**
     * Keeps the default getBackgroundOrNull, so it returns background unchanged.
     */
    @Parcelize
    data class Auth(
        override val products: List<Product>,
        override val title: String,
        override val background: String?,
        override val selectedTariffId: Long,
    ) : PurchaseProductInitState

    @Parcelize
    data class Deeplink(
        override val products: List<Product>,
        override val title: String,
        override val background: String?,
        override val selectedTariffId: Long,
    ) : PurchaseProductInitState {
        // The first product's background wins; an empty one falls back to [background].
        override fun getBackgroundOrNull(): String? {
            // As in Purchase, an empty products list gives null even when background is set.
            return products.firstOrNull()
                ?.assets
                ?.vGoodsBackground
                ?.let { if (it.isEmpty()) background else it }
        }
    }
}
