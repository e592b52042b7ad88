/*
 * Shows a full-screen popup that lists genres, lets the user pick one, and can be dragged down by
 * its header to close. Tapping a row calls onDismiss with that row's genre. Every other way of
 * closing (a drag released past the threshold, or the popup's own dismiss request) calls onDismiss
 * with currentGenre. The drag handler writes to two shared Animatables, offsetY and contentAlpha,
 * and the sheet's offset and alpha modifiers read them. The list's scroll position separately
 * drives the alpha of a bottom gradient overlay.
 */
package com.belroro.compose.catalogue.video.composables

import com.belroro.R

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.belroro.repositories.models.Genre
import com.belroro.widget.compose.theme.DialogBackgroundColor
import com.belroro.widget.compose.theme.GenreTextColor
import com.belroro.widget.compose.theme.GradientEndColor
import com.belroro.widget.compose.theme.GradientStartColor
import com.belroro.widget.compose.theme.HeaderBarColor
import com.belroro.widget.compose.theme.SelectedGenreColor
import com.belroro.widget.compose.theme.genreTextStyle
import com.belroro.widget.compose.theme.headerTextStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.math.roundToInt
import kotlin.text.Typography
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

@Composable
internal fun CatalogueVideoGenreSelector(
    genres: List<Genre>,
    currentGenre: Genre,
    modifier: Modifier = Modifier,
    onDismiss: (Genre) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // Vertical pixel offset of the sheet. It starts at 0, grows as the header is dragged down, and
    // is animated back to 0 when a drag is released short of the threshold.
    val offsetY = remember { Animatable(0f) }
    // Opacity of the whole sheet. The drag handler lowers it in step with offsetY.
    val contentAlpha = remember { Animatable(1f) }
    val scrollState = rememberScrollState()
    // Keeps the bottom gradient fully opaque until the list has scrolled 85% of its range, then
    // fades it linearly to 0. For example, with maxValue 1000, fading starts at 850 over a range
    // of 150, so a scroll value of 925 gives 1 - 75/150 = 0.5 and 1000 gives 0. When the list fits
    // without scrolling, maxValue is 0, so the condition is false and no division happens.
    val gradientAlpha by remember(scrollState) {
        derivedStateOf {
            val threshold = 0.85f
            val scrollProgress = scrollState.value.toFloat()
            val scrollRange = scrollState.maxValue.toFloat()

            val fadeStartValue = scrollRange * threshold
            val fadeRange = scrollRange - fadeStartValue
            val distanceFromFadeStart = scrollProgress - fadeStartValue

            var alpha = 1f

            if (scrollProgress > fadeStartValue) {
                alpha = 1f - (distanceFromFadeStart / fadeRange)
            }

            alpha.coerceAtLeast(0f)
        }
    }

    // The position provider returns a zero offset, so the popup sits at the window origin whatever
    // its anchor is. Outside taps are ignored, and the popup's dismiss request reports the
    // unchanged currentGenre.
    Popup(
        popupPositionProvider = object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset = IntOffset.Zero
        },
        onDismissRequest = { onDismiss(currentGenre) },
        properties = PopupProperties(focusable = true, dismissOnClickOutside = false),
    ) {
        Surface(
            modifier = modifier,
            color = Color.Transparent,
        ) {
            // The offset is given as a lambda, so offsetY is read at placement time and the whole
            // sheet, including its top-rounded clip and background, moves with the drag.
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(x = 0, y = offsetY.value.roundToInt()) }
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(R.dimen.video_filters_dialog_radius),
                            topEnd = dimensionResource(R.dimen.video_filters_dialog_radius)
                        )
                    )
                    .alpha(contentAlpha.value)
            ) {
                // The distance in pixels the header must be dragged before release closes the
                // sheet. It is taken from the maximum width: a width of 1080 gives 360.
                val dismissThreshold = constraints.maxWidth / 3

                // Background box placed behind the Column, so it is clipped and moved together
                // with the content.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = DialogBackgroundColor, shape = RectangleShape)
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The drag gesture is attached only to the header, so vertical drags on the
                    // list scroll it instead of moving the sheet.
                    FiltersHeader(
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.video_filters_dialog_radius))
                            .draggable(
                                state = rememberDraggableState {
                                    // snapTo is a suspend function, so each drag delta is applied
                                    // in a coroutine. Alpha follows the offset as a fraction of
                                    // the threshold: at offset 180 with a threshold of 360, alpha
                                    // becomes 0.5.
                                    coroutineScope.launch {
                                        val newOffset = offsetY.value + it
                                        offsetY.snapTo(newOffset)
                                        contentAlpha.snapTo(
                                            lerp(
                                                start = 1f,
                                                stop = 0f,
                                                fraction = newOffset / dismissThreshold
                                            )
                                        )
                                    }
                                },
                                orientation = Orientation.Vertical,
                                onDragStopped = {
                                    if (offsetY.value > dismissThreshold) {
                                        // A release past the threshold closes the sheet with the
                                        // unchanged currentGenre.
                                        onDismiss(currentGenre)
                                    } else {
                                        // animate to initial positions of content
                                        listOf(
                                            coroutineScope.async {
                                                // The offset and alpha animations run concurrently
                                                // and awaitAll waits for both. Alpha returns in 100
                                                // ms, so the content is opaque again well before the
                                                // 500 ms slide back finishes.
                                                offsetY.animateTo(0f, tween(500))
                                            },
                                            coroutineScope.async {
                                                contentAlpha.animateTo(1f, tween(100))
                                            }
                                        ).map { it.apply { start() } }.awaitAll()
                                    }
                                },
                            )
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each row's tap goes straight to onDismiss, so choosing a genre also
                        // closes the sheet. The selected row is matched by id, not by object
                        // equality.
                        genres.forEach { genre ->
                            GenreListItem(
                                genre,
                                onGenreSelected = onDismiss,
                                genre.id == currentGenre.id
                            )
                        }
                    }
                }

                // Drawn after the Column, so the gradient lies over the bottom quarter of the
                // list. gradientAlpha fades it out as the end of the list comes into view.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.25f)
                        .alpha(gradientAlpha)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    GradientStartColor,
                                    GradientEndColor,
                                )
                            )
                        )
                        .align(Alignment.BottomCenter)
                )
            }
        }
    }
}

