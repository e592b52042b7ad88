/*
 * Drives the rental purchase details screen: it exposes a state flow of
 * SettingsPurchasesRentScreenState and turns user actions into navigation, reloads and analytics
 * events. refresh loads the product for the current purchase from the billing repository on the IO
 * dispatcher, formats the rental and deferred durations into strings, looks up the product's first
 * video and publishes one combined state update. The purchase field must hold a nonzero id before
 * refresh does anything. The content id and movie flag that refresh stores are what the
 * go-to-content action later reads.
 */
package com.belroro.compose.settings.purchases.rent

import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.entity.PurchaseEntity
import com.belroro.extensions.formatDuration
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.handleError
import com.belroro.repositories.models.PeriodUnit
import com.belroro.repositories.models.PurchaseAccessType
import com.belroro.repositories.models.TariffPrice
import com.belroro.repositories.models.VideoType
import com.belroro.router.MainRouter
import com.belroro.router.SettingsRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Duration
import javax.inject.Inject

@HiltViewModel
class SettingsPurchasesRentViewModel @Inject constructor(
    private val settingsRouter: SettingsRouter,
    private val billingRepository: BillingRepository,
    private val mainRouter: MainRouter,
    private val resReader: ResourceReader,
    private val commonRepository: CommonRepository,
    private val analyticsHelper: AnalyticsHelper
) : BaseViewModel() {
    override fun needsUrlPath(): Boolean = skeletonEnabled

    /**
     * Id of the first video found for the product, set by refresh; while null, the go-to-content
     * click only records the click event.
     */
    private var contentId: Long? = null
    private val skeletonEnabled: Boolean = true

    private val _state: MutableStateFlow<SettingsPurchasesRentScreenState> =
        MutableStateFlow(SettingsPurchasesRentScreenState.DEFAULT)
    val state = _state.asStateFlow()

    /**
     * Purchase this screen shows, assigned from outside; refresh reads its id, access type and
     * tariff.
     */
    internal var purchase: PurchaseEntity = PurchaseEntity.EMPTY

    /**
     * Chooses both the navigation target and the button label; it keeps its last value when a
     * refresh finds no video.
     */
    private var isMovie: Boolean = true

    /**
     * Records a SKELETON analytics event for this screen's URL path.
     */
    override fun onScreenTop() {
        analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.SKELETON, screenContext.urlPath)
    }

    fun onAction(action: SettingsPurchasesRentScreenAction) {
        when (action) {
            is SettingsPurchasesRentScreenAction.OnBackClick -> {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) { emptyMap() }
                settingsRouter.close()
            }

            is SettingsPurchasesRentScreenAction.OnRefresh -> {
                refresh()
            }

            is SettingsPurchasesRentScreenAction.OnGotoContentClick -> {
                analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenContext.urlPath) { emptyMap() }
                // Movie types open a channel by id and everything else opens a profile, using the
                // values stored by the last refresh that found a video.
                contentId?.let {
                    if (isMovie) {
                        mainRouter.openChannelById(it)
                    } else {
                        mainRouter.openProfileById(it)
                    }
                }
            }

        }
    }

    internal fun refresh() {
        // An id of 0 means no purchase has been assigned, so nothing is requested and the state is
        // left as it is.
        if (purchase.id == 0L) {
            return
        }

        // Clears any earlier error and hides the button while the load is running.
        _state.update {
            it.copy(
                isRefreshing = true,
                networkError = NetErrorType.NO_ERROR,
                buttonVisible = false,
            )
        }

        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // The PURCHASE access type is loaded by purchase id. Every other type is loaded by
                // access id.
                val result = if (purchase.accessType !=
                    PurchaseAccessType.PURCHASE) {
                    billingRepository.getProductByAccessId(purchase.id)
                } else {
                    billingRepository.getProductByPurchaseId(purchase.id)
                }
                // On failure the error goes into state and the refresh indicator is switched off.
                result.handleError { err ->
                    _state.update { it.copy(networkError = err, isRefreshing = false) }
                }
                val productPurchaseData = result.data


                // Deferred-access duration for the purchase's own tariff, formatted with the
                // deferred-rent plural resources.
                val deferredDurationString = purchase.tariff.deferredAccessDuration.fromISO.formatDuration(
                    resReader = resReader,
                    daysResId = R.plurals.plurals_deferred_rent_days,
                    hoursResId = R.plurals.plurals_deferred_rent_hours,
                    minutesResId = R.plurals.plurals_deferred_rent_minutes,
                    )

                // Converts the first tariff price's period into hours, counting a month as 30 days
                // and a year as 365 days; for example, 2 DAYS gives 48 hours and 1 MONTHS gives
                // 720. A missing price or any other unit gives 0 hours.
                val price = Duration.ofHours(
                    productPurchaseData.tariff.price.firstOrNull()?.periodDuration?.toLong()?.let{
                        // hours per period unit
                        it * when (productPurchaseData.tariff.price.firstOrNull()?.periodDurationUnit
                            ?: PeriodUnit.UNDEFINED) {
                            PeriodUnit.DAYS -> 24L
                            PeriodUnit.MONTHS -> 30L * 24
                            PeriodUnit.YEARS -> 365L * 24
                            else -> 0L
                        }
                    } ?: 0L
                )

                val rentDurationString = price.formatDuration(
                    resReader = resReader,
                    daysResId = R.plurals.plurals_days,
                    hoursResId = R.plurals.plurals_hours,
                    minutesResId = R.plurals.plurals_minutes,
                )

                // ACCESS purchases show only the rental length, while other access types combine
                // the rental length with the deferred length.
                val durationMemo = if (purchase.accessType ==
                        PurchaseAccessType.ACCESS) {
                    rentDurationString
                } else {
                    resReader.getString(R.string.purchases_rent_memo_deferred_second,
                        rentDurationString,
                        deferredDurationString
                    )
                }

                // The memo shown in the state always puts the deferred length first and the rental
                // length second, whatever the access type.
                val duration = resReader.getString(R.string.purchases_rent_memo_deferred,
                    deferredDurationString,
                    rentDurationString
                )

                // ACCESS purchases end at grantedTill, and other types end at the tariff's
                // deferred access expiry.
                val dateTill = if (purchase.accessType ==
                        PurchaseAccessType.ACCESS) {
                        productPurchaseData.grantedTill
                    } else {
                        productPurchaseData.tariff.deferredAccessExpiredAt
                    }

                val productId = productPurchaseData.tariff.product.id.toString()
                // Content is keyed by the product id string, and only the first video of that
                // product is used.
                val videos = commonRepository.getProductContent(productId).data
                val videoEntity = videos[productId]?.firstOrNull()
                // The button is shown only when a video exists; finding one also stores the id and
                // the movie flag used by OnGotoContentClick.
                val needButton = if (videoEntity != null) {
                    isMovie = videoEntity.type == VideoType.TV_MOVIE ||
                            videoEntity.type == VideoType.MOVIE
                    contentId = videoEntity.id
                    true
                } else false

                // The first tariff price is shown as the period price, with TariffPrice.EMPTY
                // standing in when the list is empty.
                val price2 = productPurchaseData.tariff.price.firstOrNull() ?: TariffPrice.EMPTY

                // Builds the entity from the loaded product data, then overrides its duration and
                // end date with the values computed above.
                val entity = PurchaseEntity
                    .fromPurchaseData(productPurchaseData, true, resReader)
                    .copy(
                        duration = durationMemo,
                        dateTill = dateTill
                    )


                // All results are applied in one update, so the screen never shows a partly loaded
                // state.
                _state.update {
                    it.copy(
                        data = entity,
                        isRefreshing = false,
                        periodPrice = price2,
                        buttonText = if (isMovie) {
                            resReader.getString(R.string.purchases_rent_goto_movie)
                        } else {
                            resReader.getString(R.string.purchases_rent_goto_series)
                        },
                        buttonVisible = needButton,
                        rentDurationMemo = duration,
                        rentEndTitle =
                            if (entity.isDeferred && !entity.isDeferredActivated) {
                                resReader.getString(R.string.purchases_rent_show_to)
                            } else {
                                resReader.getString(R.string.purchases_rent_was_to)
                            },
                    )
                }
                // The VIEW event carries the tariff id and is recorded only after the state has
                // been published.
                analyticsHelper.trackEvent(AnalyticsAction.VIEW, screenContext.urlPath) {
                    EventMeta.SettingsMeta.PurchaseView(entity.tariff.id)
                }
            }
        }
    }
}
