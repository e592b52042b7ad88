/*
 * Backs a season screen: it stores the season's ids, loads the season's metadata and episodes on
 * refresh, and publishes them through a state flow the UI observes. A refresh can first look up
 * the season id in the parent show by index. It then fetches the season and merges each episode's
 * watch progress and local download state. After that it keeps collecting download changes for the
 * current profile. Playback progress events, collected from construction onward, patch the
 * matching episode, and download menu actions need a signed-in profile or show a sign-in snackbar
 * instead.
 */
package com.belroro.compose.video.season

import androidx.lifecycle.viewModelScope
import com.belroro.R
import com.belroro.base.BaseViewModel
import com.belroro.compose.auth.united.AuthStartedFrom
import com.belroro.compose.errors.pbo.PboErrorType
import com.belroro.compose.watching.downloads.DownloadStateMenuActions
import com.belroro.dialogs.DialogResolver
import com.belroro.managers.auth.AccountManager
import com.belroro.repositories.handleError
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.cases.ShowCasesRepository
import com.belroro.repositories.content.ContentRepository
import com.belroro.repositories.downloads.DownloadVideoRepository
import com.belroro.repositories.experience.ExperienceRepository
import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.Episode
import com.belroro.repositories.models.EpisodeState
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.repositories.source.network.exceptions.ApiException
import com.belroro.router.AuthRouter
import com.belroro.router.MainRouter
import com.belroro.utils.DownloadHelper
import com.belroro.utils.PlayBackHelper
import com.belroro.utils.ResourceReader
import com.belroro.utils.analytics.helper.AnalyticsHelper
import com.belroro.utils.analytics.models.AnalyticsAction
import com.belroro.utils.analytics.models.EventMeta
import com.belroro.utils.events.PlaybackChangeConsumer
import com.belroro.utils.events.PlaybackChangeData
import com.belroro.widget.compose.widget.utils.ShowSnackbar
import com.belroro.widget.compose.widget.utils.SnackbarAction
import com.belroro.widget.compose.widget.utils.SnackbarController
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
internal class SeasonsViewModel @Inject constructor(
    private val accountManager: AccountManager,
    private val mainRouter: MainRouter,
    private val authRouter: AuthRouter,
    private val experienceRepository: ExperienceRepository,
    private val contentRepository: ContentRepository,
    private val playBackHelper: PlayBackHelper,
    private val downloadVideoRepository: DownloadVideoRepository,
    private val downloadHelper: DownloadHelper,
    private val playbackChangeConsumer: PlaybackChangeConsumer,
    private val showCasesRepository: ShowCasesRepository,
    private val dialogResolver: DialogResolver,
    private val analyticsHelper: AnalyticsHelper,
    private val resReader: ResourceReader,
) : BaseViewModel() {

    /**
     * Overwritten inside refresh when parentId > 0, using the id of the show's season at
     * seasonIndex.
     */
    var seasonId: Long = 0
    /**
     * One-based: refresh reads show.seasons[seasonIndex - 1], so it must be at least 1 whenever
     * parentId > 0.
     */
    var seasonIndex: Int = 0
    var showId: Long = 0
    /**
     * A value above zero makes refresh resolve seasonId through the show's metadata before loading
     * the season.
     */
    var parentId: Long = 0
    override fun needsUrlPath(): Boolean = true
    private val mutableScreenState = MutableStateFlow(
        SeasonScreenState()
    )

    val screenState = mutableScreenState.asStateFlow()
    /**
     * Last season loaded by refresh (Video.EMPTY before that); its assets and title feed playback,
     * download start and the sign-in snackbar.
     */
    var video = Video.EMPTY
    var catalogueType = CatalogueType.UNKNOWN
    /**
     * Held so that each refresh cancels the previous one, including its open-ended download
     * collection.
     */
    private var refreshJob: Job? = null


    /**
     * Only stores the identifiers; nothing loads until refresh runs, either directly or through
     * ForceRefresh.
     */
    fun initData(seasonId: Long, showId: Long, seasonIndex: Int, catalogueType: CatalogueType, parentId: Long) {
        this.seasonId = seasonId
        this.showId = showId
        this.seasonIndex = seasonIndex
        this.catalogueType = catalogueType
        this.parentId = parentId
    }

    /**
     * Routes UI actions: episode clicks play with the loaded season's assets and title, and menu
     * actions go to the download handler.
     */
    fun accept(action: SeasonScreenActions) {
        when (action) {
            SeasonScreenActions.OnBackClick -> mainRouter.close()
            SeasonScreenActions.ForceRefresh -> refresh()
            is SeasonScreenActions.OnEpisodeClick ->
                playBackHelper.playVideo(VideoType.EPISODE, action.id, video.assets.toContentAssets(), video.title)
            is SeasonScreenActions.OnDownloadMenuAction -> handleVideoDownloadMenuAction(action.id, action.menuAction)
        }
    }

    init {
        // Collected for the whole lifetime of viewModelScope, so progress updates arrive even
        // while a refresh is running.
        playbackChangeConsumer.playbackChangeFlow
            .onEach {
                onPlaybackChanged(it as PlaybackChangeData)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Null when the account is empty or has no token info; download features treat null as "not
     * signed in".
     */
    fun currentProfileId(): UUID? =
        accountManager.accountFlow.value.takeIf { !it.isEmpty() }?.tokenInfo?.profileId

    /**
     * Replaces only progressPercent of the episode whose id matches; e.g. with episodes ids [5, 7]
     * and videoId 7 at 40, episode 7 gets progress 40 and episode 5 is unchanged. With no match,
     * the same list is written back.
     */
    private suspend fun onPlaybackChanged(data: PlaybackChangeData) {
        val previous = screenState.value.episodes
        var episodes = previous
        val episode = episodes.firstOrNull { it.id == data.videoId }
        if (episode != null) {
            episodes = previous.toMutableList().also {
                val index = previous.indexOf(episode)
                it[index] = episode.copy(state = episode.state.copy(progressPercent = data.percent))
            }
        }


        mutableScreenState.update {
            it.copy(
                episodes = episodes
            )
        }
    }

    /**
     * Makes one batch request for watch states and then one IO lookup per episode for its download
     * state; episodes without a remote state get EpisodeState.EMPTY.
     */
    private suspend fun syncEpisodeStates(episodes: List<Episode>): List<Episode> {
        if (episodes.isEmpty()) return episodes

        val ids = episodes.map { it.id }
        val remoteStates = experienceRepository.getEpisodesState(ArrayList(ids)).data
            .associateBy { it.episodeId }
        // Without a signed-in profile an empty profile list is passed to the download lookup.
        val profileIds = currentProfileId()?.let { listOf(it) } ?: emptyList()

        return episodes.map { episode ->
            val item = withContext(Dispatchers.IO) { downloadVideoRepository.getDownloadStateByKeys(episode.id, profileIds) }?.state ?: DownloadItem.EMPTY
            episode.copy(
                state = remoteStates[episode.id] ?: EpisodeState.EMPTY,
                downloadItem = item,
                downloadStateText = item.getDescText(resReader)
            )
        }
    }

    /** Shows the error type on the screen. */
    private fun onNotFound(error: NetErrorType) {
        // Records the error type for the screen, which is separate from the navigation away done
        // for 404/403.
        mutableScreenState.update { it.copy(internetProblem = error) }
    }

    fun refresh() {
        // Cancelling first stops an earlier refresh from writing stale episodes after this one
        // does.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            dialogResolver.dismiss()
            // Fetched before any content request because it decides whether a 403 on the season
            // closes the screen.
            val isProxy = showCasesRepository.checkForProxy().data
            mutableScreenState.update {
                it.copy(
                    isProxy = isProxy
                )
            }

            if (parentId > 0) {
                // The show's metadata is needed only to map seasonIndex to a concrete season id.
                val result = contentRepository.getVideoMeta(showId, CatalogueType.SERIES)

                // Any error first runs onNotFound; only 404/403 ApiExceptions also leave the
                // screen.
                result.handleError { onNotFound(it) }

                result.error?.let { error ->
                    if (result.hasError() && error is ApiException) {
                        when (error.code) {
                            404, 403 -> {
                                return@launch withContext(Dispatchers.Main) {
                                    mainRouter.close()
                                    mainRouter.openPboError(PboErrorType.CONTENT_NOT_FOUND)
                                    this.cancel()
                                    dialogResolver.dismissAll()
                                }
                            }

                            else -> Unit
                        }
                    }
                }
                // Any show error, including non-API ones, stops the refresh here without loading a
                // season.
                if (result.hasError()) return@launch

                val show = result.data

                // E.g. seasonIndex 2 selects seasons[1], the second season in the show's list.
                seasonId = show.seasons[seasonIndex - 1].id
            }

            // A series screen requests the season catalogue; any other catalogue type loads the
            // season as a movie entry.
            val getSeason = if (catalogueType == CatalogueType.SERIES) {
                CatalogueType.SEASONS
            } else {
                CatalogueType.MOVIES

            }
            val videoResult = contentRepository.getVideoMeta(seasonId, catalogueType = getSeason)

            videoResult.handleError {
                onNotFound(it)
            }

            // Errors other than the cases below do not return here; once onNotFound has recorded
            // them, the code goes on with videoResult.data.
            videoResult.error?.let { error ->
                if (videoResult.hasError() && error is ApiException) {
                    // 404 always closes the screen, 403 only when the showcase is not unlocked
                    if (error.code == 404 || error.code == 403 && !isProxy) {
                        return@launch withContext(Dispatchers.Main) {
                            mainRouter.close()
                            mainRouter.openPboError(PboErrorType.CONTENT_NOT_FOUND)
                            this.cancel()
                            dialogResolver.dismissAll()
                        }
                    }
                }
            }

            val video = videoResult.data

            // Stored for later use by episode clicks, downloads and the sign-in snackbar, which
            // run outside this coroutine.
            this@SeasonsViewModel.video = video

            val episodes = syncEpisodeStates(video.episodes)

            mutableScreenState.update {

                it.copy(
                    title = video.title,
                    episodes = episodes
                )
            }

            // Dialogs are dismissed only after the title and episodes are published.
            dialogResolver.dismissAll()

            // collect never returns on its own, so with a signed-in profile this refresh job stays
            // active until the next refresh or until the scope ends.
            currentProfileId()?.let { profileId ->
                downloadVideoRepository.observeDownloads(showId, profileId).collect { downloads ->
                    val downloadList = downloads.filter {
                        // Keeps only downloads belonging to this show, matched on the parent
                        // content id.
                        it.video.parentContentId == showId
                    }

                    // Rebuilds from the current episodes so progress patches are kept; an episode
                    // with no matching download is reset to DownloadItem.EMPTY.
                    val items = mutableScreenState.value.episodes.map { episode ->
                        val item = downloadList.find {
                            it.video.contentId == episode.id
                        }?.state ?: DownloadItem.EMPTY
                        episode.copy(
                            downloadItem = item,
                            downloadStateText = item.getDescText(resReader)
                        )
                    }

                    mutableScreenState.update {
                        it.copy(episodes = items)
                    }
                }
            }

        }
    }

    /**
     * Offers sign-in; the action opens united auth for this season without clearing the back
     * stack.
     */
    private fun showSignUpSnackBar() {
        viewModelScope.launch {
            SnackbarController.sendEvent(
                ShowSnackbar(
                    message = resReader.getString(R.string.unigrate_message),
                    action = SnackbarAction(
                        name = resReader.getString(R.string.message_sign_in),
                        action = {
                            authRouter.openUnitedAuth(
                                AuthStartedFrom.Watch(
                                    background = video.assets,
                                    title = video.title,
                                    contentId = seasonId,
                                    videoType = VideoType.SEASON,
                                    catalogueType = CatalogueType.SEASONS
                                ),
                                clearStack = false
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Runs on the IO dispatcher; with no signed-in profile it only shows the sign-in snackbar.
     */
    fun handleVideoDownloadMenuAction(
        id: Long,
        action: DownloadStateMenuActions
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (currentProfileId() == null) {
                showSignUpSnackBar()
                return@launch
            }
            // Download record for this episode and profile; null means the episode has never been
            // queued.
            val item = downloadVideoRepository.getDownloadStateByKeys(id, listOf(currentProfileId()!!))
            when {
                // Cancel logs an analytics click before deleting, while Delete removes the
                // download without tracking.
                action == DownloadStateMenuActions.Cancel -> {
                    analyticsHelper.trackEvent(
                        AnalyticsAction.CLICK,
                        screenContext.urlPath
                    ) { EventMeta.SeasonMeta.CancelDownloadEpisode(id) }
                    item?.let { downloadHelper.deleteDownload(it.state.id) }
                }

                action == DownloadStateMenuActions.Delete -> {
                    item?.let { downloadHelper.deleteDownload(it.state.id) }
                }

                else -> {
                    // An existing download is handed to actionByState, which acts on its current
                    // state; otherwise a new download starts for the loaded season's assets and
                    // title and is tracked.
                    if (item != null) {
                        downloadHelper.actionByState(item.state.state, item.state.id)
                    } else {
                        analyticsHelper.trackEvent(
                            AnalyticsAction.CLICK,
                            screenContext.urlPath
                        ) { EventMeta.SeasonMeta.EpisodeDownload(id) }
                        downloadHelper.startDownloadVideo(VideoType.EPISODE, id, catalogueType, video.assets.toContentAssets(), video.title)
                    }

                }

            }
        }
    }
}
