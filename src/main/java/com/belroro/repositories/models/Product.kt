/*
 * Product models a purchasable product that is read from JSON under the names given in Moshi's
 * @Json annotations and passed between Android components as a Parcelable. Missing fields fall
 * back to empty strings, zero, empty lists or the EMPTY nested objects. The product's license type
 * and tariff come from the first entry of tariffs or, when that list is empty, from the last entry
 * of accesses. getBannerText returns a copy whose banner texts are resolved against the groups,
 * and the advantage helpers pair each advantage text with the image URL of the same number in
 * Assets.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.belroro.compose.purchase.states.ProductAdvantage
import com.belroro.repositories.source.network.api.LicenseType
import com.squareup.moshi.Json
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    override val id: Long = 0,
    @Json(name = "advantage_1") val advantage1: String = "",
    @Json(name = "advantage_2") val advantage2: String = "",
    @Json(name = "advantage_3") val advantage3: String = "",
    @Json(name = "advantage_4") val advantage4: String = "",
    val url: String = "",
    val title: String = "",
    @Json(name = "context_description") val contextDesc: String = "",
    val description: String = "",
    val assets: Assets = Assets.EMPTY,
    val tariffs: List<ProductTariff> = listOf(),
    @Json(name = "content_type") val contentType: VideoType = VideoType.UNKNOWN,
    @Json(name = "banner_title") val bannerTitle: String = "",
    @Json(name = "banner_description") val bannerDescription: String = "",
    @Json(name = "purchased") val isPurchased: Boolean = false,
    val accesses: List<Accesses> = listOf(),
    @Json(name = "paywall_slug") val paywallSlug: String = ""
) : PurchaseProduct, Parcelable {

    companion object {
        val EMPTY = Product()
        /**
         * These presets differ only in the license type of their single default tariff. That lets
         * getTariff and getBannerText read the type from tariffs without falling back to
         * accesses.last().
         */
        val EMPTY_SUBSCRIPTION = Product(tariffs = listOf(ProductTariff(licenseType = LicenseType.SUBSCRIPTION)))
        val EMPTY_RENT = Product(tariffs = listOf(ProductTariff(licenseType = LicenseType.RENT)))
        val EMPTY_FOREVER = Product(tariffs = listOf(ProductTariff(licenseType = LicenseType.FOREVER)))

        // Takes the banner texts from the group of the product's license type; groups with
        // several products keep the product's own texts.
        fun getBannerText(product: Product, groups: List<ProductGroups>): Product {
            // If tariffs is empty, the type comes from the last access. When both lists are empty,
            // last() throws NoSuchElementException, so the product needs at least one tariff or
            // access.
            val licenseType = product.tariffs.firstOrNull()?.licenseType
                ?: product.accesses.last().tariff.licenseType
            val group = groups.find { it.licenseType == licenseType }
            // Example: a matching group with two productIds keeps the product's own title. A group
            // with one id uses the group's title, with null becoming "". With no matching group,
            // both banner texts become "" even if the product had its own.
            val bannerTitle =
                if (group != null) (if (group.productIds.size > 1) product.bannerTitle else group.bannerTitle) ?: ""
                else ""
            val bannerDesc = when {
                group == null -> ""
                group.productIds.size > 1 -> product.bannerDescription
                else -> group.bannerDescription ?: ""
            }
            // The passed product is left unchanged and a modified copy is returned.
            return product.copy(
                bannerTitle = bannerTitle,
                bannerDescription = bannerDesc
            )
        }
    }

    @Parcelize
    data class Assets(
        @Json(name = "advantage_1") val advantage1: String = "",
        @Json(name = "advantage_2") val advantage2: String = "",
        @Json(name = "advantage_3") val advantage3: String = "",
        @Json(name = "advantage_4") val advantage4: String = "",
        @Json(name = "VgoodsPoster") val vGoodsPoster: String = "",
        @Json(name = "HgoodsPoster") val hGoodsPoster: String = "",
        @Json(name = "HgoodsBackground") val hGoodsBackground: String = "",
        @Json(name = "VgoodsBackground") val vGoodsBackground: String = "",
        val widePosterSubscription: String = "",
    ) : Parcelable {

        companion object {
            val EMPTY = Assets()
        }

        /**
         * Only the two background images go into ContentAssets; the posters and
         * widePosterSubscription are not carried over.
         */
        fun toContentAssets(): ContentAssets {
            return ContentAssets(
                hContent = hGoodsBackground,
                vContent = vGoodsBackground,
            )
        }
    }

    @Parcelize
    data class Accesses(
        val id: Long = 0,
        val user: Long = 0,
        @Json(name = "granted_till") val grantedTill: Date = Date(),
        val creared: Date = Date(),
        val modified: Date = Date(),
        val status: String = "",
        @Json(name = "tariff_id") val tariffId: Long = 0,
        @Json(name = "is_renew") val isRenew: Boolean = false,
        val tariff: ProductTariff = ProductTariff.EMPTY
    ) : Parcelable {
        companion object {
            val EMPTY = Accesses()
        }
    }

    fun getContextDesc(value: String): String {
        // Every occurrence of the literal placeholder is replaced. Without a placeholder,
        // contextDesc is returned as is.
        return contextDesc.replace("{{productTitle}}", value)
    }

    fun getAdvantages(): List<ProductAdvantage> {
        // The list always has four entries, including empty ones, in advantage order.
        return listOf(
            ProductAdvantage(imageUrl = assets.advantage1, text = advantage1),
            ProductAdvantage(imageUrl = assets.advantage2, text = advantage2),
            ProductAdvantage(imageUrl = assets.advantage3, text = advantage3),
            ProductAdvantage(imageUrl = assets.advantage4, text = advantage4)
        )
    }

    /**
     * Entries are dropped only when their text is empty, so an advantage with text but no image
     * URL stays in the list.
     */
    fun getListOfAdvantage(): List<Pair<String, String>> {
        return listOf(
            Pair(assets.advantage1, advantage1),
            Pair(assets.advantage2, advantage2),
            Pair(assets.advantage3, advantage3),
            Pair(assets.advantage4, advantage4),
        ).filter { it.second.isNotEmpty() }
    }

    fun getTariff(): ProductTariff {
        return when {
            // This uses the same fallback order as getBannerText and throws on empty accesses when
            // tariffs is empty.
            tariffs.isEmpty() -> accesses.last().tariff
            else -> tariffs.first()
        }
    }
}
