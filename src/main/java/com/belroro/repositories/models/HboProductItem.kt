package com.belroro.repositories.models

import com.belroro.repositories.source.network.api.LicenseType

/**
 * One card of the HBO purchase list: a subscription or a season bought for ever or rented, with
 * its texts ready to show.
 */
data class HboProductItem(
    val title: String = "",
    val description: String = "",
    val statusText: String = "",
    val priceText: String = "",
    val licenseType: LicenseType = LicenseType.UNKNOWN,
    val isPurchased: Boolean = false,
    val isHighlighted: Boolean = false,
    /** The product this card buys. */
    val product: Product = Product.EMPTY,
    /** True for a card that stands for a group of products of one license type. */
    val isGroupItem: Boolean = false,
    /** The kind of video the product is for; seasons and series are listed as a group. */
    val videoType: VideoType = VideoType.UNKNOWN,
    /** True for a card that can be bought now. */
    val isAvailable: Boolean = false,
) {
    companion object {
        /**
         * One card for a licence-type group: the first item's texts, marked as a group item and
         * purchased when any item of the group is.
         */
        fun valueOf(items: List<HboProductItem>, licenseType: LicenseType, resourceReader: com.belroro.utils.ResourceReader): HboProductItem =
            items.first().copy(licenseType = licenseType, isGroupItem = true, isPurchased = items.any { it.isPurchased })
    }
}

