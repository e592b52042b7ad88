/*
 * Loads a playback entity into the player view model. loadContent runs setup blocks on the IO
 * dispatcher and builds an EpisodeInfo with a localized subtitle. It hands that info to the player
 * holder, attaches the listener, and prepares and starts playback. It then publishes the player
 * into UI state. loadMetadata fetches details for the entity's metadata type, then either stores
 * episodes as a playlist, clears playlist-related state, or rebuilds the queue from seasons. Both
 * functions change uiState only through compare-and-set retry loops.
 */
package valvovia

import com.belroro.repositories.models.VideoType

import com.belroro.R
import com.belroro.compose.player.PlayerViewModel

internal suspend fun PlayerViewModel.loadContent(entity: PlayBackEntity) {
    val uiFlow = uiState
    val holder = playerHolder
    // Suspends until the IO block finishes, so its work is complete before the steps below run.
    CoroutineBuilders.withContext(IoDispatcher.INSTANCE, InitCoroutineBlock(this, null, 3))
    episodeList = kotlin.collections.a.c((navigator as DefaultAccountManager).store.state.value.data.items)
    if (entity.isAudioOnly) {
        CoroutineBuilders.withContext(IoDispatcher.INSTANCE, PushServiceContinuation(this, entity, null, 12))
    }
    val quality = playlistRepository.getQualityType()
    val str = stringResolver
    val ct = entity.contentType
    // Example: season 2, episode 5 gives the season-and-series string with (2, 5). Season 0,
    // episode 3 on a non-movie, non-live item gives the series string with 3. A movie with season
    // 0 and episode 3 gets an empty subtitle.
    val subtitle = if (entity.episode > 0 && entity.season > 0) {
        (str as ResourceFormatter).getString(R.string.player_video_item_season_series, arrayOf(entity.season, entity.episode))
    } else if (entity.episode > 0 && ct != VideoType.MOVIE && !entity.isLiveStream()) {
        (str as ResourceFormatter).getString(R.string.video_item_series, arrayOf(entity.episode))
    } else {
        ""
    }
    val info = EpisodeInfo(
        id = entity.id.toString(),
        title = entity.title,
        artUrl = entity.artUrl,
        fallbackArtUrl = entity.fallbackArtUrl,
        backdropUrl = entity.backdropUrl,
        subtitle = subtitle,
        position = entity.position,
        chapterId = entity.chapterId,
        skipButtons = entity.skipButtons,
        isAudioOnly = entity.isAudioOnly,
        isLive = ct == VideoType.TV || entity.isLiveStream(),
        qualityChannel = quality
    )
    try {
        holder.load(entity, info, longState.value.toLong())
        // load must leave a player on the holder; if it does not, the exception goes to the catch
        // block below.
        val exo = holder.player ?: throw IllegalStateException("Player must be initialized first")
        contentState = LazyPlayerSession(exo, this)
        restartContent()
        CoroutineBuilders.launch(ViewModelScopeExt.scope(this), block = InitCoroutineBlock(this, null, 1))
        // Removing before adding keeps the adapter registered only once, even when the same player
        // is loaded again.
        playerListenerAdapter.let {
            holder.player?.removeListener(it)
            holder.player?.addListener(it)
        }
        holder.player?.prepare()
        holder.start()
        isRunning = false
        // Retries until no other writer changed uiState between the read and the set, so
        // concurrent updates are not overwritten.
        do {
            val current = uiFlow.value
            val player = holder.player
                ?: throw IllegalStateException("Player must be initialized first")
        } while (!uiFlow.compareAndSet(current, current.copy(player = player)))
        do {
            val current = uiFlow.value
        } while (!uiFlow.compareAndSet(
                current,
                current.copy(timelineState = current.timelineState.subControl(isScrubbing = false))
            )
        )
    } catch (e: Throwable) {
        // Any failure from load through the UI updates ends here: it is logged, and the resolver's
        // events are collected in the view model scope.
        logger.error("failed to init player", e)
        CoroutineBuilders.collectIn(
            ResourceFormatter2.events(resolver),
            ViewModelScopeExt.scope(this),
            ErrorRecoveryBlock(this, null, 3)
        )
    }
}

internal suspend fun PlayerViewModel.loadMetadata(entity: PlayBackEntity) {
    val uiFlow = uiState
    val metaType = entity.metadata?.toMediaType()
    // A metadata type that cannot be mapped skips the repository and yields EMPTY details with an
    // error result.
    val result = if (metaType == null) {
        LoadResult2(ContentDetails.EMPTY, IllegalArgumentException("Unsupported metadata type: ${entity.metadata}"))
    } else {
        metadataRepository.getVideoMeta(entity.id, metaType)
    }
    val data = result.data
    isNextRequested = !result.isSuccess()
    details = data.info
    val seasons = data.seasons
    val episodes = data.episodes
    // No seasons and more than one episode gives a playlist. No seasons and at most one episode
    // clears the playlist, preview and manual subtitle state. Any seasons rebuild the queue.
    if (seasons.isEmpty()) {
        if (episodes.size > 1) {
            playlistItems = episodes
            do {
                val current = uiFlow.value
            } while (!uiFlow.compareAndSet(
                    current,
                    current.copy(timelineState = current.timelineState.subControl(previewFrame = null))
                )
            )
            refreshStatus()
        } else {
            do {
                val current = uiFlow.value
            } while (!uiFlow.compareAndSet(
                    current,
                    current.copy(controlsState = current.controlsState.copy(hasPlaylistItems = false))
                )
            )
            do {
                val current = uiFlow.value
            } while (!uiFlow.compareAndSet(
                    current,
                    current.copy(timelineState = current.timelineState.subControl(previewFrame = null))
                )
            )
            do {
                val current = uiFlow.value
            } while (!uiFlow.compareAndSet(
                    current,
                    current.copy(subtitleState = current.subtitleState.copy(manualSubtitleUrl = ""))
                )
            )
        }
    } else {
        refreshQueue(data, ViewModelScopeExt.scope(this))
    }
}
