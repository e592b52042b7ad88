/*
 * Drives a purchase detail screen by keeping a read-only state flow and turning screen actions
 * into analytics events and navigation. The caller sets purchaseId; a refresh then loads the
 * purchase, looks up the first content item linked to its product, and publishes the purchase and
 * button in one state update. That item's id and kind are kept in fields so that a later content
 * click can open it without reloading.
 */
package com.belroro.compose.settings.purchases.forever

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.entity.PurchaseEntity
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.ProductContent
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.VideoType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SettingsPurchasesForeverViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val billingRepository: BillingRepository,
    private val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val commonRepository: CommonRepository,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel() {

    /**
     * Zero means no purchase is set, and refresh ignores calls until this is assigned.
     */
    var purchaseId = 0L
    /**
     * Null until a refresh finds linked content, so a content click does nothing before then.
     */
    private var contentId: Long? = null
    private var isMovie = false

    val backEnabled = true
    /**
     * Always returns true, because backEnabled is a constant.
     */
    override fun needsUrlPath() = backEnabled

    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.SKELETON, screenContext.urlPath)
    }

    /**
     * Only this view model writes the state; the screen reads it through state.
     */
    private val stateFlow = MutableStateFlow(SettingsPurchasesForeverScreenState.initial)
    val state: StateFlow<SettingsPurchasesForeverScreenState> = stateFlow

    fun onAction(action: SettingsPurchasesForeverScreenAction) {
        when (action) {
            is SettingsPurchasesForeverScreenAction.OnBackClick -> {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) { emptyMap() }
                settingsRouter.close()
            }
            is SettingsPurchasesForeverScreenAction.OnGotoContentClick -> {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) {
                    EventMeta.SettingsMeta.BtnClick(action.text)
                }
                // The target comes from the last successful refresh; for example, a first item of
                // type MOVIE leads to openChannelById.
                contentId?.let {
                    if (isMovie) {
                        mainRouter.openChannelById(it)
                    } else {
                        mainRouter.openProfileById(it)
                    }
                }
            }
            is SettingsPurchasesForeverScreenAction.OnRefresh -> refresh()
        }
    }


    internal fun refresh() {
        // Without a purchase there is nothing to load, so the loading flag is not even raised.
        if (purchaseId == 0L) return

        stateFlow.update {
            // Hiding the button and clearing the old error while loading keeps stale results off
            // screen until the new ones arrive.
            it.copy(isRefreshing = true, networkError = NetErrorType.NO_ERROR, buttonVisible = false)
        }

        viewModelScope.launch {
            // The whole loading sequence runs on the IO dispatcher
            withContext(Dispatchers.IO) {
                val licenseData = billingRepository.getProductByPurchaseId(purchaseId)
                // A failed request shows its error, whose retry comes back here through OnRefresh.
                licenseData.handleError { error ->
                    stateFlow.update { it.copy(isRefreshing = false, networkError = error) }
                }
                // Leaves only the withContext block, which ends the launched coroutine because
                // nothing follows it.
                if (licenseData.hasError()) return@withContext

                val purchaseData = licenseData.data

                // Content is looked up and keyed by the product id as a string, so the same string
                // is used for the map lookup below.
                val productId = purchaseData.tariff.product.id.toString()

                val videoData = commonRepository.getProductContent(productId)

                val mapOfChannels = videoData.data
                val channels = mapOfChannels.get(productId)
                val channel = channels?.firstOrNull()
                // Only the first item of the product's list decides the button; an empty or
                // missing list leaves the button hidden.
                val isButtonVisible = if (channels != null && channel != null) {
                    isMovie = channel.type == VideoType.TV_MOVIE || channel.type == VideoType.MOVIE
                    contentId = channel.id
                    true
                } else {
                    false
                }

                val purchaseEntity = PurchaseEntity.fromPurchaseData(purchaseData, true, resReader)

                // The label follows isMovie, the same flag that picks the navigation target on
                // click.
                val buttonText = if (isMovie) resReader.getString(R.string.settings_watch_profile) else resReader.getString(
                    R.string.settings_watch_channel
                )

                // A single update clears the loading flag and sets the data together, so the
                // screen never shows a half-loaded state.
                stateFlow.update {
                    it.copy(
                        isRefreshing = false,
                        data = purchaseEntity,
                        buttonText = buttonText,
                        buttonVisible = isButtonVisible,
                    )
                }

                // The view event fires only after a successful load and carries the tariff id.
                analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext.urlPath) {
                    EventMeta.SettingsMeta.PurchaseView(purchaseData.tariff.id)
                }
            }
        }
    }
}
