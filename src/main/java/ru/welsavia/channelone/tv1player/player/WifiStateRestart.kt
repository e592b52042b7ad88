/*
 * Restarts cast device discovery by calling startCastDiscovery with the fragment's cafSender.
 */
package ru.welsavia.channelone.tv1player.player

/**
 * Пересоздание CAF Discovery.
 */
private suspend fun ValvoroTVPlayerFragment.restartCastDiscovery() {
    startCastDiscovery(cafSender)
}
