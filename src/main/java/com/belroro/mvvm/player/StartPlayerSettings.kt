/*
 * Asks settingsRepository to load the player configuration, suspending until done.
 */
package com.belroro.mvvm.player

internal suspend fun PlayerViewModel.loadSettings() {
    settingsRepository.loadPlayerConfig()
}
