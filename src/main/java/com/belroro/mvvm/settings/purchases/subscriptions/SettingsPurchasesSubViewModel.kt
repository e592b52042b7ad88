/*
 * Loads one purchased product by access id and exposes its title, localized period text, purchase
 * entity, loading flag and error as live data for a bound view. The owner must set accessId before
 * calling refresh, which queries the billing repository on the IO dispatcher and posts each
 * derived value. A true noInternet value triggers another refresh.
 */
package com.belroro.mvvm.settings.purchases.subscriptions

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.PurchaseEntity
import com.belroro.mvvm.BaseViewModel
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.models.PeriodUnit
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.onError
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@StabilityInferred(parameters = 0)
class SettingsPurchasesSubViewModel @Inject constructor(
        val router: SettingsRouter,
        val billingRepository: BillingRepository,
        val resReader: ResourceReader,
        val appLauncher: AppLauncher
) : BaseViewModel() {

    /**
     * Zero means unset, and refresh does nothing while it holds 0.
     */
    var accessId: Long = 0

    var skuProductId = ""

    val purchase = MutableSafeLiveData(PurchaseEntity.fromPurchaseData(
            ProductPurchaseData.EMPTY,
            true, resReader
    ))

    val title = MutableSafeLiveData("")

    val periodText = MutableSafeLiveData("")

    val loading = MutableSafeLiveData(true)

    val noInternet = MutableSafeLiveData(false)

    val forceRefreshListener = object: OnForceRefreshListener {
        override fun onForceRefresh() {
            refresh()
        }
    }

    val error = MutableSafeLiveData(NetErrorEntity.DEFAULT)

    init {
        // Runs on every value, not tied to any lifecycle; a true value triggers a refresh.
        noInternet.observeForever {
            if (it) { forceRefreshListener.onForceRefresh() }
        }
        // Returns at once, since accessId is still 0 at construction.
        refresh()
    }

    fun refresh() {
        if (accessId == 0L) return

        // Set synchronously so loading shows at once; clearing the error hides any earlier
        // failure.
        loading.setValue(true)
        error.postValue(NetErrorEntity.DEFAULT)

        viewModelScope.launch {
            // Updates below run off the main thread, so they use postValue.
            withContext(Dispatchers.IO) {
                val result = billingRepository.getProductByAccessId(accessId)
                result.onError {
                    // предупреждение о ошибке
                    error.postValue(NetErrorEntity.from(it))
                }
                val tariff = result.data

                val entity = PurchaseEntity.fromPurchaseData(
                        tariff,
                        true, resReader)

                // Only the first price decides the period; with none, the empty tariff price is
                // used.
                val period = tariff.tariff.price.firstOrNull() ?: TariffPrice.EMPTY

                val periodTypeText: Int = when(period.periodDurationUnit) {
                    PeriodUnit.DAYS -> R.string.fmt_settings_purchases_subs_menu_period_days
                    PeriodUnit.MONTHS -> R.string.fmt_settings_purchases_subs_menu_period_months
                    PeriodUnit.YEARS -> R.string.fmt_settings_purchases_subs_menu_period_years
                    else -> 0
                }

                title.postValue(entity.title)
                if (periodTypeText != 0) {
                    // The duration both picks the plural form and fills the format, so 3 MONTHS
                    // gives the months form for 3 with 3 inserted; other units leave periodText
                    // unchanged.
                    periodText.postValue(
                            resReader.getQuantityString(periodTypeText,
                                    period.periodDuration, period.periodDuration))
                }
                purchase.postValue(entity)

                loading.postValue(false)
            }
        }
    }
}
