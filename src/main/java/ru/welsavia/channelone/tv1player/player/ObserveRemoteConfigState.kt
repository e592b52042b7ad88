/*
 * Collects the view model's state flow, suspending until the flow completes or the calling
 * coroutine is cancelled. Loading is ignored, and the buffering states only call the fragment's
 * optional callbacks. Ready does the setup: it stores cafSender, restarts cast discovery,
 * initialises the player with the fragment's views, registers the Chromecast listener and may show
 * a watermark.
 */
package ru.welsavia.channelone.tv1player.player

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.welsavia.channelone.tv1player.R
import ru.welsavia.channelone.tv1player.tracker.TrackerSettings
import ru.welsavia.channelone.tv1player.tracker.internal.model.MustacheUtils
import ru.welsavia.channelone.tv1player.ui.ViewModelState

internal suspend fun ValvoroTVPlayerFragment.observeRemoteConfigState() = with(viewModel) {
    viewModelState.collect { state: ViewModelState ->
        when (state) {
            is ViewModelState.Loading -> {
                // nothing
            }
            is ViewModelState.Ready -> {
                liveStreamVideoPanel.setVodAvailable(viewModel.getPlayerConfig().vodAvailable)

                val remoteConfig = state.data

                cafSender = remoteConfig.cafSender

                // Cancelling the previous job first means a repeated Ready state does not leave
                // two startCastDiscovery runs going.
                wifiStateJob?.cancel()
                wifiStateJob = coroutineScope.launch(Dispatchers.Main) {
                    startCastDiscovery(cafSender)
                }

                viewModel.initPlayer(
                    liveStreamVideoPanel,
                    playerContainer,
                    tvisContainer,
                    playerView ?: throw RuntimeException("Player view is null"),
                    adsRequestTimeoutMillis
                )

                viewModel.setChromeCastStateChangedListener(chromeCastStateChangedListener)

                // The logo shows whenever the watermark has a userId; its text becomes
                // "userId:encodedSdkVersion" only when that id equals TrackerSettings.userId, e.g.
                // id 42 gives "42:" and the encoded version.
                remoteConfig.watermark?.userId?.let { userId ->
                    val mLogo = view?.findViewById<LinearLayout?>(R.id.llLogoContainer)
                    mLogo?.visibility = View.VISIBLE

                    if (TrackerSettings.userId == userId) {
                        val mVersionTextView = mLogo?.findViewById<TextView?>(R.id.text)
                        mVersionTextView?.text = "$userId:${MustacheUtils.encodedSdkVersion}"
                    }
                }
            }
            is ViewModelState.BufferingResume -> {
                onBufferingResume?.invoke()
            }
            is ViewModelState.BufferingTimeout -> {
                onBufferingTimeout?.invoke()
            }
        }
    }
}
