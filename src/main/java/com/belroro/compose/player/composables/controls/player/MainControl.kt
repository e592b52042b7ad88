/*
 * Lays out the video-on-demand control panel: a seek bar with position and duration labels and a
 * thumbnail, placed above a layer of buttons that all share one Player. MainControl stacks the
 * time bar and ControlButtons in a column and passes the player and callbacks down unchanged.
 * ControlButtons overlays a settings button at the top start, the base playback buttons in the
 * centre, and optional next and episodes buttons at the centre end. The next and episodes buttons
 * call the shared user-interaction callback before their own action, while settings calls only its
 * callback.
 */
package com.belroro.compose.player.composables.controls.player

import com.belroro.R

import androidx.annotation.OptIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import com.belroro.compose.player.LocalOnUserInteract
import com.belroro.compose.player.R as ProRes
import com.belroro.compose.player.composables.components.BasePlayerButtons
import com.belroro.compose.player.composables.components.PlaybackTimeBar
import com.belroro.entity.PlayBackEntity
import com.belroro.widget.compose.widget.buttons.IconButton
import com.belroro.widget.compose.widget.utils.rowSpacer

@OptIn(UnstableApi::class)
@Composable
fun MainControl(
    player: Player,
    entity: PlayBackEntity,
    showEpisodes: Boolean,
    showNext: Boolean,
    onSettingsClick: () -> Unit,
    onNextClick: () -> Unit,
    onEpisodesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Children are centred horizontally and packed from the top, so the time bar always sits
    // directly above the buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Rebuild the time bar and buttons when the player instance changes
        key(player) {
            // The position and duration strings from the time bar are shown as plain Text, and the
            // thumbnail URL is read from entity on each recomposition.
            PlaybackTimeBar(
                player = player,
                modifier = Modifier.padding(bottom = dimensionResource(ProRes.dimen.space_8dp)),
                positionLabel = { position -> Text(text = position) },
                durationLabel = { duration -> Text(text = duration) },
                thumbUrl = entity.thumbUrl
            )

            // No modifier is passed here, so ControlButtons uses its default.
            ControlButtons(
                player = player,
                showEpisodes = showEpisodes,
                showNext = showNext,
                onSettingsClick = onSettingsClick,
                onNextClick = onNextClick,
                onEpisodesClick = onEpisodesClick
            )
        }
    }

}

@Composable
internal fun ControlButtons(
    player: Player,
    showEpisodes: Boolean,
    showNext: Boolean,
    onSettingsClick: () -> Unit,
    onNextClick: () -> Unit,
    onEpisodesClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read once per composition from the composition local, then called first in the next and
    // episodes click handlers.
    val onUserInteract = LocalOnUserInteract.current
    // The settings button sets no alignment, so it takes the box's top-start default, while the
    // other two children align themselves.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Unlike next and episodes, this click goes straight to onSettingsClick without calling
        // onUserInteract.
        IconButton(
            icon = ProRes.drawable.settings,
            iconSize = dimensionResource(ProRes.dimen.space_16dp),
            onClick = onSettingsClick
        )
        // fillMaxSize(0.33f) takes a third of both the width and the height of the box, centred in
        // it.
        BasePlayerButtons(
            player = player,
            modifier = Modifier
                .fillMaxSize(0.33f)
                .align(Alignment.Center)
        )

        Row(
            modifier = Modifier
                .fillMaxSize(0.33f)
                .align(Alignment.CenterEnd),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both spacers are emitted whatever the flags are, so with both flags false the row
            // holds only two spacers.
            rowSpacer()
            if (showNext) {
                IconButton(
                    icon = ProRes.drawable.arrow_end,
                    iconSize = dimensionResource(ProRes.dimen.space_16dp),
                    onClick = {
                        onUserInteract()
                        onNextClick()
                    }
                )
            }

            rowSpacer()
            // When showNext is false, this button moves left into the space next would have used.
            if (showEpisodes) {
                IconButton(
                    icon = ProRes.drawable.episode,
                    iconSize = dimensionResource(ProRes.dimen.space_16dp),
                    onClick = {
                        onUserInteract()
                        onEpisodesClick()
                    }
                )
            }
        }

    }
}
