/*
 * Collects player state changes from the shared bus until the coroutine is cancelled; the function
 * never returns normally. On each change it runs onVideoPrepared for PREPARED, notifies the cast
 * listener and reports exactly one category to the statistics time counter. Once playback has
 * started it clears any saved catch-up position.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import ru.welsavia.channelone.tv1player.ui.VideoPlayer
import ru.welsavia.channelone.tv1player.util.PlayerStateBus

internal suspend fun ModernValvoroTVPlayer.observePlayerState(): Nothing = coroutineScope {
    PlayerStateBus
        .stateFlow
        .collect { state ->
            when (state) {
                is PlayerState.Empty -> {
                    // skip (ничего не делаем)
                }
                is PlayerState.PlayerStateChanged -> {
                    val contentType = state.contentType
                    if (contentType.state == VideoPlayer.State.PREPARED) {
                        // onVideoPrepared runs before the cast listener and the statistics tracker
                        // see the same PREPARED state.
                        onVideoPrepared()
                    }

                    val chromeCastListener: OnChromeCastStateChangedListener = onChromeCastStateChangedListener
                    val positionManager: CatchUpPositionManager = catchUpPositionManager

                    chromeCastListener.onStateChanged(contentType.state)
                    if (statisticTracker?.timeCountsResolver != null) {
                        val tracker = statisticTracker?.timeCountsResolver
                        val stateNew = contentType.state

                        val isPreparing =
                            stateNew is VideoPlayer.State.PREPARED ||
                                stateNew is VideoPlayer.State.PREPARING

                        // Branch order decides the category. Preparing counts as first play or ad
                        // while isFirstPlayOrAd holds and as loading otherwise. An advert is
                        // counted as ad even when paused, because that branch comes before PAUSED.
                        // A geo-blocked screen is reported through onStart.
                        when {
                            isFirstPlayOrAd && isPreparing -> {
                                tracker?.onFirstPlayOrAd()
                            }
                            isPreparing -> {
                                tracker?.onLoading()
                            }
                            contentType is VideoPlayer.ContentType.ADVERT -> {
                                tracker?.onAd()
                            }
                            stateNew is VideoPlayer.State.PAUSED -> {
                                tracker?.onPaused()
                            }
                            contentType is VideoPlayer.ContentType.RESTRICTION -> {
                                tracker?.onRestriction()
                            }
                            contentType is VideoPlayer.ContentType.GEO_BLOCKED -> {
                                tracker?.onStart()
                            }
                            stateNew is VideoPlayer.State.STARTED -> {
                                tracker?.onStart()
                            }
                            else -> tracker?.onOther()
                        }
                    }

                    // The saved position is cleared only after playback has started, so a new
                    // resume point can be stored later without an old one taking priority.
                    if (contentType.state is VideoPlayer.State.STARTED && positionManager.get() != null) {
                        positionManager.clear()
                    }
                }
            }
        }
}
