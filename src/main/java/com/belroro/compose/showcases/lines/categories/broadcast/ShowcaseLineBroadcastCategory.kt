/*
 * Renders one broadcast category line as a horizontal strip of items. The entry composable gets a
 * view model keyed by the line's id and passes it the analytics screen context from the
 * composition. It calls onStart with the line whenever the lifecycle reaches started, and the view
 * model's state flow then drives LineBroadcastCategoryContent. That function picks one of three
 * layouts: an empty padded LazyRow when there are no items, a fixed Row of equal-weight items when
 * the line reports isWide, and a scrollable LazyRow otherwise.
 */
package com.belroro.compose.showcases.lines.categories.broadcast

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect

import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.categories.broadcast.ShowcaseLineBroadcastCategory
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext
import com.belroro.utils.analytics.models.AnalyticsScreenContext

@Composable
fun Content(
    category: ShowcaseLineBroadcastCategory,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition.
    val state = rememberLazyListState()

    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.bubble_horizontal_margin)
        ),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.bubble_top_margin_broadcast)
        )
    ) {
        // The position goes into AnalyticsLineContext, so the third item is tagged with index 2.
        itemsIndexed(category.items) { index, item ->
            item.DrawItem(
                category.type,
                AnalyticsLineContext(category, index),
                Modifier,
            )
        }
    }
}

@Composable
fun LineItemsRow(
    category: ShowcaseLineBroadcastCategory,
    modifier: Modifier = Modifier,
) {
    // A plain Row composes every item at once with no scrolling, and weight(1f) splits the width
    // left after padding and spacing evenly, so three items get a third each.
    Row(
        modifier = modifier
            .padding(
                horizontal = dimensionResource(R.dimen.bubble_horizontal_margin)
            ),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.bubble_top_margin_broadcast)
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        category.items.forEachIndexed { index, item ->
            item.DrawItem(
                category.type,
                AnalyticsLineContext(category, index),
                Modifier.weight(1f),
            )
        }
    }
}

@Composable
fun ShowcaseLineBroadcastCategory(
    line: ShowcaseLineBroadcastCategory,
    modifier: Modifier = Modifier,
) {
    // Keying by line id gives each line its own view model instance, so two broadcast lines on one
    // screen do not share state.
    val viewModel: ShowcaseLineBroadcastCategoryViewModel = hiltViewModel(
        key = line.id.toString()
    )
    val context: AnalyticsScreenContext = LocalAnalyticsScreenContext.current
    // Keyed on the view model, so the context is sent once per instance rather than on every
    // recomposition; a later change to the context is not re-sent while the same instance lives.
    LaunchedEffect(viewModel) {
        viewModel.updateScreenContext(context)
    }

    val state by viewModel.state.collectAsState()

    // Runs again when line changes and on every start, for example after returning from the
    // background; stopping does nothing.
    LifecycleStartEffect(line) {
        viewModel.onStart(line)
        onStopOrDispose { }
    }

    LineBroadcastCategoryContent(
        state,
        modifier,
    )
}

@Composable
fun LineBroadcastCategoryContent(
    state: ShowcaseLineBroadcastCategoryState,
    modifier: Modifier = Modifier,
) {
    val line = state.line
    // The empty check comes first, so isWide is only asked of a line that has items.
    if (line.items.isEmpty()) EmptyCategoryPlaceholder(modifier)
    else if (line.isWide()) LineItemsRow(line, modifier)
    else Content(line, modifier)
}


/**
 * Uses the same padding and spacing as Content but has no items.
 */
@Composable
fun EmptyCategoryPlaceholder(modifier: Modifier = Modifier) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.bubble_horizontal_margin)
        ),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.bubble_top_margin_broadcast)
        ),
    ) {}
}
