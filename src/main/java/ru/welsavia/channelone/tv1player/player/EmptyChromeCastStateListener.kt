/*
 * No-op listener for places that need a cast state listener but ignore changes.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ui.VideoPlayer

internal class EmptyChromeCastStateListener : OnChromeCastStateChangedListener {

	override fun onStateChanged(state: VideoPlayer.State) {
		// skip
	}

}
