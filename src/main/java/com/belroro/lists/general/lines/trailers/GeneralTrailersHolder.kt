/*
 * Binds one trailers line of the general screen into a Compose horizontal pager hosted by this
 * list holder. bind chooses a page width from orientation and smallest screen width, then sets
 * Compose content that reads GeneralViewModel's trailersState and shows skeleton pages until the
 * line holds trailers with positive ids. All pages share one player from rememberManagedPlayer,
 * and several effects switch its playWhenReady from isPlaying, playWhenVisible, pager scrolling
 * and the settled page. Only the settled page fetches a playback entity and prepares the player,
 * applying a seek position that a fragment result leaves for one use. The private extension
 * converts trailers for the fullscreen catalogue.
 */
package com.belroro.lists.general.lines.trailers

import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Density
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.util.UnstableApi
import com.belroro.R
import com.belroro.compose.catalogue.trailers.composables.rememberManagedPlayer
import com.belroro.compose.trailers.fullscreen.composables.scrollToTrailer
import com.belroro.databinding.LiGeneralTrailersBinding
import com.belroro.entity.PlayBackEntity
import com.belroro.entity.ShowcaseTrailerEntity
import com.belroro.entity.TrailerEntity
import com.belroro.entity.toMediaItem
import com.belroro.lists.AbstractHolder
import com.belroro.lists.OnItemClickListener
import com.belroro.mvvm.general.GeneralViewModel
import com.belroro.mvvm.main.trailers.pagerAnimation
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.AttachedContent
import com.belroro.repositories.source.network.api.CatalogueType
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.compose.theme.Theme
import com.belroro.widget.compose.widget.TrailerItem
import com.belroro.widget.compose.widget.TrailerSkeleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.random.Random

/**
 * Item holder for the trailers line of the general screen. The line is shown
 * as a Compose [HorizontalPager] whose pages share one player.
 */
