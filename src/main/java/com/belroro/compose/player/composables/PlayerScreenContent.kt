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
    actions: (PlayerScreenAction) -> Unit,
    modifier: Modifier?,
) {
    // Remembered state, so each cue update from the listener recomposes the subtitle area; it
    // starts empty, so no subtitles show before the first cue group.
    val cues = remember { mutableStateOf(listOf<Cue>()) }
    val player = state.player

    // Keyed on the player, so a new player disposes this effect (removing the listener) and
    // registers on the new one; a null player gets no listener.
    DisposableEffect(player, {
        val cueListener = CueListener(cues)
        player?.addListener(cueListener)
        ListenerRemover(state, cueListener)
    })

    // Box children are drawn in order, later ones on top and receiving touches first, so the order
    // below sets layering.
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        Player(
            player = state.player,
            playerState = state.playerState,
            modifier = Modifier.fillMaxSize(),
        )
        if (state.debugInfo.visible)
            DebugInfoOverlay(
                info = state.debugInfo,
                modifier = Modifier.padding(start = 16.dp, top = 16.dp).align(Alignment.CenterStart),
            )
        // Placed after the video and debug text, but before the controls, so the controls still
        // receive their own touches.
        Gestures(
            player = state.player,
            gesturesState = state.gesturesState,
            actions = actions,
            modifier = null,
        )
        // While the sub-control shows, it replaces the whole bottom column: subtitles, action
        // button and player controls are all hidden.
        if (state.subControl.visible)
            SubControl(state.subControl, actions, Modifier.align(Alignment.BottomCenter))
        else {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    if (cues.value.isNotEmpty())
                        SubtitleBox(
                            cues = cues.value,
                            style = state.subtitleStyle,
                            modifier = Modifier.padding(bottom = dimensionResource(2131166014))
                                .align(Alignment.Center),
                        )
                    // Shares the Box with the subtitles, so it sits above the player controls
                    // rather than beside them.
                    if (state.actionButton.visible) ActionButton(
                        state = state.actionButton,
                        actions = { actions(it) },
                        modifier = Modifier.padding(
                            end = dimensionResource(2131166014),
                            bottom = dimensionResource(2131166014),
                        ).align(Alignment.BottomEnd)
                    )
                }
                if (state.playerControls.visible)
                    PlayerControls(
                        state = state.playerControls,
                        player = state.player,
                        actions = actions,
                        modifier = Modifier.padding(horizontal = dimensionResource(2131166014))
                            .padding(bottom = dimensionResource(2131166014)),
                    )
            }
        }
        if (state.cast.visible)
            // The button's own callback value is dropped; it always sends ChromecastCallback.
            ChromecastButton(state = state.cast, modifier = null, actions = {
                actions(PlayerScreenAction.ChromecastCallback)
            })
        PlayerHeader(
            state = state.header,
            actions = actions,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
        )
        // Last child, so it covers everything; a null content leaves a plain grey surface.
        if (state.overlay.visible) {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = DryasGrey,
            ) {
                state.overlay.content?.invoke(state, actions)
            }
        }
    }
}

@Composable
fun DebugInfoOverlay(
    info: PlayerDebugInfo,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = "video -> ${info.video}", color = Color.White, style = Typography.debugTextStyle)
        Text(text = "audio -> ${info.audio}", color = Color.White, style = Typography.debugTextStyle)
        Text(text = "subs -> ${info.subs}", color = Color.White, style = Typography.debugTextStyle)
    }
}
