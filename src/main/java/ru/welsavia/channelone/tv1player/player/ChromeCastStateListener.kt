/*
 * Reports Chromecast receiver availability to the fragment's chromeCastAvailableListener on every
 * player state change. With no chromeCastService it reports false at once; otherwise the result
 * depends on the state and the device list.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

class ChromeCastStateListener(private val fragment: ValvoroTVPlayerFragment) : OnChromeCastStateChangedListener {

    override fun onStateChanged(state: VideoPlayer.State) {
        with(fragment) {
            if (chromeCastService == null) {
                chromeCastAvailableListener.onChromeCastReceiverStateChanged(false)
                return
            }

            // Only PREPARED, STARTED and PAUSED can yield true, and only when the device list is
            // non-null and non-empty.
            val hasChromecastDevices = when (state) {
                VideoPlayer.State.PREPARED,
                VideoPlayer.State.STARTED,
                VideoPlayer.State.PAUSED ->
                    chromeCastService?.devices?.isNotEmpty() ?: false
                else -> false
            }

            chromeCastAvailableListener.onChromeCastReceiverStateChanged(hasChromecastDevices)
        }
    }
}
