/*
 * Models a purchasable tariff as an immutable value with hand-written equality, hashing and string
 * form over all twenty-three constructor fields. Most helpers read the price list and treat an
 * entry whose amount is exactly 0.0 specially: display values come from the first non-zero entry,
 * while hasZeroPrice and getPaidPrice look for zero ones. The companion supplies an EMPTY default
 * and two shared date formatters, and the secondary constructor builds the same defaults around a
 * chosen license type.
 */
package valvovia

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs
import com.belroro.repositories.source.network.api.LicenseType

class ProductTariff(
    val id: Long,
    val licenseType: LicenseType,
    val url: String,
    val updatedAt: Date,
    val createdAt: Date,
    val status: String,
    val title: String,
    val partnerSku: String,
    val price: List<Product2>,
    val attributes: List<Any?>,
    val product: ContentItem2,
    val isDeferred: Boolean,
    val deferredAccessDuration: Window3,
    val deferredAccessExpiredAt: Date,
    val innerSku: String,
    val badgeText: String,
    val trial: TrialInfo,
    val partnerName: String,
    val partnerCode: String,
    val isInternalPartner: Boolean,
    val itemOrder: Int,
    val isSelected: Boolean,
    val productId: Long
) {
    companion object {
        @JvmField val configMapper = ConfigMapper()

        /**
         * Its three dates are taken once, when the companion is initialized. Because equals
         * compares dates, EMPTY will not equal a default built later by the secondary constructor
         * unless the clock reads the same millisecond.
         */
        @JvmField val EMPTY = ProductTariff(
            id = 0L,
            licenseType = LicenseType.Unknown,
            url = "",
            updatedAt = Date(),
            createdAt = Date(),
            status = "",
            title = "",
            partnerSku = "",
            price = emptyList(),
            attributes = emptyList(),
            product = ContentItem2.DEFAULT,
            isDeferred = false,
            deferredAccessDuration = Window3.DEFAULT,
            deferredAccessExpiredAt = Date(),
            innerSku = "",
            badgeText = "",
            trial = TrialInfo.DEFAULT,
            partnerName = "",
            partnerCode = "",
            isInternalPartner = false,
            itemOrder = 0,
            isSelected = false,
            productId = 0L
        )

        /**
         * Uses the device's default locale, while dayMonthFormat fixes Russian so month names come
         * out in Russian whatever the device setting.
         */
        @JvmField val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        @JvmField val dayMonthFormat = SimpleDateFormat("dd MMMM", Locale("ru"))
    }

    /**
     * Each call stamps new Date() values, so two instances made with the same license type at
     * different moments are not equal.
     */
    constructor(
        licenseType: LicenseType
    ) : this(
        id = 0L,
        licenseType = licenseType,
        url = "",
        updatedAt = Date(),
        createdAt = Date(),
        status = "",
        title = "",
        partnerSku = "",
        price = emptyList(),
        attributes = emptyList(),
        product = ContentItem2.DEFAULT,
        isDeferred = false,
        deferredAccessDuration = Window3.DEFAULT,
        deferredAccessExpiredAt = Date(),
        innerSku = "",
        badgeText = "",
        trial = TrialInfo.DEFAULT,
        partnerName = "",
        partnerCode = "",
        isInternalPartner = false,
        itemOrder = 0,
        isSelected = false,
        productId = 0L
    )

    /**
     * Returns a new list in the original order; the comparison is exact, so only amounts of
     * exactly 0.0 are dropped.
     */
    fun getNonZeroPrices(): ArrayList<Product2> {
        val result = ArrayList<Product2>()
        for (price in this.price) {
            if (price.amount != 0.0) {
                result.add(price)
            }
        }
        return result
    }

    fun formatPrice(resolver: StringResolver): String {
        // Empty string when the list is empty or every amount is 0.0.
        val firstNonZeroPrice = price.firstOrNull { it.amount != 0.0 }
        if (firstNonZeroPrice != null) {
            return firstNonZeroPrice.formatWith(resolver)
        }
        return ""
    }

    fun getDiscountText(): String {
        val nonZeroPrices = getNonZeroPrices()
        // Only the first non-zero entry's discount is used, and its sign is dropped: a discount of
        // -15 gives "15%", and 0 gives an empty string.
        return nonZeroPrices.firstOrNull()?.let { product2 ->
            val totalDiscount = product2.discount
            if (totalDiscount != 0) {
                "${abs(totalDiscount)}%"
            } else ""
        } ?: ""
    }

    fun getPriceAmount(): Int {
        // toInt truncates toward zero, so an amount of 199.99 yields 199; no non-zero entry yields
        // 0.
        return getNonZeroPrices().firstOrNull()?.amount?.toInt() ?: 0
    }

    fun hasZeroPrice(): Boolean {
        // A single-entry list returns false even if its amount is 0.0; [0.0, 299.0] returns true
        // and [299.0] returns false.
        if (price.size > 1) {
            for (product2 in price) {
                if (product2.amount == 0.0) {
                    return true
                }
            }
        }
        return false
    }

    fun getSubscriptionPeriod(): String {
        // Non-subscription license types get an empty string without looking at prices.
        return if (licenseType == LicenseType.Subscription) {
            price.firstOrNull { it.amount != 0.0 }?.label() ?: ""
        } else ""
    }

    fun getPaidPrice(): String {
        // Picks the first entry whose amount is exactly 0.0, the opposite filter from
        // getSubscriptionPeriod, and returns its label or an empty string.
        return price.firstOrNull { it.amount == 0.0 }?.label() ?: ""
    }

    override fun toString(): String {
        return "ProductTariff(id=$id, licenseType=$licenseType, url=$url, updatedAt=$updatedAt, " +
            "createdAt=$createdAt, status=$status, title=$title, partnerSku=$partnerSku, price=$price, " +
            "attributes=$attributes, product=$product, isDeferred=$isDeferred, deferredAccessDuration=$deferredAccessDuration, " +
            "deferredAccessExpiredAt=$deferredAccessExpiredAt, innerSku=$innerSku, badgeText=$badgeText, trial=$trial, " +
            "partnerName=$partnerName, partnerCode=$partnerCode, isInternalPartner=$isInternalPartner, itemOrder=$itemOrder, " +
            "isSelected=$isSelected, productId=$productId)"
    }

    override fun hashCode(): Int {
        // Mixes fields in declaration order with multiplier 31, covering the same fields equals
        // compares; itemOrder is added as its raw Int. A field added to the class must also be
        // added here, in equals and in toString to keep them consistent.
        var result = id.hashCode()
        result = result * 31 + licenseType.hashCode()
        result = result * 31 + url.hashCode()
        result = result * 31 + updatedAt.hashCode()
        result = result * 31 + createdAt.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + partnerSku.hashCode()
        result = result * 31 + price.hashCode()
        result = result * 31 + attributes.hashCode()
        result = result * 31 + product.hashCode()
        result = result * 31 + isDeferred.hashCode()
        result = result * 31 + deferredAccessDuration.hashCode()
        result = result * 31 + deferredAccessExpiredAt.hashCode()
        result = result * 31 + innerSku.hashCode()
        result = result * 31 + badgeText.hashCode()
        result = result * 31 + trial.hashCode()
        result = result * 31 + partnerName.hashCode()
        result = result * 31 + partnerCode.hashCode()
        result = result * 31 + isInternalPartner.hashCode()
        result = result * 31 + itemOrder
        result = result * 31 + isSelected.hashCode()
        return result * 31 + productId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductTariff) return false
        if (id != other.id) return false
        if (licenseType != other.licenseType) return false
        if (url != other.url) return false
        if (updatedAt != other.updatedAt) return false
        if (createdAt != other.createdAt) return false
        if (status != other.status) return false
        if (title != other.title) return false
        if (partnerSku != other.partnerSku) return false
        // List equality compares element by element, so the equals of Product2 decides whether
        // prices match.
        if (price != other.price) return false
        if (attributes != other.attributes) return false
        if (product != other.product) return false
        if (isDeferred != other.isDeferred) return false
        if (deferredAccessDuration != other.deferredAccessDuration) return false
        if (deferredAccessExpiredAt != other.deferredAccessExpiredAt) return false
        if (innerSku != other.innerSku) return false
        if (badgeText != other.badgeText) return false
        if (trial != other.trial) return false
        if (partnerName != other.partnerName) return false
        if (partnerCode != other.partnerCode) return false
        if (isInternalPartner != other.isInternalPartner) return false
        if (itemOrder != other.itemOrder) return false
        if (isSelected != other.isSelected) return false
        return productId == other.productId
    }
}
