package valvovia

import com.belroro.compose.main.MainViewModel
import kotlinx.coroutines.flow.update

/**
 * A null event is ignored; only non-null keys reach the playback session.
 */
internal suspend fun MainViewModel.handleCollectionEvent(
    event: CollectionKey?,
) {
    event?.let { playbackSession.handleEvent(it) }
}

internal suspend fun MainViewModel.handleNetworkState(state: NetworkState2) {
    // The flag is written when the error is raised, so the error is raised only on the first loss
    // of the network.
    if (state == NetworkState2.NO_NETWORK) {
        val connectionShown = flagStore.store
            .read(FlagStoreDelegate.internetConnectionShownKey, false)
        if (!connectionShown) {
            _playerState.update { it.copy(connectionError = true) }
            flagStore.store.write(FlagStoreDelegate.internetConnectionShownKey, true)
        }
    }
}
