/*
 * Renders a full-screen media player view from one ScreenState and passes user input to the
 * actions callback as PlayerActions values. PlayerScreen copies the player's current subtitle cues
 * into local state through a listener on state.player. It then stacks these layers in one Box:
 * video, an optional debug overlay, gestures, bottom controls, a cast button, a header and a geo
 * error overlay. Later children of the Box draw over earlier ones. DebugInfo is a small helper
 * that prints the current video, audio and subtitle track names.
 */
package com.belroro.compose.player.composables

import com.belroro.R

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
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.PlayerDebugInfo
import com.belroro.compose.player.ScreenState
import com.belroro.compose.player.composables.components.Player
import com.belroro.compose.player.composables.components.SubtitleBox
import com.belroro.compose.player.composables.controls.ActionButton
import com.belroro.compose.player.composables.controls.ChromecastButton
import com.belroro.compose.player.composables.controls.GeoErrorView
import com.belroro.compose.player.composables.controls.GesturesHelp
import com.belroro.compose.player.composables.controls.Gestures
import com.belroro.compose.player.composables.controls.PlayerHeader
import com.belroro.compose.player.composables.controls.SubControl
import com.belroro.compose.player.composables.controls.player.PlayerControls
import com.belroro.widget.compose.theme.ErrorBackground
import com.belroro.widget.compose.theme.debugText

import kotlin.text.Typography

/**
 * Shows one white text line for each track name, stacked from the top-left corner of whatever area
 * the caller's modifier gives it.
 */
@Composable
fun DebugInfo(
    info: PlayerDebugInfo,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "video -> ${info.videoTrackName}",
            style = Typography.debugText,
            color = Color.White
        )
        Text(
            text = "audio -> ${info.audioTrackName}",
            style = Typography.debugText,
            color = Color.White
        )
        Text(
            text = "subs -> ${info.subtitlesTrackName}",
            style = Typography.debugText,
            color = Color.White
        )
    }
}

@Composable
fun PlayerScreen(
    state: ScreenState,
    actions: (PlayerActions) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered state, so each onCues write recomposes only what reads cues.value. It starts
    // empty, so no SubtitleBox appears until the player reports a non-empty cue group.
    val cues = remember { mutableStateOf<List<Cue>>(emptyList()) }

    // Mirrors the player's current cues into state for the subtitle renderer.
    DisposableEffect(state.player) {
        // The effect is keyed on state.player, so swapping the player instance disposes this
        // listener and registers a fresh one. If the player is null, nothing is registered and
        // cues keep their last value.
        val listener = object : Player.Listener {
            override fun onCues(cueGroup: CueGroup) {
                cues.value = cueGroup.cues
            }
        }
        state.player?.addListener(listener)
        // Unregisters the listener so that a replaced or removed player stops writing into this
        // screen's cue state.
        onDispose {
            state.player?.removeListener(listener)
        }
    }

    // Children are drawn in declaration order. The geo error Surface comes last, so when shown it
    // covers the video, controls and header.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Player(
            player = state.player,
            state = state.playerState,
            modifier = Modifier.fillMaxSize(),
        )

        // Sits in the top-left corner with a 16dp inset, above the video but below the header and
        // any later layers.
        if (state.debugInfo.show) {
            DebugInfo(
                state.debugInfo,
                Modifier.padding(start = 16.dp, top = 16.dp).align(Alignment.TopStart)
            )
        }

        // While the gesture help is shown, it replaces every other overlay: gestures, subtitles,
        // controls, the cast button, the header and the geo error view are all left out of
        // composition.
        if (state.gestureHelperState.showGestureHelper) {
            GesturesHelp(Modifier.fillMaxSize(), actions)
        } else {
            Gestures(state.player, state.gesturesControlState, actions)

            // SubControl takes the bottom slot instead of the subtitles, action button and player
            // controls, so only one of the two groups is shown at a time.
            if (state.subControlState.show) {
                SubControl(
                    state.subControlState,
                    actions,
                    modifier = Modifier.align(Alignment.BottomCenter),
                )
            } else {
                // Stacks the subtitle and action-button row above the player controls, so
                // subtitles are pushed up whenever the controls are visible.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                        // Reading cues.value here subscribes this part of the screen to cue
                        // updates from the listener.
                        if (cues.value.isNotEmpty()) {
                            SubtitleBox(
                                cues.value, state.subtitleStyle,
                                Modifier
                                    .padding(bottom = dimensionResource(id = R.dimen.padding))
                                    .align(Alignment.Center),
                            )
                        }

                        if (state.actionButtonState.showButton) {
                            // The click callback wraps the clicked item's action in
                            // OnActionButtonClick, so the screen owner gets only the action value.
                            ActionButton(
                                state.actionButtonState,
                                { actions(PlayerActions.OnActionButtonClick(it.action)) },
                                modifier = Modifier
                                    .padding(
                                        bottom = dimensionResource(id = R.dimen.padding),
                                        end = dimensionResource(id = R.dimen.padding)
                                    )
                                    .align(Alignment.BottomEnd)
                            )
                        }
                    }

                    if (state.controlsState.show) {
                        PlayerControls(
                            state.controlsState,
                            state.player,
                            actions,
                            Modifier
                                .padding(horizontal = dimensionResource(id = R.dimen.padding))
                                .padding(bottom = dimensionResource(id = R.dimen.padding)),
                        )
                    }
                }
            }

            // Drawn after the bottom area, so it sits above the subtitles and controls. Stopping
            // the cast is reported as OnStopCast.
            if (state.castState.show) {
                ChromecastButton(state.castState, Modifier, onStopCast = { actions(PlayerActions.OnStopCast) })
            }

            // Always composed when the gesture help is hidden. It spans the top edge over the
            // video and the debug overlay.
            PlayerHeader(state.headerState, actions, Modifier.fillMaxWidth().align(Alignment.TopCenter))

            if (state.geoError.show) {
                Surface(
                    Modifier.fillMaxSize(),
                    color = ErrorBackground
                ) {
                    GeoErrorView(state.geoError, actions)
                }
            }
        }
    }
}
