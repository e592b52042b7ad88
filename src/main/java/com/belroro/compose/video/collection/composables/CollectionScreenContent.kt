/*
 * Picks one of three views for the collection screen: an error view with a refresh action, a
 * not-found view, or the collection on a background surface. It remembers the image container's
 * size and vertical offset and hands both to Collection, along with a nested scroll connection.
 * That connection moves the offset before child scrolls, bounded by the remembered size.
 */
package com.belroro.compose.video.collection.composables

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntSize

import com.belroro.compose.video.collection.CollectionScreenActions
import com.belroro.compose.video.collection.CollectionScreenState
import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.LineItem
import com.belroro.widget.compose.theme.BackgroundColor
import com.belroro.widget.compose.theme.ThemeConfig
import com.belroro.widget.compose.widget.ContentNotFound
import com.belroro.widget.compose.widget.InternetProblem

import kotlin.math.roundToInt

/**
 * Emits 20 cards built from LineItem.EMPTY with a no-op click; aspectRatio makes each card's width
 * 1.3793104 times its height.
 */
@Composable
fun CollectionPlaceholders(modifier: Modifier = Modifier) = repeat(20) {
    LineItemCard(LineItem.EMPTY, modifier = modifier.aspectRatio(1.3793104f)) {}
}

@Composable
fun CollectionScreenContent(
    state: CollectionScreenState,
    action: (action: CollectionScreenActions) -> Unit,
    modifier: Modifier = Modifier
) {
    val deviceConfig = ThemeConfig.current
    // Starts at IntSize.Zero, and nothing here writes it; while the height is 0, both clamp bounds
    // are 0, so the offset stays 0.
    val containerSize = remember { mutableStateOf(IntSize.Zero) }
    // Whole pixels, since each scroll delta is rounded before being added.
    val offsetState = remember { mutableIntStateOf(0)}

    // Moves the image container with the scroll, keeping the offset between -height and 0
    val nestedScrollState = remember {
        object: NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                val height = -containerSize.value.height
                val y = offsetState.intValue + available.y.roundToInt()
                // Example: height 300 gives a lower bound of -300; offset -100 plus a delta of
                // -250.4 (rounded to -250) gives -350, clamped to -300; a delta of +150 from -100
                // gives 50, clamped to 0.
                offsetState.intValue = if(height < y) {if (y >= 0) 0 else y} else height
                // Consumes none of the scroll, so the child still receives the full delta after
                // the offset moves.
                return Offset.Zero
            }
        }
    }

    // A network error wins over isContentNotFound, so the not-found view shows only when there is
    // no error.
    if (state.networkError != NetErrorType.NO_ERROR) {
        InternetProblem(
            modifier = Modifier.fillMaxSize(),
            onRefresh = { action(CollectionScreenActions.OnRefresh) },
            type = state.networkError,
        )
    } else if(state.isContentNotFound) {
        ContentNotFound()
    } else {
        Surface(
            modifier = modifier.fillMaxSize(),
            color = BackgroundColor
        ) {
            Collection(
                state = state,
                nestedScrollConnection = nestedScrollState,
                action = action,
                isTablet = deviceConfig.isTablet,
                isLandscape = deviceConfig.isLandscape,
                imageContainerSize = containerSize,
                imageContainerOffset = offsetState
            )
        }
    }
}
