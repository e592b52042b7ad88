/*
 * Sends progress state on IO only while the current player is playing.
 */
package com.belroro.mvvm.player

internal suspend fun PlayerViewModel.tickStateTimer() {
    if (playerHelper.currentPlayer?.isPlaying == true) {
        sendProgressStateOnIo()
    }
}
