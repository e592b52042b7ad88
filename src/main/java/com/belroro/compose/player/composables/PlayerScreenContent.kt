/*
 * Builds the full player screen as one Box whose children stack in declaration order, with later
 * ones drawn over earlier ones. Flags in the screen state decide which layers appear, and every
 * control sends user input back through the single actions callback. Subtitle cues come from a
 * listener on the current player rather than from the state.
 */
package com.belroro.compose.player.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.text.Cue
import com.belroro.R
import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.composables.controls.GeoErrorView
import kotlin.text.Typography

import com.belroro.compose.player.PlayerDebugInfo
import com.belroro.compose.player.ScreenState
import com.belroro.compose.player.composables.components.Player
import com.belroro.compose.player.composables.components.SubtitleBox
import com.belroro.compose.player.composables.controls.ActionButton
import com.belroro.compose.player.composables.controls.ChromecastButton
import com.belroro.compose.player.composables.controls.Gestures
import com.belroro.compose.player.composables.controls.PlayerHeader
import com.belroro.compose.player.composables.controls.SubControl
import com.belroro.compose.player.composables.controls.player.PlayerControls
import com.belroro.widget.compose.theme.DryasGrey
import com.belroro.widget.compose.theme.debugTextStyle

@Composable
fun PlayerScreenContent(
    state: ScreenState,
    actions: (PlayerActions) -> Unit,
    modifier: Modifier?,
) {
    // Remembered so cue text survives recompositions; it starts empty, which hides the subtitle
    // box until the player reports cues.
    val cues = remember { mutableStateOf(listOf<Cue>()) }
    val player = state.player

    // Keyed on the player, so a new player disposes the old effect and its listener before a new
    // listener is attached. With a null player nothing is added.
    DisposableEffect(player, {
        val cueListener = CueListener(cues)
        player?.addListener(cueListener)
        // Returned as the effect's cleanup, which runs when the key changes or the screen leaves
        // composition.
        ListenerRemover(state, cueListener)
    })

    // A null modifier falls back to the empty Modifier, so the Box always fills the available
    // space.
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        // Drawn first, so every other child lies on top of the video.
        Player(
            player = state.player,
            state = state.playerState,
            modifier = Modifier.fillMaxSize(),
        )
        if (state.debugInfo.show)
            DebugInfoOverlay(
                info = state.debugInfo,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp).align(Alignment.TopStart),
            )
        // Placed after the video and debug overlay but before the bottom controls, so those
        // controls are drawn above the gesture layer.
        Gestures(
            player = state.player,
            state = state.gesturesControlState,
            action = actions,
        )
        // When the sub-control is shown it takes the bottom slot alone, and subtitles, the action
        // button and the player controls are all left out.
        if (state.subControlState.show)
            SubControl(state.subControlState, actions, Modifier.align(Alignment.BottomCenter))
        else {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Subtitles and the action button share this box, one centred and one at the
                // bottom end, so they can overlap. Both sit above the player controls in the
                // column.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // Skipped when the player has reported no cues, or after an empty cue group
                    // has cleared them.
                    if (cues.value.isNotEmpty())
                        SubtitleBox(
                            cues = cues.value,
                            style = state.subtitleStyle,
                            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding))
                                .align(Alignment.Center),
                        )
                    if (state.actionButtonState.showButton) ActionButton(
                        state = state.actionButtonState,
                        onClick = { actions(PlayerActions.OnActionButtonClick(it.action)) },
                        modifier = Modifier.padding(
                            end = dimensionResource(R.dimen.padding),
                            bottom = dimensionResource(R.dimen.padding),
                        ).align(Alignment.BottomEnd)
                    )
                }
                if (state.controlsState.show)
                    PlayerControls(
                        state = state.controlsState,
                        player = state.player,
                        action = actions,
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.padding))
                            .padding(bottom = dimensionResource(R.dimen.padding)),
                    )
            }
        }
        // Drawn over the bottom controls and gestures, and stopping the cast is sent as its own
        // action.
        if (state.castState.show)
            ChromecastButton(state = state.castState, modifier = Modifier, onStopCast = {
                actions(PlayerActions.OnStopCast)
            })
        PlayerHeader(
            state = state.headerState,
            actions = actions,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
        )
        // Last child, so the geo error covers everything.
        if (state.geoError.show) {
            // A full-size surface in the theme grey, laid over the video and controls behind the
            // error view.
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = DryasGrey,
            ) {
                GeoErrorView(state.geoError, actions)
            }
        }
    }
}

@Composable
fun DebugInfoOverlay(
    info: PlayerDebugInfo,
    modifier: Modifier,
) {
    // Stacks three white lines at the top left, showing the video, audio and subtitle track names
    // from the debug info in that order.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "video -> ${info.videoTrackName}", color = Color.White, style = Typography.debugTextStyle)
        Text(text = "audio -> ${info.audioTrackName}", color = Color.White, style = Typography.debugTextStyle)
        Text(text = "subs -> ${info.subtitlesTrackName}", color = Color.White, style = Typography.debugTextStyle)
    }
}
