package com.belroro.compose.watching.downloads

import com.belroro.entity.DownloadEntity
import com.belroro.entity.PlayBackEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Receives the entity of a downloaded video and opens the player with it. A null entity (the
 * download could not be played) does nothing.
 */
class PlayBackEntityCallback(
    private val scope: CoroutineScope,
    private val viewModel: WatchingDownloadViewModel,
    private val entity: DownloadEntity
) : (PlayBackEntity?) -> Unit {

    override fun invoke(playBackEntity: PlayBackEntity?) {
        if (playBackEntity == null) return
        scope.launch {
            PlayBackRouteAction(viewModel, playBackEntity)()
        }
    }
}
