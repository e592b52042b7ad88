/*
 * Loads the purchases of the signed-in account and shows them as a screen state. Each refresh
 * checks for a proxy, the account and the purchases, keeps only forever and rent licenses, fetches
 * their content and builds one group per license type with one entry per content id. Work runs on
 * a private IO scope whose children each refresh cancels, and the result is published through a
 * state flow on the main thread. The file also splits sorted season numbers into runs for the
 * subtitle.
 */
package com.belroro.compose.watching.purchases

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.watching.HeaderSettingsProducer
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.entity.WatchingPurchaseEntityHolder
import com.belroro.extensions.formatRelativeTime
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.handleError
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.ProductContent
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.MainRouter
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class WatchingPurchasesViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val billingRepository: BillingRepository,
    private val resourceReader: ResourceReader,
    private val mainRouter: MainRouter,
    private val commonRepository: CommonRepository,
    private val accountManager: AccountManager,
    private val analyticsHelper: AnalyticsHelper,
    private val headerSettingsProducer: HeaderSettingsProducer,
) : BaseViewModel() {

    /**
     * Starts as Loading. The final update in refresh treats Loading as refreshing, so the first
     * load always replaces it.
     */
    private val mutableState = MutableStateFlow<WatchingPurchasesScreenStates>(WatchingPurchasesScreenStates.Loading)
    val state = mutableState.asStateFlow()
    /**
     * Being a SupervisorJob, one failing load does not cancel the scope, and refresh can cancel
     * earlier loads with cancelChildren while keeping the scope usable.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Set from Scrolling actions and read on ItemClick, so a tap that lands while the list is
     * scrolling opens nothing.
     */
    private var isScrolling = false

    init {
        refresh()
    }

    override fun onScreenTop() = Unit

    fun onAction(actions: WatchingPurchasesScreenActions) {
        when (actions) {
            is WatchingPurchasesScreenActions.Scrolling -> {
                isScrolling = actions.isScrolling
            }
            is WatchingPurchasesScreenActions.ChangeVisibility -> {
                // Only a change to visible clears both header lists; becoming hidden does nothing.
                if (actions.isVisible) {
                    viewModelScope.launch {
                        headerSettingsProducer.updateLists(emptyList(), emptyList())
                    }
                }
            }
            WatchingPurchasesScreenActions.ForceRefresh -> {
                refresh()
            }
            is WatchingPurchasesScreenActions.ItemClick -> {
                // The click event is tracked with an empty meta map before routing, and only when
                // not scrolling.
                if (!isScrolling) {
                    analyticsHelper.trackEvent(
                        action = AnalyticsAction.CLICK,
                        urlPath = screenContext.urlPath,
                        rawMeta = { emptyMap() }
                    )
                    // Series and seasons open a profile, while movies and TV movies open a
                    // channel, both by the item's contentId. Any other type is ignored.
                    when (actions.item.contentType) {
                        VideoType.SERIES,
                        VideoType.SEASON -> {
                            mainRouter.openProfileById(actions.item.contentId)
                        }
                        VideoType.MOVIE,
                        VideoType.TV_MOVIE -> {
                            mainRouter.openChannelById(actions.item.contentId)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Marks the current state as refreshing, keeping its data, then cancels any load in flight and
     * starts a new one. Loading is left as it is because it already counts as refreshing.
     */
    private fun refresh() {
        mutableState.update {
            when (it) {
                is WatchingPurchasesScreenStates.Empty -> {
                    it.copy(isRefreshing = true)
                }
                is WatchingPurchasesScreenStates.GeoError -> {
                    it.copy(isRefreshing = true)
                }
                is WatchingPurchasesScreenStates.NetworkError -> {
                    it.copy(isRefreshing = true)
                }
                is WatchingPurchasesScreenStates.Purchases -> {
                    it.copy(isRefreshing = true)
                }
                WatchingPurchasesScreenStates.Loading -> it
            }
        }
        job.cancelChildren()
        scope.launch(Dispatchers.IO) {
            val geoBlock = showCasesRepository.checkForProxy()
            // Sets GeoError with isRefreshing false but does not stop the load. The final update
            // keeps a state whose flag is false, so unless a later step replaces it, this error
            // stays on screen.
            if (geoBlock.data == true) {
                mutableState.update {
                    WatchingPurchasesScreenStates.GeoError(false)
                }
            }
            // Without an account there is nothing to fetch, so the screen shows Empty and the load
            // ends here.
            if (accountManager.accountFlow.value.isEmpty()) {
                mutableState.update {
                    WatchingPurchasesScreenStates.Empty(false)
                }
                return@launch
            }
            val result = billingRepository.getAlreadyPurchasedProducts()
            // On an error this sets NetworkError with isRefreshing false, which makes the final
            // update keep the error instead of showing the list built from the rest of the data.
            result.handleError { errorType ->
                mutableState.update {
                    WatchingPurchasesScreenStates.NetworkError(errorType, false)
                }
            }
            // A 401 response is shown as Empty rather than as a network error. The isActive check
            // stops a load that a newer refresh has already cancelled.
            if (result.hasError() && (result.error as? ApiException)?.code == 401) {
                mutableState.update {
                    WatchingPurchasesScreenStates.Empty(false)
                }
                return@launch
            } else if (!isActive) {
                return@launch
            }
            val vouchers = result.data.filter {
                it.tariff.licenseType == LicenseType.FOREVER || it.tariff.licenseType == LicenseType.RENT
            }
            // Product ids are sent as one comma-separated string, for example "12,15". An empty
            // string means nothing was purchased, and no request is made.
            val ids = vouchers.map { it.tariff.product.id }.joinToString(",")
            val contents = if (ids.isNotEmpty()) {
                // The response is keyed by product id as text. Each content gets the purchase
                // whose product id matches its key, and first requires such a purchase to exist.
                commonRepository.getProductContent(ids).data.mapValues { entry ->
                    entry.value.map { content ->
                        content.copy(
                            productPurchaseData = result.data.first {
                                it.tariff.product.id == entry.key.toLong()
                            },
                        )
                    }
                }.values.flatten().groupBy {
                    it.productPurchaseData.tariff.licenseType
                }.mapValues { entry ->
                    entry.value.groupBy(ProductContent::id)
                }.entries.sortedBy { it.key }.map { entity ->
                    val title = when (entity.key) {
                        LicenseType.RENT -> resourceReader.getString(R.string.watching_purchases_rent)
                        else -> resourceReader.getString(R.string.watching_purchases_forever)
                    }
                    // One entity per content id. series gathers the seasons of all its contents,
                    // sorted and without duplicates; for example [1,2] and [3] give [1,2,3].
                    val list = entity.value.map { pair ->
                        val series = pair.value.map { content ->
                            content.seasons
                        }.flatten().distinct().sorted()
                        // The content holding the highest season supplies title, poster and type.
                        // With no seasons, or no match, the first content is used.
                        val data = if (series.isEmpty()) {
                            null
                        } else {
                            pair.value.firstOrNull {
                                it.seasons.contains(series.last())
                            }
                        } ?: pair.value.first()
                        WatchingPurchaseEntity(
                            title = data.title,
                            contentDuration = when (entity.key) {
                                // Forever licenses get a fixed label. Rentals show the time left
                                // until grantedTill, in day, hour or minute plurals.
                                LicenseType.FOREVER -> resourceReader.getString(R.string.watching_purchases_forever_timestamp)
                                else -> data.productPurchaseData.grantedTill.formatRelativeTime(
                                    resourceReader,
                                    R.plurals.watching_purchases_rent_days,
                                    R.plurals.watching_purchases_rent_hours,
                                    R.plurals.watching_purchases_rent_minutes,
                                )
                            },
                            subtitle = when {
                                // If the purchased product behind the chosen content is a series,
                                // the generic seasons label is used, whatever the season list
                                // holds.
                                result.data.map {
                                    it.tariff.product
                                }.firstOrNull {
                                    it.id == data.productPurchaseData.tariff.product.id
                                }?.contentType == VideoType.SERIES -> {
                                    resourceReader.getString(R.string.watching_purchases_seasons)
                                }
                                else -> {
                                    // Without seasons, movies and TV movies get the movie label
                                    // and any other type gets an empty subtitle.
                                    if (series.isEmpty()) {
                                        when {
                                            data.type == VideoType.MOVIE || data.type == VideoType.TV_MOVIE -> {
                                                resourceReader.getString(R.string.watching_purchases_movie)
                                            }
                                            else -> ""
                                        }
                                    } else {
                                        // The season list is both the plural count and the text.
                                        // For example [1,2,3,5] gives count 4 and the text
                                        // "1-3,5". ranges needs a non-empty array, which this
                                        // branch guarantees.
                                        resourceReader.getQuantityString(
                                            R.plurals.watching_purchases_first_seasons,
                                            series.size,
                                            series.toLongArray().ranges().joinToString(",") { range ->
                                                when {
                                                    range.start == range.end -> "${range.start}"
                                                    else -> "${range.start}-${range.end}"
                                                }
                                            }
                                        )
                                    }
                                }
                            },
                            poster = data.assets.productPoster,
                            contentId = pair.key,
                            contentType = data.type,
                            ageRestrictions = data.ageRestrictions,
                            productIds = pair.value.map { it.productPurchaseData.tariff.product.id }
                        )
                    }

                    WatchingPurchaseEntityHolder(
                        title = title,
                        purchaseEntities = list,
                    )
                }
            } else {
                emptyList()
            }
            // The state is updated on the main thread.
            withContext(Dispatchers.Main) {
                mutableState.update {
                    // Results replace the state only while it is loading or refreshing
                    val isRefreshing = when (val current = mutableState.value) {
                        // Loading counts as refreshing. Other states carry their own flag, which
                        // the error branches above set to false.
                        WatchingPurchasesScreenStates.Loading -> true
                        is WatchingPurchasesScreenStates.Empty -> current.isRefreshing
                        is WatchingPurchasesScreenStates.Purchases -> current.isRefreshing
                        is WatchingPurchasesScreenStates.NetworkError -> current.isRefreshing
                        is WatchingPurchasesScreenStates.GeoError -> current.isRefreshing
                    }
                    // If nothing survived the filter, the screen shows Empty; otherwise it shows
                    // the built groups.
                    if (isRefreshing) {
                        when (contents.isEmpty()) {
                            true -> WatchingPurchasesScreenStates.Empty(false)
                            false -> WatchingPurchasesScreenStates.Purchases(contents)
                        }
                    } else {
                        it
                    }
                }
            }
        }
    }

    /**
     * Cancelling the job stops every load in flight. The scope is also cancelled before the base
     * cleanup runs.
     */
    override fun onCleared() {
        job.cancel()
        scope.cancel()
        super.onCleared()
    }
}

// Splits sorted values into runs of consecutive numbers
private fun LongArray.ranges(): List<Range> {
    // Needs at least one element, since the first value opens the first run.
    val ranges = ArrayList<Range>()
    var start = this[0]
    for (index in indices) {
        try {
            val current = this[index]
            val next = index + 1
            // A gap after the current value closes the run at current and opens a new one at the
            // next value. For example, with [1,2,3,5], index 2 adds 1..3 and start becomes 5.
            if (current + 1L != this[next]) {
                ranges.add(Range(start, current))
                start = this[next]
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            // At the last index, reading the next element goes out of bounds, and this handler
            // closes the final run; in the example it adds 5..5.
            ranges.add(Range(start, this[size - 1]))
        }
    }
    return ranges
}