/**
 * Draws the drag handle bar and, below it, the title text. CatalogueVideoGenreSelector attaches
 * the drag gesture to this whole block through the modifier it passes in.
 */
@Composable
private fun FiltersHeader(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // header bar
        Box(
            modifier = Modifier
                .width(dimensionResource(R.dimen.video_filters_dialog_header_bar_width))
                .height(dimensionResource(R.dimen.video_filters_dialog_header_bar_height))
                .background(color = HeaderBarColor, shape = RectangleShape)
        )

        // header text
        Text(
            text = stringResource(id = R.string.filters_by_genre),
            modifier = Modifier.padding(top = dimensionResource(R.dimen.video_filters_dialog_genre_push)),
            style = headerTextStyle(Typography),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun GenreListItem(
    genre: Genre,
    onGenreSelected: (Genre) -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The colour is recomputed only when selected changes. The selected row uses
    // SelectedGenreColor and the others use GenreTextColor.
    val textColor by remember(selected) { derivedStateOf { if (selected) SelectedGenreColor else GenreTextColor } }

    // The whole padded row is the click target, not just the text.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clickableRippleBounds { onGenreSelected(genre) }
            .padding(vertical = dimensionResource(R.dimen.video_filters_dialog_genre_push)),
        contentAlignment = Alignment.Center
    ) {
        // A genre with id 0 shows the localized "all" label instead of its own name.
        Text(
            text = if (genre.id == 0) stringResource(id = R.string.all) else genre.name,
            style = genreTextStyle(Typography).copy(color = textColor)
        )
    }
}

@Preview
@Composable
private fun CatalogueVideoGenreSelectorPreview() {
    // With an empty genre list, this preview renders only the header, background and gradient.
    CatalogueVideoGenreSelector(
        genres = emptyList(),
        currentGenre = Genre.EMPTY,
        modifier = Modifier.padding(top = 32.dp),
        onDismiss = {},
    )
}

@Preview
@Composable
private fun FiltersHeaderPreview() {
    FiltersHeader()
}

@Preview
@Composable
private fun GenreListItemPreview() {
    val genre = Genre(123, "Боевик")

    GenreListItem(
        genre = genre,
        onGenreSelected = {},
        selected = false,
        modifier = Modifier.padding(top = 32.dp),
    )
}
