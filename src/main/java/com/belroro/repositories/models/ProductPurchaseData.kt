/*
 * Holds one purchase record read from JSON through the Moshi field names and passed between
 * Android components as a Parcelable. Every field has a default, so absent JSON keys still yield a
 * usable object, and each class keeps a shared EMPTY instance as its "no value" marker.
 */
package com.belroro.repositories.models

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The three Date fields default to the moment of construction, so two default-built objects
 * usually differ in those fields.
 */
@Parcelize
data class ProductPurchaseData(
    override val id: Long = 0,
    val user: Long = 0,
    val tariff: ProductTariff = ProductTariff.EMPTY,
    @Json(name = "payment_method") val paymentMethod: PaymentMethod = PaymentMethod.EMPTY,
    @Json(name = "granted_till") val grantedTill: Date = Date(),
    @Json(name = "is_renew") val isRenew: Boolean = false,
    @Json(name = "created") val createdAt: Date = Date(),
    @Json(name = "modified") val updatedAt: Date = Date(),
    val status: DeferredStatus = DeferredStatus.UNKNOWN,
    val partner: String = "",
    @Json(name = "renew_availability") val isRenewAvailability: Boolean = false,
    val type: PurchaseAccessType = PurchaseAccessType.UNKNOWN
) : Parcelable, PurchaseProduct {

    @Parcelize
    data class PaymentMethod(
        val type: String = "",
        @Json(name = "masked_number") val maskedNumber: String = "",
        @Json(name = "card_type") val cardType: String = ""
    ) : Parcelable {

        // Card type with the last four digits, else the card type, else the method type
        val formatted: String get() {
            return if (maskedNumber.length >= 4) {
                // For example, maskedNumber "****1234" with cardType "debit" gives "debit ••••
                // 1234".
                cardType + " \u2022\u2022\u2022\u2022 " + maskedNumber.substring(maskedNumber.length - 4, maskedNumber.length)
            } else if (cardType.isNotBlank()) {
                cardType
            } else {
                type
            }
        }

        /**
         * Identity check: only the shared EMPTY counts, so a separately built PaymentMethod() is
         * not empty even though it equals EMPTY.
         */
        val isEmpty: Boolean get() = (this === EMPTY)

        companion object {
            val EMPTY = PaymentMethod()
        }
    }

    companion object {
        val EMPTY = ProductPurchaseData()
    }
}
