/*
 * Shows a full-window popup where the user picks a video genre, either by tapping a row or by
 * dragging a row sideways past a threshold. VideoGenreSelector builds the popup, a header and a
 * scrolling list of GenreListItem rows. It reports every outcome through its single onDismiss
 * callback: the tapped or swiped genre, or the current genre when the popup is dismissed from
 * outside. All rows share one pair of offset and alpha animatables, which the drag handlers change
 * in a coroutine scope tied to the composable.
 */
package com.belroro.compose.common.videoitems

import com.belroro.R

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.util.lerp

import com.belroro.repositories.models.Genre
import com.belroro.widget.compose.theme.Base2
import com.belroro.widget.compose.theme.Black
import com.belroro.widget.compose.theme.DefaultTextColor
import com.belroro.widget.compose.theme.SelectedTextColor
import com.belroro.widget.compose.theme.h3
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import kotlin.text.Typography

/**
 * Stacks a small translucent bar above the localized selector title, both centred horizontally in
 * the given modifier's column.
 */
@Composable
private fun GenreSelectorHeader(
    modifier: Modifier = Modifier
) {
    Column(modifier, Arrangement.Top, Alignment.CenterHorizontally) {
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.dim_40))
                .height(dimensionResource(R.dimen.dim_6))
                .background(Black.copy(alpha = 0.24f), RectangleShape)
        )
        Text(
            stringResource(R.string.genre_select_title),
            Modifier.padding(top = dimensionResource(R.dimen.dim_16)),
            style = Typography.h3,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders one genre row whose text color reflects whether it is the selected genre.
 */
@Composable
private fun GenreListItem(
    genre: Genre,
    onSelect: (Genre) -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    // The whole full-width row, padding included, is the tap target, and a tap passes this row's
    // genre to onSelect.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickableRippleBounds(
                false,
                0.dp
            ) {
                onSelect(genre)
            }
            .padding(vertical = dimensionResource(R.dimen.dim_16)),
        contentAlignment = Alignment.Center
    ) {
        // Keyed on selected, so the derived color state is rebuilt and the text recolored whenever
        // the row's selection flips.
        val color = remember(selected) { derivedStateOf { if (selected) SelectedTextColor else DefaultTextColor } }
        // A genre whose id is 0 shows a localized label instead of its own name.
        Text(
            text = if (genre.id == 0) stringResource(R.string.genres_all_item) else genre.name,
            style = Typography.Base2.copy(color = color.value)
        )
    }
}

/**
 * Callers get every result through onDismiss, so it acts as both the selection callback and the
 * close callback; a row is marked selected when it equals currentGenre.
 */
@Composable
fun VideoGenreSelector(
    genres: List<Genre>,
    currentGenre: Genre,
    modifier: Modifier = Modifier,
    onDismiss: (Genre) -> Unit
) {
    // Ignores the anchor and content size and always places the popup at the window's top-left
    // origin.
    val positionProvider = object : PopupPositionProvider {
        override fun calculatePosition(
            anchorBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset =
            IntOffset.Zero
    }
    // Horizontal drag offset in pixels; it starts at 0, is snapped by drags and is animated back
    // to 0 after a short drag.
    val offsetAnimatable = remember { Animatable(0f) }
    // Content alpha; drags lower it from 1, and a short drag animates it back to 1.
    val alphaAnimatable = remember { Animatable(1f) }
    // A third of the screen width in pixels: 360 with a width of 1080.
    val dismissThreshold = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() } / 3

    // Scope for the snapTo calls made from the non-suspending drag callback; it is cancelled when
    // this composable leaves composition.
    val coroutine = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val notCanScroll = remember(scrollState) {
        derivedStateOf { scrollState.value <= 0 }
    }
    // Focusable so the popup takes input focus; an outside dismiss request reports currentGenre
    // unchanged.
    Popup(
        popupPositionProvider = positionProvider,
        onDismissRequest = {
            onDismiss(currentGenre)
        },
        properties = PopupProperties(
            focusable = true
        )
    ) {
        Column(modifier) {
            GenreSelectorHeader()
            Column(Modifier
                .verticalScroll(
                    scrollState
                )
            ) {
                // Every row shares the same offset and alpha animatables and compares the drag
                // offset against dismissThreshold. For example, with a threshold of 360, a drag
                // past 360 px selects that row.
                genres.forEachIndexed { index, item: Genre ->
                    Box(
                        modifier = Modifier
                            .draggable(
                                state = rememberDraggableState { dragAmount ->
                                    coroutine.launch {
                                        // Adds each delta to the shared offset, so a leftward drag
                                        // lowers it. With a threshold of 360 and an offset of 180,
                                        // the lerp fraction below is 0.5, so alpha snaps to 0.5.
                                        val offset = offsetAnimatable.value + dragAmount
                                        // snapTo jumps without animating and cancels any animation
                                        // still running on this animatable, such as the return to
                                        // 0.
                                        offsetAnimatable.snapTo(offset)
                                        // content fades out as the item is dragged towards the threshold
                                        alphaAnimatable.snapTo(
                                            lerp(
                                                1f,
                                                0f,
                                                offset / dismissThreshold
                                            )
                                        )
                                    }
                                },
                                orientation = Orientation.Horizontal,
                                onDragStopped = {
                                    if (offsetAnimatable.value > dismissThreshold) {
                                        // The comparison is strict: with a threshold of 360, an
                                        // offset of exactly 360 springs back instead of selecting.
                                        onDismiss(item)
                                    } else {
                                        // Both returns run in parallel; alpha reaches 1 after 100
                                        // ms, while the offset takes 500 ms to reach 0.
                                        val animateOffsetBack = coroutine.async {
                                            offsetAnimatable.animateTo(
                                                0f,
                                                tween(500)
                                            )
                                        }
                                        val animateContentAlphaBack = coroutine.async {
                                            alphaAnimatable.animateTo(1f, tween(100))
                                        }
                                        // async already starts each job, so start() has no further
                                        // effect; awaitAll keeps onDragStopped suspended until
                                        // both animations finish or one fails.
                                        listOf(animateOffsetBack, animateContentAlphaBack)
                                            .map { it.start(); it }
                                            .awaitAll()
                                    }
                                }
                            )
                    ) {
                        // The row's tap handler is onDismiss itself, so a tap reports this genre
                        // the same way a completed swipe does.
                        GenreListItem(
                            item,
                            onDismiss,
                            selected = item == currentGenre
                        )
                    }
                }
            }
        }
    }
}
