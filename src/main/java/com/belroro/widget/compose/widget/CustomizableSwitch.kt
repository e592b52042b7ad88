/*
 * Draws a two-position switch whose thumb can be dragged or tapped between the left and right
 * halves of its box. An AnchoredDraggableState holds the position. Its anchors are recomputed
 * whenever the box is measured, and its confirm callback reports each accepted anchor to
 * onCheckedChange. The slots are stacked in order: the track, then the thumb offset by the drag
 * state, then a centered row with the two labels, which also handles taps. The checked argument is
 * read only when the state is first created.
 */
package com.belroro.widget.compose.widget

import androidx.compose.animation.core.tween
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.widget.utils.toDp
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CustomizableSwitch(
    modifier: Modifier,
    track: @Composable BoxScope.() -> Unit,
    unselected: @Composable BoxScope.(Boolean) -> Unit,
    selected: @Composable BoxScope.(Boolean) -> Unit,
    thumb: @Composable BoxScope.() -> Unit,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    // Half the measured width in pixels, which is also the thumb's width. It starts at 0, so the
    // thumb has no width until the first size change.
    val thumbWidthState = remember { mutableFloatStateOf(0f) }

    // A released drag settles on whichever anchor it has moved more than halfway toward. For
    // example, with anchors at 0 and 100 px, a release at 60 px goes to End.
    val positionalThreshold = remember { { totalDistance: Float -> totalDistance * 0.5f } }
    // A fling faster than 56 dp per second switches regardless of position. The value is converted
    // to pixels with the current density and recomputed only when the density changes.
    val velocityThreshold = remember(density) {
        {
            with(density) {
                56f.dp.toPx()
            }
        }
    }
    val animationSpec = tween<Float>()
    val decaySpec = rememberSplineBasedDecay<Float>()

    // End maps to checked = true and Start to false. Returning true accepts every proposed change.
    val onToggle = remember(onCheckedChange) {
        { anchor: Anchors ->
            onCheckedChange(anchor == Anchors.End)
            true
        }
    }
    // The saver lets the current anchor survive configuration changes. It is given the same specs
    // and callbacks as the fresh state so that a restored state behaves the same way.
    val draggableState = rememberSaveable(
        saver = AnchoredDraggableState.Saver(
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = decaySpec,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            confirmValueChange = onToggle,
        )
    ) {
        AnchoredDraggableState(
            initialValue = if (checked) Anchors.End else Anchors.Start,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            snapAnimationSpec = animationSpec,
            decayAnimationSpec = decaySpec,
            confirmValueChange = onToggle
        )
    }

    Box(
        modifier = modifier.onSizeChanged {
            // The thumb covers one half of the switch; each half is one anchor.
            val halfWidth = it.width / 2f
            thumbWidthState.floatValue = halfWidth
            // Anchors are rebuilt on every size change. For example, a width of 200 px gives Start
            // at 0 and End at 100 px, so at End the thumb exactly fills the right half.
            draggableState.updateAnchors(
                DraggableAnchors {
                    Anchors.Start at 0f
                    Anchors.End at halfWidth
                }
            )
        }
    ) {
        track()
        Box(
            modifier = Modifier
                .width(thumbWidthState.floatValue.roundToInt().toDp())
                .fillMaxHeight()
                .offset { IntOffset(draggableState.requireOffset().roundToInt(), 0) }
                .anchoredDraggable(
                    state = draggableState,
                    orientation = Orientation.Horizontal
                )
        ) {
            thumb()
        }
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .noRippleClickable {
                    // A tap launches an animation to the anchor opposite the current value.
                    scope.launch {
                        if (draggableState.currentValue == Anchors.End) {
                            draggableState.animateTo(Anchors.Start)
                        } else {
                            draggableState.animateTo(Anchors.End)
                        }
                    }
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // The two equal-weight boxes split the row into halves matching the anchor positions.
            // Each label learns whether the state currently rests on its side: unselected for
            // Start, selected for End.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                unselected(draggableState.currentValue == Anchors.Start)
            }
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                selected(draggableState.currentValue == Anchors.End)
            }
        }
    }
}
