/*
 * Prepares playback after syncing the token profile on IO, and also the seasons when a loading
 * state is shown. Media info built from one entity snapshot goes to the player helper. The
 * resulting player is published, set up for TV or on-demand video, and given the shared listener.
 * Any failure in that block is logged, and playback falls back to links from the playback helper.
 */
package com.belroro.mvvm.player

import com.belroro.R
import com.belroro.extensions.observeOnce
import com.belroro.player.SimpleMediaInfo
import com.belroro.repositories.models.VideoType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun PlayerViewModel.startPlayerFlow(autoPlay: Boolean) {
    withContext(Dispatchers.IO) { syncTokenProfile() }
    // Download ids hold only the current profile id, or stay empty when the account has no token
    // info.
    downloadIds = accountManager.account.value.tokenInfo?.profileId?.let { listOf(it) }.orEmpty()
    if (playBackEntity.value.isShowLoadingState) {
        withContext(Dispatchers.IO) { syncSeasonsIfNeeded() }
    }

    val playbackSnapshot = playBackEntity.value
    val subtitle = resourceReader.getString(
        R.string.play_back_time,
        playbackSnapshot.seasonNumber,
        playbackSnapshot.episodeNumber,
    )
    val mediaInfo = SimpleMediaInfo(
        playbackSnapshot.videoUrl,
        playbackSnapshot.title,
        playbackSnapshot.originalTitle,
        playbackSnapshot.posterUrl,
        subtitle,
        playbackSnapshot.mimeType,
        playbackSnapshot.isLive,
        playbackSnapshot.startPosition,
    )
    runCatching {
        playerHelper.prepare(
            playBackEntity = playbackSnapshot,
            simpleMediaInfo = mediaInfo,
            isShowLoadingState = playbackSnapshot.isShowLoadingState,
            listener = this@startPlayerFlow,
        )
        // checkNotNull throws IllegalStateException when prepare left no current player, which
        // routes control to the fallback.
        val player = checkNotNull(playerHelper.currentPlayer)
        playerLiveData.postValue(player)

        if (playBackEntity.value.videoType != VideoType.TV) {
            preparePlayerState(this@startPlayerFlow, player)
        } else {
            player.playWhenReady = true
            autoPlayLive.value = settingsRepository.isAutoPlayLive()
        }

        // Keep the listener only on the active player.
        playerHelper.apply {
            localPlayer?.removeListener(playerListener)
            castPlayer?.removeListener(playerListener)
            currentPlayer?.addListener(playerListener)
        }

        selectedIndex.postValue(-1)
        isLoadingLive.postValue(false)
        playerStarted = false
        isPlaylistVisible.postValue(false)
        val savedAutoPlay = settingsRepository.isAutoPlayEnabled()
        // A disabled saved auto-play setting overrides any playWhenReady set above, including the
        // true set for TV.
        if (!savedAutoPlay) player.playWhenReady = false
        // The auto-play-next prompt and its timer start only for non-trailer, non-TV video that
        // will play when ready and when autoPlay is false.
        if (
            playBackEntity.value.videoType != VideoType.TRAILER &&
            playBackEntity.value.videoType != VideoType.TV &&
            player.playWhenReady &&
            !autoPlay
        ) {
            showAutoPlayNext.value = true
            autoPlayTimer.start()
        }
        setPlayerSpeed(if (isDoubleSpeed.value == true) 2f else 1f)
    }.onFailure {
        Timber.e(it)
        playBackHelper.getPlayBack().observeOnce { links ->
            playbackFallback(links)
        }
    }
}
