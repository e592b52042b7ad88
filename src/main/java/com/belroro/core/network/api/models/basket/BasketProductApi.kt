package com.belroro.core.network.api.models.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.belroro.core.network.api.models.common.purchase.ProductApi
import kotlinx.parcelize.RawValue
import kotlinx.serialization.Serializable

/**
 * Represents an api model of a basket product.
 */
@Serializable
sealed class BasketProductApi {

    /**
     * Represents an api model of a subscription basket product.
     *
     * @property option The option details of the subscription basket product.
     * @property billingType The billing type of the subscription basket product.
     * @property countries The list of country codes where the subscription basket product is available.
     * @property freeMonths The number of free months associated with the subscription basket product.
     * @property discountPercent The discount percentage applied to the subscription basket product.
     * @property maxQuality The maximum video quality associated with the subscription basket product.
     * @property isPremiere Indicates whether the subscription basket product is a premiere.
     * @property userFunction The user function associated with the subscription basket product.
     * @param salePrice The sale price of the subscription basket product.
     * @property requestCode The request code associated with the subscription basket product.
     * @property ratePlanId The rate plan ID of the subscription basket product.
     *
     * @see ProductApi
     */
    @Serializable
    @Parcelize
    data class SVod constructor(
        /** The details of the subscription option such as price, discount, etc. **/
        val option: @RawValue BasketOptionApi,
        /** Billing period: monthly, quarterly, annually. **/
        val billingType: String?,
        val countries: List<String>?,
        val freeMonths: Int?,
        val discountPercent: Int?,
        /** The max subscription quality is 360p or 720p, 1080p... Could be null. **/
        val maxQuality: String?,
        val isPremiere: Boolean?,
        val userFunction: String?,
        val salePrice: Float?,
        val requestCode: String?,
        val ratePlanId: Int?,

        private val name: String? = null,
        private val slug: String? = null,
    ) : BasketProductApi(),
        ProductApi.SubscriptionApi,
        Parcelable {
        /**
         * The interface declares getName() and getSlug() as functions, so name and slug stay
         * private. A public val name would emit its own getName() on the JVM and clash with this
         * override. Both default to null when the constructor omits them.
         */
        override fun getName(): String? = name
        /**
         * Same pattern as getName(). Returns null unless a slug was passed to the constructor.
         */
        override fun getSlug(): String? = slug
    }

    /**
     * Represents an api model of a voucher basket product.
     *
     * @property name The name of the voucher basket product.
     * @property available The availability status of the voucher.
     */
    @Serializable
    @Parcelize
    data class VVod constructor(val name: String?, val available: Boolean?) : BasketProductApi(), Parcelable
}
