/*
 * Callback that receives a VideoPlayer.State for each reported state change.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

interface OnChromeCastStateChangedListener {
    fun onStateChanged(state: VideoPlayer.State)
}
