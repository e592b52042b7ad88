/*
 * Forwards each state change to the Chromecast listener, the external state listener and the
 * statistic timer, and applies quality rules first when the state is PREPARED.
 */
package ru.welsavia.channelone.tv1player.player

class ModernStateChangedListener(private val player: ModernValvoroTVPlayer) : VideoPlayer.OnStateChangedListener {
    override fun onStateChanged(state: VideoPlayer.State, contentType: VideoPlayer.ContentType) {
        if (state == VideoPlayer.State.PREPARED) {
            player.applyQualityRules()
        }
        player.onChromeCastStateChangedListener.onStateChanged(state)
        player.stateChangedListener.onStateChanged(state, contentType)
        player.updateTimerState(state, contentType)
    }
}
