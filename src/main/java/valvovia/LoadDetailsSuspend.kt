/*
 * Loads everything a details screen needs for a movie, series or episode and pushes the results
 * into the wrapped SeriesPlayerViewModel. It first checks the restriction banner. For a series
 * without a content id it resolves one through a season lookup. It then starts progress,
 * recommendations and billing options concurrently with the main metadata request, and stops early
 * on restricted, adult-only, missing or empty content. After choosing a season and a partner promo
 * link, it sets the canonical link and products, shows the details on the main thread, and finally
 * suspends collecting download updates for the current profile.
 */
package valvovia

import androidx.lifecycle.viewModelScope
import com.belroro.database.downloads.api.entity.DownloadItem
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.repositories.source.network.exceptions.legacy.AdultOnlyContentException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadDetailsSuspend(
    private val viewModel: SeriesPlayerViewModel
) {

    /**
     * The given scope owns the three async loads. Because the method ends by collecting download
     * flows, it stays suspended as long as those flows keep emitting.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val viewModel = viewModel
        val metadataRepository = viewModel.metadataRepository
        val kind = viewModel.contentKind
        val restrictedResult = viewModel.loadBannerSuspend()
        // The banner result's data is the restriction flag. When it is true the state is marked
        // blocked and no further loading happens.
        val isRestricted = restrictedResult.data as Boolean
        viewModel.state.update {
            it.copy(blocked = isRestricted)
        }
        if (isRestricted) {
            return
        }
        // A series opened without a resolved content id is looked up through its season first
        if (kind is SeriesContent && viewModel.contentId == 0L) {
            val videoMeta = metadataRepository.getVideoMeta(kind.id, MetadataHolder.Season)
            videoMeta.doOnError { viewModel.reportSeasonLoadError(it) }
            // Only an ApiException with code 404 or 403 ends the load here; other errors still
            // continue to read the data.
            if (videoMeta.hasError()) {
                val apiException = videoMeta.error as? ApiException
                if (apiException != null) {
                    val code = apiException.code
                    if (code == 404 || code == 403) {
                        viewModel.onContentUnavailable()
                        return
                    }
                }
            }
            val data = videoMeta.data
            // The resolved playback id becomes the content id used by every later request, and
            // autoPlay is switched on.
            viewModel.contentId = data.playbackUrl.id
            viewModel.seasonNumber = data.seasonNumber
            viewModel.autoPlay = true
        }
        // These requests start before the metadata call so they overlap with it. They are awaited
        // only after the metadata has passed every early-return check.
        val progressDeferred = coroutineScope.async { viewModel.loadViewingProgress() }
        val recommendationsDeferred = coroutineScope.async { viewModel.loadRecommendations() }
        val optionsDeferred = coroutineScope.async { viewModel.billingRepository.fetchOptions() }
        // EpisodeContent is requested with the Series holder, just like SeriesContent.
        val contentType = if (kind is MovieContent) MetadataHolder.Movie else MetadataHolder.Series
        val metadata = metadataRepository.getVideoMeta(viewModel.contentId, contentType)
        metadata.doOnError { viewModel.reportDetailsLoadError(it) }
        val exception = metadata.error
        // Adult-only content clears the error on the main thread and stops, without marking the
        // content unavailable.
        if (exception is AdultOnlyContentException) {
            withContext(Dispatchers.Main) {
                viewModel.setError(null)
            }
            return
        }
        if (metadata.hasError() && exception is ApiException) {
            val statusCode = exception.code.toInt()
            if (statusCode == 404 || statusCode == 403) {
                viewModel.onContentUnavailable()
                return
            }
        }
        // An error other than 404/403, or the EMPTY sentinel, only turns loading off.
        if (metadata.hasError() || metadata.data == ContentDetails.EMPTY) {
            viewModel.setLoading(false)
            return
        }
        // A failed progress load falls back to ViewingProgress.EMPTY, so the code below always has
        // a value.
        val progress = when (val outcome = progressDeferred.await()) {
            is SuccessOutcome -> outcome.value
            is FailureOutcome -> ViewingProgress.EMPTY
        }
        val metadataDto = metadata.data
        val contentData = metadataDto
        // A season already set by the series lookup is kept. Otherwise the progress season is used
        // if positive, else the first picture entry's offerId, else 0. Example: progress season 0
        // and a first offerId of 3 give season 3.
        if (viewModel.seasonNumber == 0) {
            var seasonNumber = progress.seasonNumber
            if (seasonNumber <= 0) {
                val firstSeason = contentData.picture
                seasonNumber = firstSeason.firstOrNull()?.offerId?.toInt() ?: 0
            }
            viewModel.seasonNumber = seasonNumber
        }
        var hboMaxOffer: HboMaxOffer? = contentData.hboMax
        // The EMPTY offer is treated as no offer, so no partner link is requested.
        if (hboMaxOffer == HboMaxOffer.EMPTY) {
            hboMaxOffer = null
        }
        val promoUrl: String
        if (hboMaxOffer == null) {
            promoUrl = ""
        } else {
            // With a failed link or a disabled offer the promo URL is empty. A personal partner
            // link wins; otherwise the offer's url is used, or its defaultUrl when the url is
            // blank.
            val linkResult = viewModel.partnerRepository.getPartnerLink()
            val resolvedUrl: String? = if (!linkResult.hasError()) {
                val link = hboMaxOffer.link
                if (hboMaxOffer.enabled) {
                    val partnerLink = linkResult.data
                    if (partnerLink.isPersonal) {
                        partnerLink.url
                    } else {
                        var url = link.url
                        if (url.isBlank()) {
                            url = link.defaultUrl
                        }
                        url
                    }
                } else {
                    ""
                }
            } else {
                ""
            }
            promoUrl = resolvedUrl ?: ""
        }
        val recommendations = recommendationsDeferred.await()
        val options = optionsDeferred.await()

        viewModel.apply {
            this.content = contentData
            val normalizedTitle = contentData.promoLink
            // Example: promoLink "abc", contentId 42 and a series give "/watch/series_42_abc"; a
            // blank promoLink gives "/watch/series_42".
            val slug = if (normalizedTitle.isNotBlank()) "_$normalizedTitle" else ""
            val contentPath = when (kind) {
                is EpisodeContent, is SeriesContent -> "series"
                is MovieContent -> "movies"
            }
            val canonicalPath = "/watch/${contentPath}_${viewModel.contentId}$slug"
            navigate(CanonicalLink(canonicalPath, 2))
            screenTracer.trackState(ScreenState.SKELETON, timeProvider.now())
            val resolvedProducts = contentData.productsOnCatalog
                .map { product ->
                    if (product.type == PurchaseType.Rent && product.productIds.size > 1) {
                        ProductGroups.EMPTY
                    } else {
                        product
                    }
                }
                .filter { it !== ProductGroups.EMPTY }
            items = resolvedProducts
            if (resolvedProducts.isNotEmpty()) {
                val products = items
                // Download-to-episode mapping runs on IO in the background and is not awaited.
                scope.launch(Dispatchers.IO) {
                    viewModel.mapDownloadsToEpisodes(products)
                }
            }
        }

        when (kind) {
            is MovieContent -> {
                // A movie without features leaves displayedDetails and the loading flag untouched
                // here.
                if (contentData.features.isNotEmpty()) {
                    val episodes = viewModel.downloadCatalogMovies(contentData.features)
                    viewModel.displayedDetails = listOf(metadata.data.copy(features = episodes))
                    viewModel.setLoading(false)
                }
            }

            is EpisodeContent, is SeriesContent -> {
                val seasons = contentData.picture
                // The season matching seasonNumber is preferred, else the first one. With no
                // seasons at all the content is reported unavailable.
                val season = seasons.find { it.offerId.toInt() == viewModel.seasonNumber }
                    ?: seasons.firstOrNull()
                if (season == null) {
                    viewModel.onContentUnavailable()
                    return
                }
                // This stores the season actually chosen, so a stale or zero number is corrected.
                viewModel.seasonNumber = season.offerId.toInt()
                val seasonDetails = viewModel.loadSeasonDetails(season.photoUrl)
                viewModel.displayedDetails = listOf(seasonDetails)
                val details = metadata.data
                // Season post-processing runs in viewModelScope on IO, independent of this call.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onSeasonDetailsLoaded(details)
                }
            }
        }

        viewModel.userSession.refresh()
        withContext(Dispatchers.Main) {
            // The UI update happens on the main thread, once, with all gathered results.
            viewModel.showDetails(options, recommendations, progress, promoUrl)
        }

        // Without a profile the method ends here and no downloads are observed.
        val profileId = viewModel.currentProfileId() ?: return
        // A single-feature movie also tracks its own download entry
        if (viewModel.content.isMovie() && viewModel.content.features.size == 1) {
            val entries = viewModel.downloadsRepository.getDownloads(
                viewModel.content.id,
                listOf(profileId)
            )
            val entry = entries.firstOrNull()
            viewModel.state.update {
                it.copy(downloadItem = entry?.item ?: DownloadItem.EMPTY)
            }
            // This collect suspends, so for a single-feature movie the general download handling
            // below starts only after this flow completes.
            viewModel.downloadsRepository.observeDownloads(viewModel.contentId, profileId)
                .collect { viewModel.onMovieDownloadChanged(it) }
        }
        val downloads = viewModel.downloadsRepository.getDownloads(
            viewModel.contentId,
            listOf(profileId)
        )
        viewModel.onDownloadsLoaded(downloads)
        viewModel.downloadsRepository.observeDownloads(viewModel.contentId, profileId)
            .collect { viewModel.onDownloadsChanged(it) }
    }
}
