/*
 * Maps catalog products and owned purchases into one flat, parcelable row model for the purchases
 * screen. fromProduct handles items offered for sale and gives them type codes 3 to 5.
 * fromPurchaseData handles items already bought and gives them codes 0 to 2. Both use -1 for any
 * other license type, and each reads only the first tariff or first price. An entity with id 0,
 * such as EMPTY, counts as a skeleton placeholder.
 */
package com.belroro.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.belroro.R
import com.belroro.extensions.formatRelativeTime
import com.belroro.repositories.models.ContentAssets
import com.belroro.repositories.models.DeferredStatus
import com.belroro.repositories.models.Product
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.ProductTariff
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.ResourceReader
import kotlinx.parcelize.Parcelize
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Parcelize
data class PurchaseEntity(
    val id: Long = 0,
    val isRoot: Boolean = false,
    val title: String = "",
    @PurchaseEntityType val type: Int = 0,
    val fromGooglePlay: Boolean = false,
    val tariff: ProductTariff = ProductTariff.EMPTY,
    val background: String = "",
    val periodLeft: String = "",
    val price: String = "",
    val description: String = "",
    val duration: String = "",
    val paymentMethod: String = "",
    val dateTill: Date = Date(),
    val renewal: Boolean = false,
    val isFreeTrial: Boolean = false,
    val isDeferred: Boolean = false,
    val isDeferredActivated: Boolean = false,
    val accessType: PurchaseAccessType = PurchaseAccessType.UNKNOWN,
    val isMultiTariff: Boolean = false,
    val assets: ContentAssets = ContentAssets.EMPTY,
    /** Read by the older subscription rows (li_settings_purchase_subscription); nothing fills them yet. */
    val subtitle: String = "",
    val rightSideLocked: Boolean = false,
    val hidePrice: Boolean = false,
    val showHeader: Boolean = false

) : Parcelable {

    /**
     * The loading placeholders (made from the empty products, see SettingsPurchasesViewModel) carry
     * no id: their rows show the skeleton instead of the content.
     */
    val isSkeleton: Boolean
        get() = id == 0L

    companion object {
        val EMPTY: PurchaseEntity = PurchaseEntity()

        /**
         * The default locale is read once when the companion initialises, so a later locale change
         * does not reach this formatter; the lint suppression covers exactly that.
         */
        @SuppressLint("ConstantLocale")
        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        fun fromProduct(model: Product, isRoot: Boolean): PurchaseEntity {
            // A product with no tariffs falls back to ProductTariff.EMPTY, so its type and
            // duration come from that empty tariff.
            val tariff = model.tariffs.firstOrNull() ?: ProductTariff.EMPTY
            val type = when (tariff.licenseType) {
                LicenseType.SUBSCRIPTION -> 3
                LicenseType.RENT -> 4
                LicenseType.FOREVER -> 5
                else -> -1
            }
            // skuDetails may be null; then title and description come from the product, price
            // becomes an empty string and isFreeTrial is false, since null == 0L is false.
            with(model.tariffs.firstOrNull()?.skuDetails) {
                // Every ",00" or ".00" is removed from the store price, so "199,00 ₽" becomes "199
                // ₽"; the tariff count only feeds isMultiTariff.
                return PurchaseEntity(
                    id = model.id,
                    isRoot = isRoot,
                    title = this?.title ?: model.title,
                    type = type,
                    tariff = tariff,
                    background = model.assets.vGoodsPoster,
                    price = (this?.price ?: "").replace(",00", "").replace(".00", ""),
                    description = this?.description ?: model.description,
                    duration = tariff.title,
                    isFreeTrial = this?.priceAmountMicros == 0L,
                    isMultiTariff = model.tariffs.size > 1,
                    assets = ContentAssets(
                        model.assets.hGoodsPoster,
                        model.assets.vGoodsPoster
                    )
                )
            }
        }

        fun fromPurchaseData(
            model: ProductPurchaseData,
            isRoot: Boolean,
            resReader: ResourceReader
        ): PurchaseEntity {
            // Inside with, unqualified price, licenseType, product and isDeferred are members of
            // model.tariff, while purchase-level data comes through model.
            with(model.tariff) {
                // A tariff with no prices uses TariffPrice.EMPTY for both the price text and the
                // free-trial check.
                val fp = price.firstOrNull() ?: TariffPrice.EMPTY
                val type = when (licenseType) {
                    LicenseType.SUBSCRIPTION -> 0 //Подписка	0
                    LicenseType.RENT -> 1 //Прокат	1
                    LicenseType.FOREVER -> 2 //Навсегда	2
                    else -> -1
                }
                // fromGooglePlay needs a partner named "Google Play" in any letter case and an
                // empty payment method type; an empty payment method shows the partner name
                // instead. isFreeTrial holds only when inclTax is exactly 0.0.
                return PurchaseEntity(
                    id = model.id,
                    isRoot = isRoot,
                    title = product.title,
                    type = type,
                    fromGooglePlay = model.partner.equals(
                        "Google Play",
                        true
                    ) && model.paymentMethod.type.isEmpty(),
                    tariff = model.tariff,
                    background = product.assets.vGoodsPoster,
                    periodLeft = when {
                        // Branches are tried in order: an active rent counts down to grantedTill
                        // in days, hours or minutes, and a rent in any other status than ACTIVE or
                        // PENDING falls through to the empty string.
                        type == 1 && model.status == DeferredStatus.ACTIVE -> model.grantedTill.formatRelativeTime(
                            resReader,
                            R.plurals.settings_purchases_rent_to_end_days,
                            R.plurals.settings_purchases_rent_to_end_hours,
                            R.plurals.settings_purchases_rent_to_end_minutes
                        )
                        // A pending rent uses the same date with the until-activation wording.
                        type == 1 && model.status == DeferredStatus.PENDING -> model.grantedTill.formatRelativeTime(
                            resReader,
                            R.plurals.settings_purchases_rent_to_activation_days,
                            R.plurals.settings_purchases_rent_to_activation_hours,
                            R.plurals.settings_purchases_rent_to_activation_minutes
                        )
                        // Subscriptions count down to the next repeat whatever their status.
                        type == 0 -> model.grantedTill.formatRelativeTime(
                            resReader,
                            R.plurals.settings_purchases_subscription_to_repeat_days,
                            R.plurals.settings_purchases_subscription_to_repeat_hours,
                            R.plurals.settings_purchases_subscription_to_repeat_minutes
                        )
                        // Forever access has no countdown, only a fixed string.
                        type == 2 -> resReader.getString(R.string.purchase_type_access_forever)
                        else -> ""
                    },
                    price = fp.priceWithCurrency,
                    description = product.description,
                    duration = "",
                    paymentMethod = if (model.paymentMethod.isEmpty) model.partner else model.paymentMethod.formatted,
                    dateTill = model.grantedTill,
                    renewal = model.isRenew,
                    isFreeTrial = fp.inclTax == 0.0,
                    isDeferred = isDeferred,
                    isDeferredActivated = false,
                    accessType = model.type,
                    isMultiTariff = false,
                    assets = ContentAssets(
                        product.assets.hGoodsPoster,
                        product.assets.vGoodsPoster
                    )
                )
            }
        }

        /**
         * Source retention keeps this annotation for the compiler and lint only; nothing limits
         * the Int at runtime, and the factories use 0 to 5 and -1.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class PurchaseEntityType
    }
}
