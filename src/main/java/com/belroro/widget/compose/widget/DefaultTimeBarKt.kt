/*
 * A seek bar that uses a SubcomposeLayout to arrange optional leading and trailing slots, a track,
 * a thumb and an optional overlay shown while dragging. The track draws unplayed, buffered and
 * played portions. When no drag is active, the played fraction follows position/duration. A tap
 * seeks at once, while a drag moves a local fraction that reaches onSeek only when the drag ends.
 * The bar's measured size, written by onSizeChanged, turns pointer x coordinates into fractions.
 * The same display fraction sizes the played rect and places the thumb.
 */
package com.belroro.widget.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.belroro.compose.player.LocalOnUserInteract
import com.belroro.widget.compose.theme.TimeBarPlayedColor
import com.belroro.widget.compose.theme.TimeBarScrubberColor
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds

@Composable
fun DefaultTimeBar(
    enabled: Boolean = true,
    position: Long,
    duration: Long,
    onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier,
    colors: DefaultTimeBarColors = DefaultTimeBarDefaultColors(
        TimeBarPlayedColor.copy(alpha = 0.2f),
        TimeBarPlayedColor,
        TimeBarPlayedColor.copy(alpha = 0.2f),
        TimeBarScrubberColor
    ),
    sizes: DefaultTimeBarSizes = DefaultTimeBarDefaultSizes(12.dp, 4.dp, CircleShape, RoundedCornerShape(2.dp)),
    leading: (@Composable (Long) -> Unit)? = null,
    trailing: (@Composable (Long) -> Unit)? = null,
    buffered: Long = 0L,
    overlay: (@Composable (Long) -> Unit)? = null
) {

    // While true, the local drag fraction replaces the player position for display, and the
    // overlay slot and the keep-awake loop are enabled.
    val isDragging = remember { mutableStateOf(false) }
    // Holds the 0..1 value set by taps and drags. It affects the display only while isDragging is
    // true.
    val fraction = remember { mutableFloatStateOf(0f) }
    // Stays IntSize.Zero until the bar is first laid out, so the gesture handlers skip their work
    // or fall back to 0 while the width is 0.
    val size = remember { mutableStateOf(IntSize.Zero) }

    // A non-positive duration gives 0 and avoids a division by zero. For example, position 30000
    // of duration 120000 gives 0.25. The result is not clamped.
    val progressFraction =
        if (duration > 0) position.toFloat() / duration else 0f
    val bufferedFraction =
        if (duration > 0) buffered.toFloat() / duration else 0f

    val displayFraction = if (isDragging.value) fraction.floatValue else progressFraction

    val trackHeightPx = with(LocalDensity.current) { sizes.trackHeight().toPx() }
    // The time handed to the leading and overlay slots. While dragging it is the time under the
    // thumb, so duration 120000 at fraction 0.5 gives 60000.
    val latestPosition = rememberUpdatedState(
        if (isDragging.value) (duration * fraction.floatValue).toLong()
        else position
    )
    val thumbOffset = remember { mutableStateOf(IntOffset.Zero) }

    // The played rect's width uses the bar width from the last onSizeChanged, not the barWidth
    // computed during this layout pass.
    val trackWidth = size.value.width * displayFraction

    val interact = LocalOnUserInteract.current
    // Keeps the player controls awake while the user is scrubbing.
    LaunchedEffect(isDragging.value) {
        // The effect restarts whenever isDragging changes, so this loop calls interact every 500
        // ms only for as long as a drag lasts.
        while (isDragging.value) {
            interact()
            delay(500.milliseconds)
        }
    }
    SubcomposeLayout(
        modifier.fillMaxWidth()
    ) { constraints ->
        val slotC = constraints.copy(minWidth = 0, minHeight = 0)

        // slotC drops the minimum sizes so the slot keeps its natural width. That width is
        // reserved at the left edge.
        val leadingPlaceable = leading
            ?.let { content ->
                subcompose(DefaultTimeBarSlots.LEADING) { content(latestPosition.value) }
                    .firstOrNull()
                    ?.measure(slotC)
            }
        val leftExtent = leadingPlaceable?.width ?: 0

        val trailingPlaceable = trailing
            ?.let { content ->
                subcompose(DefaultTimeBarSlots.TRAILING) { content(duration) }
                    .firstOrNull()
                    ?.measure(slotC)
            }
        val rightExtent = trailingPlaceable?.width ?: 0

        // The space left for the bar, never below 0. For example, maxWidth 300 with a 40 px
        // leading slot and a 50 px trailing slot gives 210.
        val barWidth = (constraints.maxWidth - leftExtent - rightExtent).coerceAtLeast(0)
        // Pins the main bar to exactly barWidth.
        val barC = slotC.copy(minWidth = barWidth, maxWidth = barWidth)

        val mainBarMeasurables = subcompose(DefaultTimeBarSlots.MAIN_BAR) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(sizes.thumbWidth())
                    .onSizeChanged { size.value = it }
                    .pointerInput(enabled, duration) {
                        // Keying on enabled and duration restarts detection with fresh values.
                        // When disabled, no gestures are detected at all.
                        if (!enabled) return@pointerInput
                        // A tap is ignored during a drag. A tap at x=105 on a 210 px bar gives 0.5
                        // and seeks to half the duration.
                        detectTapGestures(
                            onTap = { offset ->
                                interact()
                                val width = size.value.width
                                if (width > 0 && !isDragging.value) {
                                    val tapped = (offset.x / width).coerceIn(0f, 1f)
                                    fraction.floatValue = tapped
                                    onSeek((duration * tapped).toLong())
                                }
                            }
                        )
                    }
                    .pointerInput(enabled, duration) {
                        if (!enabled) return@pointerInput
                        // Drag start takes the fraction from the touch point, each move adds to
                        // it, onDragEnd seeks to the result, and a cancel drops it without
                        // seeking.
                        detectDragGestures(
                            onDragStart = { offset ->
                                interact()
                                val width = size.value.width
                                fraction.floatValue = if (width > 0) (offset.x / width).coerceIn(0f, 1f) else 0f
                                isDragging.value = true
                            },
                            onDragEnd = {
                                onSeek((duration * fraction.floatValue).toLong())
                                isDragging.value = false
                            },
                            onDragCancel = { isDragging.value = false },
                            onDrag = { change, dragAmount ->
                                change.consume()
                                val width = size.value.width
                                if (width > 0) {
                                    // The delta is relative to the bar width. From 0.5, a 21 px
                                    // move on a 210 px bar gives 0.6, clamped to 0..1.
                                    fraction.floatValue =
                                        (fraction.floatValue + dragAmount.x / width).coerceIn(0f, 1f)
                                }
                            }
                        )
                    },
                contentAlignment = Alignment.CenterStart
            ) {
                val unplayedColor = colors.getUnplayedColor()
                val bufferedColor = colors.getBufferedColor()
                val playedColor = colors.getPlayedColor()
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(sizes.trackHeight())
                        .clip(sizes.trackShape())
                        .drawBehind {
                            // The layers are painted in order, so the buffered and played rects
                            // cover the start of the track beneath them.
                            drawRect(unplayedColor)
                            drawRect(
                                bufferedColor,
                                size = Size(this.size.width * bufferedFraction, this.size.height)
                            )
                            drawRect(
                                playedColor,
                                size = Size(trackWidth, this.size.height)
                            )
                        }
                )
            }
        }
        // Measured at exactly barWidth and placed after the leading slot.
        val mainBarPlaceable = mainBarMeasurables.firstOrNull()?.measure(barC)

        // The thumb is a square of thumbWidth, the same value as the bar's height.
        val thumbPlaceable = subcompose(DefaultTimeBarSlots.THUMB) {
            Box(
                modifier = Modifier
                    .size(sizes.thumbWidth())
                    .clip(sizes.thumbShape())
                    .background(colors.getThumbColor())
            )
        }
            .firstOrNull()
            ?.measure(slotC)

        // The overlay is composed only while dragging. Otherwise takeIf yields null and nothing is
        // placed.
        val overlayPlaceable = overlay
            ?.takeIf { isDragging.value }
            ?.let { content ->
                subcompose(DefaultTimeBarSlots.OVERLAY) { content(latestPosition.value) }
                    .firstOrNull()
                    ?.measure(slotC)
            }

        // The tallest child sets the height. The overlay is left out, so it extends above the bar
        // without growing it.
        val height = maxOf(
            leadingPlaceable?.height ?: 0,
            trailingPlaceable?.height ?: 0,
            mainBarPlaceable?.height ?: 0,
            thumbPlaceable?.height ?: 0
        )

        // Every child is centered vertically with (height - childHeight) / 2.
        layout(constraints.maxWidth, height) {
            leadingPlaceable?.let { p -> p.place(0, (height - p.height) / 2) }
            trailingPlaceable?.let { p ->
                p.place(constraints.maxWidth - rightExtent, (height - p.height) / 2)
            }
            mainBarPlaceable?.let { p -> p.place(leftExtent, (height - p.height) / 2) }

            thumbPlaceable?.let { p ->
                val x = leftExtent + (barWidth * displayFraction).roundToInt() - p.width / 2
                val y = (height - p.height) / 2
                // The thumb is placed before the overlay, so the overlay reads this offset and
                // shares the thumb's left x.
                thumbOffset.value = IntOffset(x, y)
                p.place(x, y)
            }

            // The top edge of the drawn track. The overlay's bottom rests on it.
            val trackTop = ((height - trackHeightPx) / 2f).roundToInt()
            overlayPlaceable?.let { p ->
                p.place(thumbOffset.value.x, trackTop - p.height)
            }
        }
    }
}

/**
 * Subcompose keys, one per slot, so each slot keeps its own composition across measurements.
 */
enum class DefaultTimeBarSlots {
    LEADING,
    MAIN_BAR,
    THUMB,
    OVERLAY,
    TRAILING
}
