/*
 * Fetches metadata for a playback entity, publishes its recommendations, and records in canSync
 * whether the fetch had no error. Seasons are synced on a Default-dispatcher coroutine in
 * viewModelScope. Without seasons, the episode list is used only when it holds at least two
 * entries.
 */
package com.belroro.mvvm.player

import androidx.lifecycle.viewModelScope
import com.belroro.entity.PlayBackEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PlayerViewModel.loadVideoDetails(entity: PlayBackEntity) {
    val result = contentRepository.getVideoMeta(entity.videoId, entity.catalogueType)
    val results = result.data
    canSync = !result.hasError()
    recommendations.value = results.recommendations
    if (results.seasons.isNotEmpty()) {
        viewModelScope.launch(
            Dispatchers.Default
        ) {
            this@loadVideoDetails.syncSeasons(results)
        }
    } else {
        if (results.episodes.size > 1) {
            episodes.value = results.episodes
            _isLoader.value = false
            applyEpisodesList()
        } else {
            _playVisibility.value = false
            _isLoader.value = false
            _results.value = ""
        }
    }
}
