/*
 * Stores the feed's mute choice as isVolumeMuted in the shared screen state; other state fields
 * stay as they were.
 */
package com.belroro.compose.catalogue.trailers

import kotlinx.coroutines.flow.update

class SetVolumeMutedCallback(private val viewModel: CatalogueTrailersViewModel) : (Boolean) -> Unit {

    /**
     * 음소거 상태 설정 콜백
     */
    override fun invoke(isMuted: Boolean): Unit {
        viewModel.mutableScreenState.update { it.copy(isVolumeMuted = isMuted) }
    }
}
