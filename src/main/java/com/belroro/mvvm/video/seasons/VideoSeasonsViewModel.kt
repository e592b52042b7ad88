/*
 * Drives a series seasons screen: it holds the loaded SeasonsEntity, tracks which season tab is
 * selected, and loads a season's metadata and episode watch states when its slot is still
 * Video.EMPTY. The season, watchData and currentTrailer values are all derived from
 * selectedSeasonIndex, so writing that index, even with the same value, recomputes them and logs a
 * VIEW or SKELETON analytics event. Playback changes reported by playbackChangeConsumer set
 * refreshRequested, which refetches the selected season, and that observer is removed in
 * onCleared. Clicks on episodes, recommendations, trailer, share and watch buttons are tracked and
 * then handed to PlayBackHelper, the router or a share chooser.
 */
package com.belroro.mvvm.video.seasons

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.media3.common.util.UnstableApi
import com.belroro.dialogs.DialogResolver
import com.belroro.entity.NetErrorEntity
import com.belroro.entity.SeasonsEntity
import com.belroro.lists.OnItemClickListener
import com.belroro.managers.auth.AccountManager
import com.belroro.mvvm.BaseViewModel
import com.belroro.mvvm.video.VideoDescBinding
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.Recommendation
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.WatchContext
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.router.MainRouter
import com.belroro.router.Router
import com.belroro.utils.AppLauncher
import com.belroro.utils.DownloadHelper
import com.belroro.utils.MutableSafeLiveData
import com.belroro.utils.OnForceRefreshListener
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.PlaybackChangeConsumer
import com.belroro.utils.ResourceReader
import com.belroro.utils.SingleLiveEvent
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.helper.AnalyticsHelper.Companion.trackEventWithDefaultMeta
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.analytics.models.SimpleScreenContext
import com.belroro.widget.OnGroupCheckedListener
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UnstableApi
class VideoSeasonsViewModel @Inject constructor(
    val router: MainRouter,
    val appLauncher: AppLauncher,
    val experienceRepository: ExperienceRepository,
    val contentRepository: ContentRepository,
    val playBackHelper: PlayBackHelper,
    val accountManager: AccountManager,
    val downloadVideoRepository: DownloadVideoRepository,
    val downloadHelper: DownloadHelper,
    val playbackChangeConsumer: PlaybackChangeConsumer,
    val showCasesRepository: ShowCasesRepository,
    val dialogResolver: DialogResolver,
    val analyticsHelper: AnalyticsHelper,
    val resReader: ResourceReader,
    private val screenRouter: Router,
) : BaseViewModel(), VideoDescBinding, OnGroupCheckedListener {

    /**
     * Backed by descriptionExpanded, which starts true, so the description is shown expanded until
     * toggleExpanded flips it.
     */
    override val expanded: MutableSafeLiveData<Boolean>
        get() = descriptionExpanded

    /**
     * The description binding always shows whichever season the selected tab maps to.
     */
    override val video: LiveData<Video>
        get() = season

    val isLoading = MutableSafeLiveData(true)
    val selectedIndex = MutableSafeLiveData(-1)
    val error = MutableSafeLiveData(NetErrorEntity.DEFAULT)
    val seasons = MutableSafeLiveData(SeasonsEntity())
    val refreshRequested = MutableSafeLiveData(false)
    /**
     * -1 means no tab is selected yet: season then yields Video.EMPTY without setting an analytics
     * context or logging, and watchData yields WatchContext.EMPTY.
     */
    val selectedSeasonIndex = MutableSafeLiveData(-1)
    /**
     * Recomputed when selectedSeasonIndex emits; fetchVideo re-emits it once the selected season
     * has loaded. An index with no loaded slot yields Video.EMPTY,
     * which is logged as SKELETON.
     */
    val season = selectedSeasonIndex.map { selected ->
        val season = seasons.value.seasons.getOrNull(selected) ?: Video.EMPTY
        if (selected > -1) {
            // The screen path numbers seasons from 1: index 0 of season id 42 under
            // selectedSeasonId 7 with slug abc gives /watch/series_7_abc/season_1_42, and a blank
            // slug drops the _abc part.
            val nextId = selected + 1
            setAnalyticsContext(SimpleScreenContext("/watch/series_$selectedSeasonId${if (season.slug.isNotBlank()) "_${season.slug}" else ""}/season_${nextId}_${season.id}"))
            when (season) {
                Video.EMPTY -> analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.SKELETON, screenName)
                else -> analyticsHelper.trackEventWithDefaultMeta(AnalyticsAction.VIEW, screenName)
            }
        }
        season
    }

    val onForceRefresh = object : OnForceRefreshListener {
        override fun onForceRefresh() = refreshSeasons()
    }

    /**
     * Always the first trailer of the whole entity, whatever season is selected; mapping on
     * selectedSeasonIndex only makes it refresh whenever the index is written.
     */
    val currentTrailer = selectedSeasonIndex.map { _ ->
        seasons.value.trailers.firstOrNull() ?: LineItem.EMPTY
    }

    val watchData = selectedSeasonIndex.map { selected ->
        seasons.value.watchContext.getOrNull(selected) ?: WatchContext.EMPTY
    }

    val descriptionExpanded = MutableSafeLiveData(true)
    val scrollToEvent = SingleLiveEvent<Int>()

    var selectedSeasonId = 0L
    var lastSeasonId = 0L
    var episodes: Any = emptyList<Any>()

    val onEpisodeClickListener = object : OnItemClickListener<Episode> {
        override fun onItemLongClick(position: Int, index: Int, model: Episode) {}

        override fun onItemClick(position: Int, index: Int, model: Episode) {
            // The scroll event is sent from Dispatchers.Default, so it must use postValue;
            // playback is then started back on the main thread.
            viewModelScope.launch(Dispatchers.Default) {
                scrollToEvent.postValue(index)
                withContext(Dispatchers.Main) { startWatching(model.id, VideoType.EPISODE) }
            }
        }
    }

    val onRecommendationsClickListener = object : OnItemClickListener<Recommendation> {
        override fun onItemLongClick(position: Int, index: Int, model: Recommendation) {}

        override fun onItemClick(position: Int, index: Int, model: Recommendation) {
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                EventMeta.ProductMeta.Recommendation(model.id, position)
            }
            when {
                // Movies and TV movies open as a channel, and every other type opens a profile
                // page.
                model.type == VideoType.MOVIE || model.type == VideoType.TV_MOVIE ->
                    router.openChannelById(model.id)
                else -> router.openProfileById(model.id)
            }
        }
    }

    /**
     * Only raises the flag; the actual refetch runs from the refreshRequested observer set up in
     * init.
     */
    private val playbackObserver = ObserverFunctionAdapter { refreshRequested.value = true }

    val isEmpty = MutableSafeLiveData(false)
    /** A message shown instead of an action, e.g. that kids profiles cannot download. */
    val isEmptyMessage = SingleLiveEvent<Int>()

    init {
        // observeForever keeps this ViewModel referenced by the consumer until
        // stopObservingPlayback removes playbackObserver.
        playbackChangeConsumer.observePlaybackChange().observeForever(playbackObserver)
        // Set to true by playbackObserver when a playback changes, which reloads the current
        // season.
        refreshRequested.observeForever { if (it) onForceRefresh.onForceRefresh() }
        screenRouter.getTopScreenFlow()
            .onEach {
                // Logs a screen event each time this fragment becomes the top screen, SKELETON
                // while seasons still equals SeasonsEntity.EMPTY.
                if (it.tag == "VideoSeasonsFragment")
                    analyticsHelper.trackEventWithDefaultMeta(
                        if (seasons.value == SeasonsEntity.EMPTY) AnalyticsAction.SKELETON else AnalyticsAction.VIEW,
                        screenName
                    )
            }
            .launchIn(viewModelScope)
    }

    override fun toggleExpanded() = descriptionExpanded.value.not()
        .run { descriptionExpanded.value = this }

    override fun onGroupChecked(groupId: Int, position: Int, isChecked: Boolean) {
        // Re-checking the current tab does nothing; groupId and isChecked are not used.
        if (selectedSeasonIndex.value != position) {
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                EventMeta.ProductMeta.SeasonClick(selectedSeasonId)
            }
            // The index is written before any fetch so the tab switches at once, showing the empty
            // season and logging SKELETON until fetchVideo re-emits.
            selectedSeasonIndex.value = position
            // Identity check: only a slot that is the Video.EMPTY instance triggers a load, so
            // seasons already loaded are reused.
            if (seasons.value.seasons.getOrNull(position) === Video.EMPTY)
                fetchVideo(position, selectedSeasonId)
        }
    }

    fun stopObservingPlayback() = playbackChangeConsumer.observePlaybackChange().removeObserver(playbackObserver)

    /**
     * Loads one season and writes it into slot index of seasons.value; an index outside the list,
     * such as -1, replaces nothing because mapIndexed never matches it, though isLoading still
     * goes true and back.
     */
    fun fetchVideo(index: Int, seasonId: Long) {
        isLoading.value = true
        viewModelScope.launch {
            val loaded = syncSeasonsWithEpisodeStates(seasonId)
            // seasons.value is read after the suspending load, so only this slot is replaced and
            // the rest of the current entity is kept.
            val entity = seasons.value
            seasons.value = entity.copy(
                seasons = entity.seasons.mapIndexed { position, item -> if (position == index) loaded else item }
            )
            // Re-emitting the same index recomputes season, watchData and currentTrailer with the
            // loaded video; it is skipped if another tab was selected meanwhile.
            if (selectedSeasonIndex.value == index) selectedSeasonIndex.value = index
            isLoading.value = false
        }
    }

    fun onShareClick() {
        // Precondition: season must already hold a value, since !! throws on null.
        val content = season.value!!.copy()
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            EventMeta.ProductMeta.ShareButton()
        }

        // The body is the short description, a line break, then the site address joined with the
        // season's relative webUrl.
        val shareBody = "${content.shortDescription}\n https://www.videoservice.example${content.webUrl}"
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareBody)
            type = "text/plain"
        }

        appLauncher.startChooser(shareIntent, content.title)
    }

    fun onTrailerPreviewClick() {
        // currentTrailer is null until the mapped value has been computed, and then the click does
        // nothing; with no trailers it holds LineItem.EMPTY and playback starts with that item's
        // id.
        currentTrailer.value?.let { trailer ->
            analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
                EventMeta.ProductMeta.TrailerButton(trailer.id)
            }
            startWatching(trailer.id, VideoType.TRAILER)
        }
    }

    fun onWatchClick() {
        analyticsHelper.trackEvent(AnalyticsAction.CLICK, screenName) {
            // The click is logged before the publish check, so clicks on unpublished seasons are
            // still tracked; both !! need watchData and season to hold values.
            EventMeta.ProductMeta.Watch(watchData.value!!.playName, season.value!!.id)
        }
        // Only an explicit false blocks playback; a null videoPublished lets it through.
        if (watchData.value?.videoPublished == false) return
        season.value?.let { season -> startWatching(season.id, VideoType.SEASON) }
    }

    fun refreshSeasons() {
        error.postValue(NetErrorEntity.DEFAULT)
        val entity = seasons.value
        // Reloads the selected slot, passing the entity's videoId as the season id to load.
        fetchVideo(selectedSeasonIndex.value, entity.videoId)
    }

    fun startWatching(id: Long, type: VideoType) {
        // MOVIE and TV_MOVIE map to MOVIES; every other type, including EPISODE, TRAILER and
        // SEASON, maps to SERIES.
        val catalogueType =
            if (type == VideoType.MOVIE || type == VideoType.TV_MOVIE) CatalogueType.MOVIES else CatalogueType.SERIES
        // Assets come from the selected season and the title from the series entity even when an
        // episode or trailer is played; assets are null when season has no value.
        val assets = season.value?.assets?.toContentAssets()
        val entity = seasons.value
        playBackHelper.playEntity(type, id, catalogueType, false, assets, entity.title, null) {
            // The playback result goes to a StartWatchingCallback built around this ViewModel.
            StartWatchingCallback(this).invoke(it)
        }
    }

    suspend fun syncEpisodeStates(list: List<Episode>): List<Episode> {
        // All episode ids go in a single request rather than one per episode.
        val result = experienceRepository.getEpisodesState(ArrayList(list.map { it.id })).data
        // associateBy keeps the last state for a repeated episodeId; episodes with no returned
        // state get EpisodeState.EMPTY, and the list keeps its original order.
        val statesMap = result.associateBy { state -> state.episodeId }
        return list.map { episode ->
            episode.copy(
                state = statesMap[episode.id] ?: EpisodeState.EMPTY
            )
        }
    }

    internal suspend fun syncSeasonsWithEpisodeStates(seasonId: Long): Video {
        // Two sequential requests: season metadata from the SEASONS catalogue, then the watch
        // states of its episodes, merged into a copy of the season.
        val result = contentRepository.getVideoMeta(seasonId, CatalogueType.SEASONS)
        val season = result.data
        val episodes = syncEpisodeStates(season.episodes)
        return season.copy(episodes = episodes)
    }

    override fun onCleared() {
        // Removes the playback observer so the consumer no longer holds this ViewModel once it is
        // cleared.
        stopObservingPlayback()
    }

}
