package com.belroro.widget.compose.widget.video_asset

/** What [AssetWithVideoViewModel] publishes: the player's state for the UI. */
internal data class AssetWithVideoViewState(
    val playerState: PlayerState,
) {
    companion object {
        val DEFAULT = AssetWithVideoViewState(playerState = PlayerState.Idle)
    }
}
