/*
 * Shows one showcase line of broadcast category items as a horizontal row, backed by a view model
 * that is separate for each line. The entry composable gets the view model keyed by the line id
 * and passes it the analytics screen context. On lifecycle start it seeds the view model with the
 * line and asks it to load items when there are none. The content composable reads the view
 * model's state and draws a placeholder row until items exist. After that it draws each item with
 * its index for analytics.
 */
package com.belroro.compose.showcases.lines.broadcast_category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect
import com.belroro.R
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import kotlinx.coroutines.flow.update

@Composable
fun ShowcaseLineBroadcastCategory(
    line: ShowcaseLineBroadcastCategory,
    modifier: Modifier = Modifier,
) {

    // viewModel
    val viewModel: ShowcaseLineBroadcastCategoryViewModel = hiltViewModel(key = line.id.toString())
    // This runs on every recomposition, so the view model always holds the current screen context.
    viewModel.updateScreenContext(LocalAnalyticsScreenContext.current)

    // state
    val state by viewModel.state.collectAsState()

    // lifecycle
    LifecycleStartEffect(line) {
        // Seeding happens only while the view model's line is empty, so later starts keep the
        // stored line and do not reload.
        if (viewModel.line.isEmpty()) {
            viewModel.line = line
            // The state gets the line right away, so the content can use the line before any items
            // arrive.
            viewModel.mutableState.update { it.copy(line = line) }

            // load items
            if (!viewModel.line.hasItems() && line.collectionId > 0) {
                // Loading is skipped when the collection id is zero or below, and the row then
                // keeps showing the skeleton.
                viewModel.loadLine(line.collectionId)
            }
        }
        // There is nothing to release on stop or dispose.
        onStopOrDispose { }
    }

    // content
    ShowcaseLineBroadcastCategoryContent(state, modifier)
}


@Composable
fun ShowcaseLineBroadcastCategoryContent(
    state: ShowcaseLineBroadcastCategoryState,
    modifier: Modifier = Modifier,
) {

    // show loading
    if (state.line.items.isEmpty()) {
        Skeleton()
        // The early return keeps the real row from being composed with no items.
        return
    }

    // draw items
    LazyRow(
        modifier = modifier,
        state = rememberLazyListState(),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_default)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
        content = {
            itemsIndexed(
                items = state.line.items,
                key = { _, item -> item.id },
            ) { index, data ->
                data.DrawItem(
                    lineType = state.line.type,
                    lineContext = AnalyticsLineContext(state.line, index),
                    modifier = Modifier,
                )
            }
        }
    )
}


@Composable
fun Skeleton(
    modifier: Modifier = Modifier,
) {
    // The six placeholders use the same padding and spacing as the real row, so the layout lines
    // up when items replace them.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.margin_default)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
        content = {
            items(6, itemContent = placeholderItemContent)
        }
    )
}


@Preview
@Composable
private fun ShowcaseLineBroadcastCategoryPreview() {
    // The preview calls the content composable directly with fixed state, so it needs no view
    // model.
    ShowcaseLineBroadcastCategoryContent(
        state = ShowcaseLineBroadcastCategoryState.preview,
        modifier = Modifier.safeDrawingPadding(),
    )
}
