/*
 * Keeps the player's ad injection list and ad flags in step with the injection schedule for as
 * long as the coroutine scope is active. While advertJob is set it only rechecks every 500 ms.
 * Otherwise it reloads the schedule and waits adInjectRefreshMs.
 */
package ru.welsavia.channelone.tv1player.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import ru.welsavia.channelone.tv1player.api.entries.AdInjectSchedule

internal suspend fun CoroutineScope.updateAdSchedule(player: ModernValvoroTVPlayer, adInjectRefreshMs: Long) {
    while (isActive) {
        val advertJobIsActive = player.advertJob != null
        if (advertJobIsActive) {
            delay(500L)
            continue
        }

        // A missing repository or a null load() result becomes an empty schedule.
        val injectSchedule = player.playerDataSource.advertInjectionsRepository?.load()
            ?: AdInjectSchedule(ArrayList(0))
        player.adInjections = injectSchedule.adInjections ?: ArrayList()

        val isAdvertisementAllowed = injectSchedule.isLinearAdvertisementAllowed
        // Release runs only on a change from allowed to disallowed, not on every disallowed poll.
        if (!isAdvertisementAllowed && isAdvertisementAllowed != player.isLinearAdvertisementAllowed) {
            player.launch(Dispatchers.Main) { player.onPlayerReleased() }
        }
        player.isLinearAdvertisementAllowed = isAdvertisementAllowed

        val injectionsEnabled = injectSchedule.isInjectionsEnabled
        if (injectionsEnabled != player.injectionsEnabled) {
            if (injectionsEnabled) {
                player.enableAdInjections()
            } else {
                player.disableAdInjections()
            }
        }
        player.injectionsEnabled = injectionsEnabled

        delay(adInjectRefreshMs)
    }
}
