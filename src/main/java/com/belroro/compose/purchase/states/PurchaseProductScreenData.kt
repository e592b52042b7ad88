/*
 * Defines the closed set of states a purchase-product screen can be in, each carrying only the
 * values that state needs. Because the interface is sealed, a `when` over it can be exhaustive.
 * Payment nests the state it replaced.
 */
package com.belroro.compose.purchase.states

import com.belroro.entity.SubsMultiTariffEntity
import com.belroro.repositories.models.Product
import com.belroro.repositories.source.network.api.LicenseType

sealed interface PurchaseProductScreenData {

    /**
     * Carries no data, so all references to it are equal.
     */
    data object Unknown : PurchaseProductScreenData

    data class SingleTariff(
        val isUserRegistered: Boolean,
        val title: String,
        val advantages: List<ProductAdvantage>,
        val buttonText: String,
        val tariff: SubsMultiTariffEntity,
        val flexibleTrialSwitchState: Boolean?,
    ) : PurchaseProductScreenData {
        companion object {
            /**
             * A single mutable list of four EMPTY placeholders held in the companion, so it is
             * shared by all SingleTariff instances, and changing it changes what every reader
             * sees.
             */
            val defaultAdvantages: MutableList<ProductAdvantage> =
                mutableListOf(
                    ProductAdvantage.EMPTY,
                    ProductAdvantage.EMPTY,
                    ProductAdvantage.EMPTY,
                    ProductAdvantage.EMPTY,
                )
        }
    }

    data class MultiTariff(
        val isUserRegistered: Boolean,
        val title: String,
        val items: ArrayList<Any>,
        val selectedItem: Int,
        val buttonText: String,
        val flexibleTrialSwitchEnabled: Boolean,
        val flexibleTrialSwitchState: Boolean?,
        val trialDays: Int,
    ) : PurchaseProductScreenData

    data class Paywall(
        val trialDays: Int,
        val voucherCode: String,
        val expiredDate: String,
        val startedFrom: PurchaseProductInitState,
        val items: List<SubsMultiTariffEntity> = emptyList(),
        val selectedItemIndex: Int = 0,
        val assets: Product.Assets = Product.Assets.EMPTY,
    ) : PurchaseProductScreenData

    data class Payment(
        val prevState: PurchaseProductScreenData,
    ) : PurchaseProductScreenData

    data class Congrats(
        val lineFirstDescription: String,
        val lineSecondDescription: String,
        val lineThirdDescription: String,
        val showDefaultCongratsImage: Boolean,
        val buttonText: String,
        val purchaseLicenseType: LicenseType,
        val watchHboLink: String,
    ) : PurchaseProductScreenData

    data class Failed(
        val showDefaultErrorImage: Boolean,
        val isRestorePurchaseAvailable: Boolean,
        val isPaywall: Boolean,
    ) : PurchaseProductScreenData

    data class PaywallCongrats(
        val lineFirstDescription: String,
        val lineSecondDescription: String,
        val showDefaultCongratsImage: Boolean,
        val buttonText: String,
        val watchHboLink: String,
    ) : PurchaseProductScreenData

    data class MultiProduct(val products: ArrayList<Any>) : PurchaseProductScreenData
}
