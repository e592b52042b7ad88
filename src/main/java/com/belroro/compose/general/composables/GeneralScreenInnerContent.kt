/*
 * Shows the general screen as a pull-to-refresh list of showcase lines, with a logo whose opacity
 * follows the list's scroll. The inner content creates one LazyListState and passes it to both the
 * LazyColumn and AnimatableLogo, so scrolling the list drives the logo's fade. Pulling to refresh
 * sends Refresh through the actions callback.
 */
package com.belroro.compose.general.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

import com.belroro.compose.general.GeneralScreenActions
import com.belroro.compose.general.GeneralScreenState
import com.belroro.R
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

@Composable
fun AnimatableLogo(listState: LazyListState, modifier: Modifier = Modifier) {
    // The device configuration carries no animation switches, so the scroll fade is always on.
    val animationEnabled = true
    val sealAnimActive = false
    val density = LocalDensity.current
    val logoHeight = dimensionResource(id = R.dimen.general_screen_logo_height)
    val scrollAnimationDistancePx = remember { with(density) { logoHeight.toPx() } }
    // Starts at 0, so the logo is invisible until the list has scrolled.
    val logoAlpha = remember { mutableFloatStateOf(0f) }
    // Collection restarts whenever the list state, either flag or the distance changes, and
    // snapshotFlow emits each new index and offset pair as the list scrolls.
    LaunchedEffect(
        listState,
        animationEnabled,
        sealAnimActive,
        scrollAnimationDistancePx,
    ) {
        snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
            .collect { (index, offset) ->
                val scrollY = when {
                    // Once past the first item, each earlier item counts as one logo-height. With
                    // a 100 px distance, index 2 and offset 10 give 210, which clamps alpha to 1,
                    // while index 0 and offset 50 give an alpha of 0.5.
                    index > 0 -> offset + (index * scrollAnimationDistancePx)
                    else -> offset.toFloat()
                }
                // The logo fades in over the first logo-height of scrolling.
                logoAlpha.floatValue = when {
                    animationEnabled || sealAnimActive -> (scrollY / scrollAnimationDistancePx).coerceIn(0f, 1f)
                    else -> 1f
                }
            }
    }
    Image(
        painter = rememberVectorPainter(ImageVector.vectorResource(id = R.drawable.general_screen_logo)),
        contentDescription = null,
        modifier = modifier.alpha(logoAlpha.floatValue),
    )
}

@Composable
fun GeneralScreenInnerContent(
    modifier: Modifier = Modifier,
    state: GeneralScreenState,
    actions: (GeneralScreenActions) -> Unit
) {
    val listState = rememberLazyListState()
    PullRefreshBox(
        modifier = modifier.fillMaxSize(),
        onRefresh = remember(actions) { { actions(GeneralScreenActions.Refresh) } },
        enabled = state.isRefreshing,
    ) {
        LazyColumn(state = listState) {
            items(items = state.mainSectionItems, key = { line -> line.hashCode() }) { line ->
                line.DrawLine(
                    modifier = Modifier,
                    style = ShowcaseStyle.General,
                )
            }
        }
        // Shares listState with the LazyColumn above, so its opacity tracks that list's scroll.
        AnimatableLogo(listState = listState)
    }
}
