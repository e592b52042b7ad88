/*
 * Refreshes the general screen by running three concurrent jobs in the caller's scope. One loads
 * banners and marks favorites, one loads content lines and merges in their item data, and one
 * decides whether to post a subscription reminder request. All three share the view model's
 * LiveData and repositories, and each hands failures to the view model's handlers. Only after all
 * three finish does it clear the loading flag and send a view analytics event.
 */
package com.belroro.mvvm.general

import com.belroro.R
import com.belroro.entity.GeneralBannerEntity
import com.belroro.entity.NetErrorEntity
import com.belroro.repositories.handleError
import com.belroro.repositories.models.BannerType
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.LicenseType
import com.belroro.utils.analytics.models.AnalyticsAction
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class RefreshCoroutine(private val model: GeneralViewModel) {

    /**
     * Each async block starts as soon as it is created, so the three loads overlap; the awaits
     * below only hold back the final steps until every block has completed.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        val bannersDeferred = scope.async {
            // Cleared at the start of each refresh, so pending banners from an earlier run are
            // dropped before this run decides where its list goes.
            model._pendingBanners = emptyList()
            val banners = model.showCasesRepository.getBanners()
            banners.handleError { model.bannerResultHandler(it) }
            // A PROMO banner falls back to STANDART when the matching video asset is missing: an
            // empty vertical asset in portrait, or an empty horizontal asset on a tablet. All
            // other banners pass through unchanged.
            val bannerList = banners.data.map { banner ->
                if (banner.bannerType == BannerType.PROMO && (
                            (model.isPortrait() && banner.assets.vVideoAsset.isEmpty())
                                    || (model.isTablet && banner.assets.hVideoAsset.isEmpty()))
                ) {
                    banner.copy(bannerType = BannerType.STANDART)
                } else {
                    banner
                }
            }
            // Only movie, series and TV movie banners have their content ids sent to the favorites
            // lookup; each banner is then checked against the returned ids by contentId.
            val filterBanners =
                bannerList.filter { it.type == VideoType.MOVIE || it.type == VideoType.SERIES || it.type == VideoType.TV_MOVIE }
            val bannersIds = filterBanners.map { it.contentId }
            val favoriteIds =
                model.favoritesRepository.getFavoriteIds(bannersIds)
                    .also { result -> result.handleError { model.isFavoritesResultHandler(it) } }.data
            // Maps every banner, not just the filtered ones. seasonLang is built from a string
            // resource with the season number only for SEASON banners and is empty for all others.
            val listBanners = bannerList.map { banner ->
                GeneralBannerEntity(
                    id = banner.id,
                    url = banner.url,
                    webUrl = banner.webUrl,
                    bannerLink = banner.bannerLink,
                    assets = banner.assets,
                    type = banner.type,
                    title = banner.title,
                    description = banner.description,
                    buttonText = banner.buttonText,
                    hasButton = banner.hasButton,
                    seasonLang = if (banner.type == VideoType.SEASON) model.resourceReader.getString(
                        R.string.season_banner,
                        banner.bannerLink.seasonNumber
                    ) else "",
                    bannerType = banner.bannerType,
                    isInFavorites = favoriteIds.contains(banner.contentId),
                    contentId = banner.contentId
                )
            }
            // In portrait the list is published at once; otherwise it is kept in _pendingBanners.
            if (model.portrait) {
                model.banners.postValue(listBanners)
            } else {
                model._pendingBanners = listBanners
            }
        }

        val linesDeferred = scope.async {
            val bLines = model.showCasesRepository.getGeneralLines(true)
            bLines.handleError { model.netError.postValue(NetErrorEntity(true, it)) }
            val itemLines = model.loadLineItems(bLines.data.lines)
            // Each line is replaced by the loaded line with the same id, and the original is kept
            // when loadLineItems returned none for it, so order and count follow the repository
            // result.
            val linesList = bLines.data.lines.map { line ->
                itemLines.find { it.id == line.id } ?: line
            }
            // Set on the main thread with value rather than postValue. The banner line comes from
            // whatever banners value is set at that moment and is left as returned when it equals
            // EMPTY_LIST.
            withContext(Dispatchers.Main) {
                model.lines.value =
                    if (model.banners.value == GeneralLines.GeneralBannerLine.EMPTY_LIST) bLines.data.copy(lines = linesList)
                    else
                        bLines.data.copy(
                            lines = linesList, bannerLine = GeneralLines.GeneralBannerLine(
                                banners = model.banners.value
                            )
                        )
            }
        }

        val loadRequestDeferred = scope.async {
            if (model.unleashRepository.isEnabled()) {
                val lastNotifyTime =
                    model.settingsRepository.getLastNotifyTime().toLong()
                val currentTime = Date().time
                val msSinceNotify = currentTime - lastNotifyTime
                // At least 24 whole hours must have passed since the last notice; 23 h 59 min
                // truncates to 23 and skips the check.
                if (TimeUnit.MILLISECONDS.toHours(msSinceNotify) >= 24) {
                    val purchases = model.billingRepository.getPurchases()
                    // History is read only when there are no current purchases, and an error in
                    // either result ends this job without posting.
                    if (purchases.data.isEmpty()) {
                        val history = model.billingRepository.getPurchaseHistory()
                        if (history.isError() || purchases.isError()) return@async
                        val subscriptions = history.data
                            .filter { it.tariff.licenseType == LicenseType.SUBSCRIPTION }
                            .ifEmpty {
                                model.settingsRepository.setLastNotifyTime(0)
                                emptyList()
                            }
                        // daysDiff counts the current day: an expiry 2.5 days ahead truncates to 2
                        // and becomes 3. A subscription qualifies if daysDiff is in REMINDER_DAYS.
                        // It also qualifies when no notice was ever recorded (time 0) and daysDiff
                        // is not above the first REMINDER_DAYS entry, or 0 when there is none.
                        val subscription = subscriptions.any { data ->
                            val daysDiff = TimeUnit.MILLISECONDS.toDays(
                                data.grantedTill.time - currentTime
                            ) + 1 // current day
                            !(daysDiff !in GeneralViewModel.REMINDER_DAYS &&
                                    (lastNotifyTime != 0L ||
                                            daysDiff > GeneralViewModel.REMINDER_DAYS.getOrElse(
                                        0
                                    ) { 0 }))
                        }
                        model.loadRequest.postValue(subscription)
                    }
                }
            }
        }
        bannersDeferred.await()
        linesDeferred.await()
        loadRequestDeferred.await()

        // Reached only after all three jobs complete, so the loading flag clears once per refresh,
        // before the view event is tracked.
        model.loading.postValue(false)
        model.analyticsHelper.trackEvent(AnalyticsAction.VIEW, model.screenName)
    }
}
