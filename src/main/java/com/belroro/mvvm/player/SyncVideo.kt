/*
 * Starts loadVideoDetails for the entity in a new coroutine in this scope and returns immediately.
 */
package com.belroro.mvvm.player

import com.belroro.entity.PlayBackEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.syncVideo(viewModel: PlayerViewModel, entity: PlayBackEntity) {
    launch {
        viewModel.loadVideoDetails(entity)
    }
}
