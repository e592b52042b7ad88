package ru.welsavia.channelone.tv1player.player

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Корутина, которая проверяет видимость локального плеера.
 * 1. Проверяет, что плеер занимает не менее 90% экрана
 * 2. Проверяет, что локальный плеер не находится за рамками экрана
 * Если оба условия выполнены, то это означает, что локальный плеер находится во "фулскрин" режиме.
 */
private suspend fun CoroutineScope.runFullscreenChecker(fragment: ValvoroTVPlayerFragment) {
    while (isActive) {
        val playerRect = Rect()
        val getPlayerGlobalVisible = fragment.playerView?.getGlobalVisibleRect(playerRect)
        // A null view or a player with no visible part leaves an empty rect, so the area is zero.
        if (getPlayerGlobalVisible != true) {
            playerRect.setEmpty()
        }
        // With a negative top only the part below zero counts: top -100, bottom 500 gives 500.
        val playerHeight = if (playerRect.top >= 0) {
            playerRect.bottom - playerRect.top
        } else {
            playerRect.bottom
        }
        val playerWidth = if (playerRect.left >= 0) {
            playerRect.right - playerRect.left
        } else {
            playerRect.right
        }
        val playerArea = playerHeight * playerWidth
        val screenRect = fragment.screenResolution
        val screenArea = (screenRect?.widthPixels ?: 0) * (screenRect?.heightPixels ?: 0)
        // On a 1080x1920 screen the player needs at least 1,866,240 pixels.
        val isFullscreen = screenArea > 0 && (playerArea.toFloat() / screenArea) >= 0.9f
        fragment.viewModel.setFullscreen(isFullscreen)
        delay(5_000)
    }
}