@UnstableApi
@OptIn(ExperimentalFoundationApi::class)
class GeneralTrailersHolder(
    private val binding: LiGeneralTrailersBinding,
    private val viewModelStoreOwner: ViewModelStoreOwner?,
) : AbstractHolder<GeneralLines.Line>(binding.root), OnItemClickListener<LineItemData> {

    /**
     * Receives clicks forwarded by onItemClick; recycle sets it back to null.
     */
    var itemClickListener: OnItemClickListener<LineItemData>? = null
    /**
     * Called with the line's collectionId whenever a page near the end of the list is composed.
     */
    var nextPageListener: OnNextPageListener? = null
    /**
     * Near-end window for paging: with 20 trailers, composing any page from 15 to 19 calls
     * onNextPage, and it can fire again on each recomposition of those pages.
     */
    private val preloadCount = 5
    private val context = binding.root.context
    /**
     * Lazy, so the device type is looked up once per holder and reused by every bind.
     */
    private val isTablet by lazy {
        DeviceHelper.getDeviceType(context) == DeviceType.TABLET
    }
    /**
     * Lazy as well, so the orientation seen at first use is kept for the holder's lifetime.
     */
    private val isPortrait by lazy {
        binding.root.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Part of OnItemClickListener; this holder only forwards single clicks.
     */
    override fun onItemLongClick(position: Int, index: Int, item: LineItemData) {
        // Long clicks are not handled for this line.
    }

    /**
     * Only the click listener is cleared; nextPageListener and the Compose content are left as
     * they are.
     */
    override fun recycle() {
        itemClickListener = null
    }

    /**
     * Stores the line and the holder in the data binding, then builds the pager; the Compose part
     * is set up only when a ViewModelStoreOwner was given.
     */
    override fun bind(model: GeneralLines.Line) {
        binding.line = model
        binding.holder = this
        val screenWidthDp = binding.root.resources.configuration.smallestScreenWidthDp
        // Examples: landscape gives 0.76; portrait with smallestScreenWidthDp 720 gives 0.87;
        // portrait with 600 or less gives 1, since the test is strictly greater than 600.
        val pageFraction = when {
            !isPortrait -> 0.76f
            screenWidthDp > 600 -> 0.87f
            else -> 1f
        }
        // With a null owner nothing is set on composeView, and only the data binding variables
        // apply.
        viewModelStoreOwner?.let { owner ->
            binding.composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            )
            binding.composeView.setContent {
                // Resolve the owner through the composition local, as viewModel() expects it.
                val resolvedOwner = (LocalViewModelStoreOwner provides owner).value
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Scoped to the given owner, so holders that share an owner share one
                // GeneralViewModel and one trailersState.
                val viewModel: GeneralViewModel = viewModel(viewModelStoreOwner = resolvedOwner)
                // Each new trailersState value recomposes the line and restarts the effects keyed
                // on its fields.
                val state by viewModel.trailersState.collectAsState()
                // Items without a positive id are placeholders and are left out.
                val trailers = model.items.asSequence()
                    .filter { it.id > 0L }
                    .filterIsInstance<TrailerEntity>()
                    .toList()
                // The page count lambda and the key lambda read this holder, so they see the
                // latest list rather than the one captured first.
                val trailersUpdated by rememberUpdatedState(trailers)
                // Six pages while empty, so six skeletons fill the pager before trailers arrive.
                val trailersPager = rememberPagerState { if (trailersUpdated.isEmpty()) 6 else trailersUpdated.size }
                val scope = rememberCoroutineScope()
                // Player shared by the pages of this line.
                val playerState = rememberManagedPlayer()
                // Line-level value set from a fragment result and cleared by the prepare effect of
                // whichever page prepares next.
                val seekPosition = remember { mutableStateOf<Long?>(null) }
                // Back from the fullscreen player: consume the result, go to its page
                // and keep its position for the next prepare.
                LaunchedEffect(state.fragmentResult) {
                    // Clearing fragmentResult in shared state keeps a later composition from
                    // handling the same result again; the rerun with a null key does nothing.
                    state.fragmentResult?.let { fragmentResult ->
                        viewModel.trailersState.update { it.copy(fragmentResult = null) }
                        trailersPager.animateScrollToPage(fragmentResult.index)
                        // A position of 0 or less leaves seekPosition unchanged, so playback is
                        // not moved.
                        if (fragmentResult.position > 0) seekPosition.value = fragmentResult.position
                    }
                }
                // Apply the playWhenVisible flag only while the line is playing.
                LaunchedEffect(state.playWhenVisible, state.isPlaying) {
                    // Reads the player when the effect starts; while it is null, this effect
                    // changes nothing.
                    val player = playerState.value
                    if (state.isPlaying) {
                        player?.playWhenReady = state.playWhenVisible
                    } else {
                        player?.playWhenReady = false
                    }
                }
                // Pause the player while the pager scrolls and restore
                // state.playWhenVisible once the scroll stops.
                LaunchedEffect(trailersPager.isScrollInProgress) {
                    // Restoring uses playWhenVisible only while state.isPlaying is true.
                    val player = playerState.value
                    // Setting playWhenReady to false stops playback during a swipe without
                    // releasing the prepared media.
                    if (trailersPager.isScrollInProgress) {
                        player?.playWhenReady = false
                    } else {
                        // Playback resumes only if both flags hold, matching the rule of the
                        // effect above.
                        player?.playWhenReady = state.isPlaying && state.playWhenVisible
                    }
                }

                Theme(false) {
                    // Go back to the first page when the list empties.
                    LaunchedEffect(trailersUpdated.size) {
                        // Keeps the current page inside the six skeleton pages after the list
                        // shrinks to empty.
                        if (trailersUpdated.isEmpty()) trailersPager.animateScrollToPage(0)
                    }
                    val pagerPadding = dimensionResource(R.dimen.every_4dp)
                    // Skeleton pages get a new random key each time the key lambda runs, while
                    // real pages are keyed by trailer id, so page state follows its trailer when
                    // items shift.
                    HorizontalPager(
                        state = trailersPager,
                        pageSize = object : PageSize {
                            // Example: availableSpace 1000, pageSpacing 16, fraction 0.87 gives
                            // (1000 - 32) * 0.87 = 842.16, truncated to 842.
                            override fun Density.calculateMainAxisPageSize(availableSpace: Int, pageSpacing: Int): Int {
                                // Space left after the spacing on both sides, scaled by the page fraction.
                                return (((availableSpace - pageSpacing * 2) * pageFraction).toInt())
                            }
                        },
                        beyondViewportPageCount = 5,
                        pageSpacing = pagerPadding,
                        // No scrolling while only skeletons are shown.
                        userScrollEnabled = trailersUpdated.isNotEmpty(),
                        key = { index -> if (trailersUpdated.isEmpty()) Random.nextLong() else trailersUpdated[index].id },
                    ) { page ->
                        if (trailersUpdated.isEmpty()) {
                            // Pages beyond the viewport are composed too, so every skeleton page
                            // composition pauses the shared player.
                            TrailerSkeleton(isTablet)
                            playerState.value?.pause()
                        } else {
                            // getOrNull covers a page index the pager still holds after the list
                            // shrank.
                            val trailer = trailersUpdated.getOrNull(page)
                            if (trailer != null) {
                                // True only for the page the pager has settled on; a page still
                                // passing under the finger does not count.
                                val isActive by rememberUpdatedState(page == trailersPager.settledPage)

                                // Marks that this page has prepared the player; passed to
                                // TrailerItem as isPlayable and reset whenever the activation
                                // effect restarts.
                                val isPlayerListenerAdded = remember { mutableStateOf(false) }
                                // Playback source for this page; EMPTY means nothing has been
                                // fetched yet.
                                val playBackEntity = remember { mutableStateOf(PlayBackEntity.EMPTY) }
                                val audioOnly = false

                                // Uses the unfiltered collectionId of the model, while the index
                                // check uses the filtered trailer count.
                                if (page >= trailersUpdated.size - preloadCount) nextPageListener?.onNextPage(model.collectionId)

                                // Restarts when a new entity arrives or isPlaying changes; a
                                // repeated equal entity does not restart it.
                                LaunchedEffect(playBackEntity.value, state.isPlaying) {
                                    // Prepare the player once a playback source is known.
                                    if (playBackEntity.value == PlayBackEntity.EMPTY || !state.isPlaying) return@LaunchedEffect
                                    // Without a player the entity is kept, and the effect runs
                                    // again only when one of its keys changes.
                                    val player = playerState.value ?: return@LaunchedEffect
                                    player.setMediaItem(playBackEntity.value.toMediaItem())
                                    player.volume = if (state.isVolumeMuted) 0f else 1f
                                    player.playWhenReady = state.playWhenVisible
                                    // Continue from a saved position, used only once.
                                    seekPosition.value?.let(player::seekTo)
                                    seekPosition.value = null
                                    player.prepare()
                                    // Set after prepare so TrailerItem treats the page as playable
                                    // only once the player holds this trailer.
                                    isPlayerListenerAdded.value = true
                                }

                                // Every page runs this effect on the shared player, so each
                                // restart first stops playback and marks the page unplayable; only
                                // the settled page with isPlaying and isAutoPlay set goes on to
                                // fetch.
                                LaunchedEffect(isActive, playerState.value, state.isAutoPlay, state.isPlaying) {
                                    isPlayerListenerAdded.value = false
                                    playerState.value?.playWhenReady = false
                                    if (!isActive) return@LaunchedEffect
                                    if (!state.isPlaying || !state.isAutoPlay) return@LaunchedEffect
                                    // Suspends on the view model's helper; a null result means no
                                    // playable source.
                                    val entity = viewModel.playBackHelper.playEntityWithRetry(
                                        VideoType.TRAILER,
                                        trailer.id,
                                        CatalogueType.fromVideoType(VideoType.TRAILER),
                                    )
                                    if (entity != null) {
                                        playBackEntity.value = entity
                                    } else {
                                        // No playback source: move on to another trailer after a pause.
                                        delay(3_000)
                                        // If a key changes during the delay, the effect is
                                        // cancelled and this scroll does not happen.
                                        scope.scrollToTrailer(trailersPager, true)
                                    }
                                }

                                // Receives the shared player on every page; isSelected and
                                // isPlayable tell it whether this page is the one playing.
                                TrailerItem(
                                    model = trailer,
                                    isLandscape = !isPortrait,
                                    player = playerState.value,
                                    isPlayable = isPlayerListenerAdded.value,
                                    onWatchClick = { viewModel.onWatchVideo(it) },
                                    onItemClick = { clicked ->
                                        if (page == trailersPager.currentPage) {
                                            // Only the current page handles the click; tapping a
                                            // neighbouring page scrolls the pager instead.
                                            viewModel.onTrailerItemClick(clicked, page)
                                        } else {
                                            scope.scrollToTrailer(trailersPager, true)
                                        }
                                    },
                                    onLogoClick = { clicked ->
                                        if (page == trailersPager.currentPage) {
                                            // Same rule as item clicks: the logo acts only on the
                                            // current page.
                                            viewModel.onLogoClick(clicked, page)
                                        } else {
                                            scope.scrollToTrailer(trailersPager, true)
                                        }
                                    },
                                    onFavoriteClick = viewModel::onTrailerFavoriteClick,
                                    isSelected = isActive,
                                    showControls = isTablet,
                                    modifier = Modifier.pagerAnimation(trailersPager, page),
                                    onFullscreenChange = {
                                        playerState.value?.let { player ->
                                            // Open the fullscreen player with the trailers of the
                                            // first trailer line, this index and the current position.
                                            val trailers = viewModel.lines.value.lines
                                                .firstOrNull { it.type == LineType.TRAILER }
                                                ?.items
                                                ?.filterIsInstance<TrailerEntity>()
                                                .orEmpty()
                                            // The list comes from the first TRAILER line in
                                            // viewModel.lines without the positive-id filter, and
                                            // page is passed as the index into it together with
                                            // the player's current position.
                                            viewModel.router.openCatalogue(page, player.currentPosition, trailers.map { it.toShowcaseTrailer() })
                                        }
                                    },
                                    onMuteChange = viewModel::onVolumeMuteToggle,
                                    autoPlay = state.isAutoPlay,
                                    onAutoPlayClick = viewModel::onAutoPlayClick,
                                    onAnalyticsPlayedThreeSec = {},
                                )
                            }
                        }
                    }
                }
            }
        }
        // Applies the line and holder variables right away instead of on the next frame.
        binding.executePendingBindings()
    }

    /**
     * Passes the click on unchanged; nothing happens while no listener is set.
     */
    override fun onItemClick(position: Int, index: Int, model: LineItemData) {
        itemClickListener?.onItemClick(position, index, model)
    }
}

/** The same trailer as the fullscreen trailers screen takes it. */
private fun TrailerEntity.toShowcaseTrailer() = ShowcaseTrailerEntity(
    id = id,
    type = type,
    title = title,
    playbackUrl = playbackUrl,
    playName = playName,
    duration = duration,
    assets = assets,
    content = with(content) {
        // The attached content is copied field by field, keeping the same nested values;
        // isFavorite is mapped to isFavourite at the outer level.
        AttachedContent(
            id = id, title = title, description = description, badge = badge, type = type,
            ageRestrictions = ageRestrictions, webUrl = webUrl, assets = assets, releaseYear = releaseYear,
            ratingObverix = ratingObverix, tags = tags, genres = genres, seasonNumber = seasonNumber,
            backgroundColor = backgroundColor, mainGenre = mainGenre, endYear = endYear,
            premierYear = premierYear, shootEndYear = shootEndYear, parent = parent,
        )
    },
    inProgress = inProgress,
    isFavourite = isFavorite,
)
