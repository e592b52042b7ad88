/*
 * Fetches the EPG once, starts playback from the given source, and then starts the repeating EPG
 * request loop. With a null provider, it only starts playback.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.epg.EpgProvider
import ru.welsavia.channelone.tv1player.player.model.PlayerDataSource

suspend fun ModernValvoroTVPlayer.startWithEpg(provider: EpgProvider?, dataSource: PlayerDataSource) {
    provider?.firstOnceRequest()
    startAfterEpgUpdate(dataSource)
    provider?.startEpgApiRequestLoop()
}
