/*
 * Loads the current profile's downloads into the view model and keeps them current. The first read
 * fills allDownloads and builds the entities. A watch on those download states then re-reads the
 * list and passes it to DownloadStatesUpdater on every change. A default profile id means there is
 * no profile, so the screen goes straight to EmptyDownloads.
 */
package com.belroro.compose.watching.downloads

import androidx.lifecycle.viewModelScope
import com.belroro.repositories.source.database.app.UUIDConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class DownloadsFetcher(
    private val viewModel: WatchingDownloadViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val userId = accountManager.accountState.value.tokenInfo.profileId
            if (userId == UUIDConverter.defaultUuid) {
                mutableScreenStates.update { WatchingDownloadsScreenStates.EmptyDownloads }
            } else {
                downloadRepository.getDownloadsByIds(userIds = listOf(userId)).also {
                    viewModel.allDownloads = it
                }
                viewModel.buildDownloadEntities()
                // Cancelling the previous watch first stops repeated fetches from stacking
                // observers.
                viewModel.downloadStateJob?.cancel()
                // The watched state ids come from this first read, so downloads added afterwards
                // are not in this list.
                viewModel.downloadStateJob = downloadRepository.observeDownloads(ArrayList(allDownloads.map { it.state.id }))
                    // A state change re-reads the downloads with their videos.
                    .onEach { DownloadStatesUpdater(viewModel).invoke(downloadRepository.getDownloadsByIds(userIds = listOf(userId))) }
                    .flowOn(Dispatchers.IO)
                    .launchIn(viewModelScope)
            }
        }
    }
}
