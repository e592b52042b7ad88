/*
 * Lays out the player's gesture surface as two equal halves, each with a seek icon and a vertical
 * drag control, and puts the pointer handlers on the whole row. Double taps go to
 * gesturesPointerHandler, which reads layoutSize to pick a half and sets the rewind or forward
 * flag that drives the icons. When state.enabled is true, gesturesScaleHandler sets isZooming
 * while two or more fingers are down, and gesturesZoomHandler multiplies scale only during that
 * time, so the two share isZooming and scale. Vertical drags in each half report brightness or
 * volume through action.
 */
package com.belroro.compose.player.composables.controls

import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.belroro.compose.player.GesturesControlState
import com.belroro.compose.player.LocalOnUserInteract
import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Composable
internal fun Gestures(
    player: Player?,
    state: GesturesControlState,
    action: (PlayerActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Runs the hide and press jobs; rememberCoroutineScope cancels them when Gestures leaves the
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // isZooming and scale are written by both zoom handlers; scale starts at 1 and returns to 1
    // after each pinch is reported.
    val isZooming = remember { mutableStateOf(false) }
    val scale = remember { mutableFloatStateOf(1f) }
    val forwardVisible = remember { mutableStateOf(false) }
    val rewindVisible = remember { mutableStateOf(false) }
    // Zero until the first layout; the double-tap handler halves its width to choose the side.
    val layoutSize = remember { mutableStateOf(IntSize.Zero) }

    // Shared by both icons and by the press emitted on each double tap.
    val interactionSource = remember { MutableInteractionSource() }
    // Holds the pending hide job so a new double tap can cancel it and restart the 800 ms wait,
    // keeping the icon up while taps repeat.
    val hideGestureJobHolder = remember { mutableStateOf<Job?>(null) }

    val onUserInteract = LocalOnUserInteract.current
    Row(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged {
                layoutSize.value = it
            }
            .pointerInput(player) {
                // The enclosing pointerInput is keyed on player, so the tap detector restarts and
                // seeks on the new player when the instance changes.
                gesturesPointerHandler(
                    gesturesState = state,
                    scope = coroutineScope,
                    player = player,
                    hideJob = hideGestureJobHolder,
                    sizeState = layoutSize,
                    interactionSource = interactionSource,
                    forwardVisible = forwardVisible,
                    rewindVisible = rewindVisible,
                    onUserInteract = onUserInteract
                )
            }

            .then(
                if (state.enabled) {
                    // Installed only when gestures are enabled; multiplies scale by each pinch
                    // step while isZooming is set.
                    Modifier.pointerInput(Unit) {
                        gesturesZoomHandler(isZooming, scale)
                    }
                } else {
                    Modifier
                }
            ).then(


                if (state.enabled) {
                    // Counts pressed fingers, sets isZooming, and reports OnScale with the
                    // accumulated scale once all fingers are lifted.
                    Modifier.pointerInput(Unit) {
                        gesturesScaleHandler(action, isZooming, scale)
                    }
                } else {
                    Modifier
                }
            )
    ) {

        // Equal weight with the right half, so each box covers half of the width that layoutSize
        // measures.
        Box(modifier = Modifier.fillMaxHeight().weight(1f)) {

            AnimatedGestureIcon(
                visible = rewindVisible.value,
                iconRes = R.drawable.ic_rewind,
                modifier = Modifier.align(Alignment.Center),
                source = interactionSource
            )

            // Vertical drags on the left half report the brightness, starting from
            // state.brightnessValue.
            VerticalGestureControl(
                size = state.brightnessValue,
                onDrag = { value ->
                    action(PlayerActions.OnBrightnessChanged(value))
                },
                modifier = Modifier.fillMaxSize(),
                visible = state.enabled
            ) {

            }
        }

        Box(
            modifier = Modifier.fillMaxHeight().weight(1f),
            contentAlignment = Alignment.Center
        ) {

            AnimatedGestureIcon(
                visible = forwardVisible.value,
                iconRes = R.drawable.ic_forward,
                modifier = Modifier.align(Alignment.Center),
                source = interactionSource
            )

            // Vertical drags on the right half report the volume, starting from state.volumeValue.
            VerticalGestureControl(
                size = state.volumeValue,
                onDrag = { value ->
                    action(PlayerActions.OnVolumeChanged(value))
                },
                modifier = Modifier.fillMaxSize(),
                visible = state.enabled
            ) {

            }
        }
    }
}

/**
 * Shows the icon at once when visible turns true and fades it out over 300 ms when it turns false.
 */
@Composable
fun AnimatedGestureIcon(
    visible: Boolean,
    @DrawableRes iconRes: Int,
    modifier: Modifier,
    source: MutableInteractionSource,
) {
    val iconHeight = remember {
        mutableStateOf(0.dp)
    }
    val density = LocalDensity.current

    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = tween(0),
        ),
        exit = fadeOut(animationSpec = tween(300))
    ) {

        Image(
            modifier = Modifier,
            painter = painterResource(id = iconRes),
            contentDescription = null
        )


    }

}

/**
 * Tracks a vertical drag over its box as a value that starts at size, passes each new value to
 * onDrag, and shows content with that value while the drag lasts and for hideDelayMillis after it.
 */
@Composable
fun VerticalGestureControl(
    @FloatRange size: Float,
    onDrag: (Float) -> Unit,
    modifier: Modifier,
    visible: Boolean,
    hideDelayMillis: Long = 10L,
    content: @Composable (Float) -> Unit
) {
    val visibleState = remember { mutableStateOf(false) }
    // Seeded from size on first composition only; remember has no key, so a later size does not
    // reset it and drags continue from the last value.
    val dragOffset = remember { mutableFloatStateOf(size) }
    // Its height turns pixel drag distances into fractions of the box.
    val parentBoxSize = remember { mutableStateOf(IntSize.Zero) }
    val scope = rememberCoroutineScope()
    val onStartHideJob = remember { mutableStateOf<Job?>(null) }

    // Cancels any pending hide before launching a new one, so only the timer from the latest drag
    // end can clear visibleState.
    val startHideTimer = remember(scope) {
        {
            onStartHideJob.value?.cancel()
            onStartHideJob.value = scope.launch {
                gesturesStartHideTimer(
                    delayMillis = hideDelayMillis,
                    visible = visibleState
                )
            }
        }
    }
    Box(
        modifier = modifier
            .onSizeChanged {
                parentBoxSize.value = it
            }
            .then(
                if (visible) {
                    // Without visible the box has no drag handler, so onDrag is never called and
                    // content never appears.
                    Modifier.pointerInput(Unit) {
                        gesturesVerticalDragHandler(
                            visibleState = visibleState,
                            hideJob = onStartHideJob,
                            onDragEnd = startHideTimer,
                            onDrag = onDrag,
                            sizeState = parentBoxSize,
                            dragOffsetState = dragOffset
                        )
                    }
                } else {
                    Modifier
                }
            ),
    ) {
        if (visibleState.value) {
            content(dragOffset.floatValue)
        }
    }
}
