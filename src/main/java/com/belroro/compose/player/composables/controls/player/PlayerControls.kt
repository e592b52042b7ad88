/*
 * Chooses which control panel to draw from the state's type, and turns each panel's callbacks into
 * PlayerActions sent through the single action handler. Nothing is drawn while the player is null.
 * For VOD, the state's episode flags decide which extra buttons appear. For live broadcast, isLive
 * is the negation of the rewind flag.
 */
package com.belroro.compose.player.composables.controls.player

import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.PlayerControlsState
import com.belroro.compose.player.PlayerControlsType

@OptIn(UnstableApi::class)
@Composable
fun PlayerControls(
    state: PlayerControlsState,
    player: Player?,
    action: (PlayerActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // Returning early smart-casts player to non-null for every branch below.
    if (player == null) return

    when (state.type) {

        // The settings, next-episode and episodes clicks each map to their own action; settings
        // sends the same action as the live branch.
        PlayerControlsType.VOD -> MainControl(
            player = player,
            entity = state.playbackEntity,
            showEpisodes = state.hasEpisodes,
            showNext = state.hasNextEpisode,
            onSettingsClick = { action(PlayerActions.OnSettingsClick) },
            onNextClick = { action(PlayerActions.OnNextEpisodeClick) },
            onEpisodesClick = { action(PlayerActions.OnEpisodesClick) },
            modifier = modifier
        )

        // isLive is true unless rewinding; for example, isBroadCastRewind = true gives isLive =
        // false.
        PlayerControlsType.LiveBroadcast -> LiveBroadcastControl(
            player = player,
            isLive = !state.isBroadCastRewind,
            onSettingsClick = { action(PlayerActions.OnSettingsClick) },
            onReturnToLiveClick = { action(PlayerActions.OnReturnToLiveClick) },
            modifier = modifier
        )

        // No callbacks are passed here, so Settings and return-to-live actions never come from this branch.
        PlayerControlsType.AmediaTv -> TvControl(
            player = player,
            modifier = modifier
        )
    }
}
