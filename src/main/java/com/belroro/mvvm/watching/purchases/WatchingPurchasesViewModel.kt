/*
 * Loads the user's purchased videos, turns them into grouped list entries for a watching screen,
 * and routes clicks on those entries. fetchResults resets the menu, error, list, empty and loading
 * states, cancels any fetch still running, and starts a coroutine on the IO scope. That coroutine
 * calls getCurrentShowcases, checks the account, requests purchased products and keeps rent and
 * lifetime licenses. It then fetches their content, groups it by license type and then by content
 * id, and builds one header entry per license type with one row per content. The scope's
 * SupervisorJob is reused across refreshes and cancelled in onCleared.
 */
package com.belroro.mvvm.watching.purchases

import androidx.lifecycle.MutableLiveData
import com.belroro.R
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.extensions.formatRelativeTime
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.watching.MenuAvailablePublisher
import com.belroro.repositories.billing.BillingRepository
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.common.CommonRepository
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.handleError
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.models.ProductContent
import com.belroro.repositories.models.ProductPurchaseData
import com.belroro.router.MainRouter
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import javax.inject.Inject
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WatchingPurchasesViewModel @Inject constructor(
    private val showCasesRepository: ShowCasesRepository,
    private val billingRepository: BillingRepository,
    private val resourceReader: ResourceReader,
    private val router: MainRouter,
    private val commonRepository: CommonRepository,
    private val accountManager: AccountManager,
    private val analyticsHelper: AnalyticsHelper,
) : BaseViewModel(),
    OnItemClickListener<WatchingPurchaseEntity>,
    MenuAvailablePublisher {

    override var menuAvailable: MutableSafeLiveData<Boolean> = MutableSafeLiveData(false)
    val loading = MutableSafeLiveData(true)
    val emptyState: MutableLiveData<Boolean> = MutableLiveData(false)
    private val job = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    /**
     * Starts as the placeholder list, and fetchResults restores it, so the screen shows skeleton
     * rows until real data arrives.
     */
    val purchases = MutableSafeLiveData(placeholders)
    val error = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    /**
     * Handed to the view so a pull-to-refresh or retry reruns the whole fetch.
     */
    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() {
            fetchResults()
        }

    }

    companion object {
        /**
         * A single group entry holding five EMPTY items, used as loading placeholders.
         */
        val placeholders = listOf(
            WatchingPurchaseEntity(
                items = listOf(
                    WatchingPurchaseEntity.EMPTY,
                    WatchingPurchaseEntity.EMPTY,
                    WatchingPurchaseEntity.EMPTY,
                    WatchingPurchaseEntity.EMPTY,
                    WatchingPurchaseEntity.EMPTY,
                )
            )
        )
    }

    init {
        MutableSafeLiveData(false).observeForever {
            if (it) {
                onForceRefresh.onForceRefresh()
            }
        }
        // The first load starts as soon as the view model is built.
        fetchResults()
    }

    fun fetchResults() {
        menuAvailable.setValue(false)
        error.postValue(NetErrorEntity.DEFAULT)
        purchases.setValue(placeholders)
        emptyState.postValue(false)
        // Only the children are cancelled, so an older fetch stops but the job stays active and
        // can accept the new launch below. Cancelling the job itself would leave later launches
        // dead.
        job.cancelChildren()
        loading.setValue(true)
        scope.launch(Dispatchers.IO) {
            showCasesRepository.getCurrentShowcases()
            // With no account there is nothing to request, so the empty state is shown instead.
            if (accountManager.accountFlow.value.isEmpty()) {
                emptyState.postValue(true)
                return@launch
            }
            val result = billingRepository.getAlreadyPurchasedProducts()
            // Any failure is published as a visible error carrying the error type.
            result.handleError {
                error.postValue(
                    NetErrorEntity(
                        visible = true,
                        errorType = it
                    )
                )
            }
            if (result.hasError()) {
                val apiException = result.error as? ApiException
                // A 401 also switches on the empty state. For other errors only the error entity
                // set above is shown.
                if (apiException?.code == 401) emptyState.postValue(true)
                return@launch
            }
            // Skips publishing if this fetch was cancelled by a newer fetchResults call while the
            // request ran.
            if (!isActive) {
                return@launch
            }
            val list: List<WatchingPurchaseEntity>
            val purchasesData: List<ProductPurchaseData> = result.data.filter {
                it.tariff.licenseType == LicenseType.FOREVER || it.tariff.licenseType == LicenseType.RENT
            }
            // Product ids are sent as one comma-separated string. An empty string means no rent or
            // lifetime purchases, and the content request is skipped.
            val productsIds = purchasesData.map { it.tariff.product.id }.joinToString(",")
            if (productsIds.isEmpty()) {
                list = emptyList()
            } else {
                val buyContentResult = commonRepository.getProductContent(productsIds)
                // Map keys are product ids as strings. Each content is copied with the purchase
                // whose product id matches the key, taken as the first match from the unfiltered
                // result.
                val productContents = buyContentResult.data.mapValues { (productRemoteIdStr, rentContents) ->
                    rentContents.map { productContent ->
                        val rentDbsData = result.data.first { it.tariff.product.id == productRemoteIdStr.toLong() }
                        productContent.copy(productPurchaseData = rentDbsData)
                    }
                }.let { it.values.flatten() }.groupBy {
                    it.productPurchaseData.tariff.licenseType
                }.mapValues { outerEntry ->
                    val mediaDbsEntities: List<ProductContent> = outerEntry.value
                    mediaDbsEntities.groupBy { it.id }
                }.toSortedMap(compareBy { it })

                list = productContents.map { outerEntry ->
                    val tariffType = outerEntry.key
                    val tariffTypeTitle = if (tariffType == LicenseType.RENT) {
                        resourceReader.getString(R.string.watching_purchase_title_rent)
                    } else {
                        resourceReader.getString(R.string.watching_purchase_title_forever)
                    }
                    // A separator is shown only when more than one license-type section exists.
                    val isVisibleSeparator = productContents.size > 1
                    val items = outerEntry.value.map { innerEntry ->
                        /**
                         * grouped by content id.
                         * for each group calculate
                         * title, caption, image, productsIds
                         */
                        val seasons = innerEntry.value.flatMap { it.seasons }.distinct().sorted()
                        // A content id can appear under several products, for example one per
                        // season. When seasons exist, the entry covering the highest season
                        // supplies title, poster and purchase data. Example: entries with seasons
                        // [1] and [2,3] give seasons [1,2,3], so the [2,3] entry is chosen.
                        val content = if (seasons.isEmpty()) {
                            innerEntry.value.first()
                        } else {
                            // Take the most relevant data about a TV content
                            innerEntry.value.firstOrNull { it.seasons.contains(seasons.last()) }
                                ?: innerEntry.value.first()
                        }
                        // Lifetime purchases show a fixed lifetime label. Rentals show the time
                        // left until grantedTill, formatted with the three resources passed in.
                        val purchaseDateDisplay = if (outerEntry.key == LicenseType.FOREVER) {
                            resourceReader.getString(R.string.watching_purchase_lifetime)
                        } else {
                            content.productPurchaseData.grantedTill.formatRelativeTime(
                                resourceReader,
                                2131755044,
                                2131755045,
                                2131755046
                            )
                        }
                        val currentProduct = result.data.map { it.tariff.product }.firstOrNull {
                            it.id == content.productPurchaseData.tariff.product.id
                        }
                        // The first matching branch wins. A series product gets the series caption
                        // even if seasons are listed. Otherwise listed seasons produce a plural
                        // caption over their ranges, such as seasons [1,2,3,5] giving ranges 1–3
                        // and 5 with quantity 4. Movies and TV movies get the movie caption, and
                        // anything else gets an empty subtitle.
                        val subtitle = when {
                            currentProduct?.contentType == VideoType.SERIES -> resourceReader.getString(R.string.rent_caption_series)
                            seasons.isNotEmpty() -> {
                                val rangesText = seasons.toLongArray().asRanges().joinToString(",") { range ->
                                    if (range.start != range.end) resourceReader.getString(R.string.rent_caption_range, range.start, range.end) else resourceReader.getString(R.string.rent_caption_single, range.start)
                                }
                                resourceReader.getQuantityString(R.plurals.rent_caption_seasons, seasons.size, rangesText)
                            }
                            content.type == VideoType.MOVIE || content.type == VideoType.TV_MOVIE -> resourceReader.getString(R.string.rent_caption_movie)
                            else -> ""
                        }

                        // The id is random on every build, so rows get new ids after each refresh.
                        WatchingPurchaseEntity(
                            id = Random.nextLong(),
                            subtitle = subtitle,
                            title = content.title,
                            poster = content.assets.productPoster,
                            contentDuration = purchaseDateDisplay,
                            contentId = innerEntry.key,
                            contentType = content.type,
                            productIds = innerEntry.value.map {
                                it.productPurchaseData.tariff.product.id
                            },
                            ageRestrictions = content.ageRestrictions
                        )
                    }
                    WatchingPurchaseEntity.newInstance(
                        groupedContent = items,
                        isVisibleSeparator = isVisibleSeparator,
                        title = tariffTypeTitle
                    )
                }
            }
            // Only reached without an error, so the empty state reflects whether any section was
            // built.
            emptyState.postValue(list.isEmpty() && !result.hasError())
            // purchases is updated with setValue, so it switches to the main dispatcher. The other
            // fields use postValue and can be set from IO.
            withContext(Dispatchers.Main) {
                purchases.setValue(list)
                loading.postValue(false)
            }
        }
    }

    /**
     * Splits sorted season numbers into ranges of consecutive numbers.
     */
    private fun LongArray.asRanges(): List<Range> {
        // Expects a non-empty array. Here it is only called when seasons is not empty.
        val ranges = ArrayList<Range>()
        var start = this[0]
        // Each element is compared with the next one, and a gap closes the current range. For the
        // last element the lookahead goes past the end, and the catch closes the final range.
        // Example: [1,2,3,5] closes (1,3) at index 2, then the last step adds (5,5). A single
        // element [4] yields (4,4).
        for (index in indices) {
            try {
                val current = this[index]
                if (current + 1L != this[index + 1]) {
                    ranges.add(Range(start, current))
                    start = this[index + 1]
                }
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The last element closes the final range
                ranges.add(Range(start, this[size - 1]))
            }
        }
        return ranges
    }

    override fun onItemLongClick(pos: Int, action: Int, item: WatchingPurchaseEntity) {
    }

    /**
     * The click is tracked with every product id and the content id, then routed by type. Series
     * and seasons open a profile, movies and TV movies open a channel, and other types do nothing.
     */
    override fun onItemClick(pos: Int, action: Int, model: WatchingPurchaseEntity) {
        analyticsHelper.trackEvent(
            action = AnalyticsAction.CLICK,
            urlPath = screenName
        ) { EventMeta.ImWatchingMeta.Purchase(model.productIds.joinToString(", "), model.contentId) }
        when (model.contentType) {
            VideoType.SERIES, VideoType.SEASON -> router.openProfileById(model.contentId)
            VideoType.MOVIE, VideoType.TV_MOVIE -> router.openChannelById(model.contentId)
            else -> Unit
        }
    }

    /**
     * Stops any fetch still in flight when the view model is discarded.
     */
    override fun onCleared() {
        job.cancel()
        scope.cancel()
    }

}
