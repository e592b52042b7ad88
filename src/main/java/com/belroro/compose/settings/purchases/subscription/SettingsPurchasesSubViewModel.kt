/*
 * Loads one subscription purchase by its access id and exposes it as
 * SettingsPurchasesSubsScreenState through a StateFlow. Screen actions arriving in onAction become
 * routing, link opening and analytics events. Callers must set purchaseId, and sku for store
 * links, before sending OnRefresh, because refresh does nothing while the id is 0. A refresh
 * raises the refreshing flag and fetches the product on the IO dispatcher. It then builds a
 * PurchaseEntity with a localized period text and publishes it, while the handleError callback
 * records any network error in the state.
 */
package com.belroro.compose.settings.purchases.subscription

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.PeriodUnit
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.TariffPrice
import com.belroro.router.SettingsRouter
import com.belroro.utils.AppLauncher
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta

import dagger.hilt.android.lifecycle.HiltViewModel

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class SettingsPurchasesSubViewModel @Inject constructor(private val settingsRouter: SettingsRouter, private val billingRepository: BillingRepository, private val resReader: ResourceReader, private val appLauncher: AppLauncher, private val analyticsHelper: AnalyticsHelper) : BaseViewModel() {

    companion object{
        /**
         * The lint suppression covers the fact that the default locale is read once, when the
         * companion is initialized, and kept for all later formatting.
         */
        @SuppressLint("ConstantLocale")
        val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        /**
         * The {sku} placeholder is replaced with the current sku when the store's subscription
         * manager is opened.
         */
        const val PURCHASE_MANAGER_ANDROID_URL = "https://play.google.com/store/account/subscriptions?sku={sku}&package=com.example.app"
    }

    /**
     * Starts as SettingsPurchasesSubsScreenState.Empty. Only this class writes it, while observers
     * read the read-only state view.
     */
    private val _state = MutableStateFlow(SettingsPurchasesSubsScreenState.Empty)
    val state: StateFlow<SettingsPurchasesSubsScreenState> = _state

    private val skeletonEnabled: Boolean = true

    /**
     * Returns the fixed skeletonEnabled value, so it is always true.
     */
    override fun needsUrlPath() = skeletonEnabled


    /**
     * Sends one SKELETON analytics event, tagged with the screen's URL path, each time this
     * callback runs.
     */
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(action = AnalyticsAction.SKELETON, urlPath = screenContext.urlPath)
    }

    /**
     * Access id of the purchase to load, where 0 means none is selected. It is still 0 when init
     * runs, so the refresh called from init returns at once.
     */
    var purchaseId: Long = 0L

    var sku: String = ""

    init {
        refresh()
    }

    /**
     * Each action maps to one effect. OnRefresh reloads, OnBackClick logs a back click and closes
     * through settingsRouter, and OnOpenCurrentManagerClick opens a link and logs it.
     */
    fun onAction(action: SettingsPurchasesSubsScreenAction) {
        when(action){
            is SettingsPurchasesSubsScreenAction.OnRefresh -> refresh()
            is SettingsPurchasesSubsScreenAction.OnBackClick -> {
                analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = screenContext.urlPath, rawMeta = { EventMeta.SettingsMeta.BtnClick("back") })

                settingsRouter.close()
            }
            is SettingsPurchasesSubsScreenAction.OnOpenCurrentManagerClick -> {

                // Reads fromGooglePlay from the last published state, so before a refresh
                // completes it reflects the Empty state's value.
                if(_state.value.data.fromGooglePlay){
                    appLauncher.openUrl(R.string.mobile_app_subscription, PURCHASE_MANAGER_ANDROID_URL.replace(oldValue = "{sku}" ,newValue = sku))
                } else {
                    appLauncher.openUrl(R.string.link_to_web, "https://www.streaming.example")
                }

                analyticsHelper.trackEvent(action = AnalyticsAction.CLICK, urlPath = screenContext.urlPath, rawMeta = { EventMeta.SettingsMeta.BtnClick("purchase_manager") })
            }
        }
    }

    fun refresh() {
        // Nothing to load until a purchase has been selected
        if(purchaseId == 0L) return

        // Clears any earlier error and raises the refreshing flag before the coroutine starts, so
        // the screen leaves the error view at once.
        _state.update { state -> state.copy(isRefreshing = true, networkError = NetErrorType.NO_ERROR) }

        viewModelScope.launch {

            // The repository call and the later state updates both run on Dispatchers.IO.
            // MutableStateFlow.update may be called from any thread.
            withContext(Dispatchers.IO){
                with(billingRepository.getProductByAccessId(purchaseId)){
                    handleError { err ->
                        _state.update { state -> state.copy(isRefreshing = false, networkError = err) }
                    }

                    val purchaseData = data

                    // Only the first tariff price is used, and an empty price list falls back to
                    // TariffPrice.EMPTY.
                    val price = purchaseData.tariff.price.firstOrNull() ?: TariffPrice.EMPTY

                    // For example, periodDuration 3 with MONTHS calls
                    // getQuantityString(R.plurals.months, 3, 3), which picks the plural form for 3
                    // and inserts 3 into it. Any other unit gives an empty string.
                    val periodDurationText: String = when(price.periodDurationUnit){
                        PeriodUnit.DAYS -> resReader.getQuantityString(R.plurals.days, price.periodDuration ,price.periodDuration)
                        PeriodUnit.MONTHS -> resReader.getQuantityString(R.plurals.months, price.periodDuration ,price.periodDuration)
                        PeriodUnit.YEARS -> resReader.getQuantityString(R.plurals.years, price.periodDuration ,price.periodDuration)
                        else -> ""
                    }

                    // The period text built above replaces whatever duration fromPurchaseData set.
                    val entity = PurchaseEntity.fromPurchaseData(purchaseData, true, resReader).copy(duration = periodDurationText)

                    // Stops the refresh indicator and replaces data. networkError keeps whatever
                    // value it has at this point.
                    _state.update { state -> state.copy(isRefreshing = false, data = entity) }

                    // Logs a VIEW event with the tariff id, the end date in the companion's
                    // dd-MM-yyyy format and the renewal flag.
                    analyticsHelper.trackEvent(action = AnalyticsAction.VIEW, urlPath = screenContext.urlPath, rawMeta = {
                        EventMeta.SettingsMeta.PurchaseSubsView(entity.tariff.id, dateFormat.format(entity.dateTill), entity.renewal)
                    })
                }
            }
        }
    }
}
