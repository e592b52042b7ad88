/*
 * Renders one showcase category line. The entry composable gets a ViewModel for that line, passes
 * it the analytics screen context and the line on each start, then draws the state the ViewModel
 * publishes. The body shows one of three layouts: an empty row when there are no items, a fixed
 * equal-width row for wide lines, or a horizontally scrolling lazy row otherwise. Every drawn item
 * gets an AnalyticsLineContext holding its parent line and its index.
 */
package com.belroro.compose.showcases.lines.categories.category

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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleStartEffect

import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.categories.category.ShowcaseLineCategory
import com.belroro.widget.compose.theme.LocalAnalyticsScreenContext

@Composable
fun ShowcaseLineCategory(
    line: ShowcaseLineCategory,
    modifier: Modifier = Modifier,
) {
    // Keying by line id gives each distinct line its own ViewModel within the current owner, so
    // two category lines on one screen keep separate state.
    val model: ShowcaseLineCategoryViewModel = hiltViewModel(
        key = line.id.toString()
    )
    val screenContext = LocalAnalyticsScreenContext.current
    // Keyed on the model, so the screen context is pushed once per ViewModel instance rather than
    // on every recomposition.
    LaunchedEffect(model) {
        model.updateScreenContext(screenContext)
    }
    // The body reads state.value, so each new state emission triggers recomposition.
    val state = model.state.collectAsState()
    // Calls onStart each time the lifecycle reaches STARTED, and again if line changes; the API
    // requires the stop block, which does nothing here.
    LifecycleStartEffect(line) {
        model.onStart(line)
        onStopOrDispose { }
    }
    ShowcaseLineCategoryBody(state.value, modifier)
}

@Composable
fun ShowcaseLineCategoryBody(
    state: ShowcaseLineCategoryState,
    modifier: Modifier
) {
    val showcaseLine = state.line
    // An empty item list shows EmptyLineList; otherwise isWide chooses between the fixed and the
    // scrolling layout.
    when (showcaseLine.items.isEmpty()) {
        false -> {
            if (showcaseLine.isWide()) {
                RowLineItems(
                    modifier = modifier,
                    category = showcaseLine,
                )
            } else {
                Content(
                    modifier = modifier,
                    category = showcaseLine,
                )
            }
        }

        true -> {
            EmptyLineList(modifier)
        }
    }
}

@Composable
fun EmptyLineList(modifier: Modifier = Modifier) {
    // Declares no items but uses the same padding and spacing as Content.
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.page_content_margin)
        ),
        horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.line_item_horizontal_space)),
    ) {
    }
}

@Composable
fun RowLineItems(
    modifier: Modifier,
    category: ShowcaseLineCategory
) {
    // A plain Row composes every item at once, and none can scroll out of view.
    Row(
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.page_content_margin)),
        horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.line_item_horizontal_space)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) on each item splits the width left after padding and spacing equally, so with
        // three items each gets one third.
        category.items.forEachIndexed { index, model ->
            model.DrawItem(
                category.type,
                AnalyticsLineContext(
                    parentLine = category,
                    itemIndex = index,
                ),
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun Content(
    modifier: Modifier,
    category: ShowcaseLineCategory
) {
    // Remembers the scroll position across recompositions of this call.
    val state = rememberLazyListState()
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.page_content_margin)
        ),
        horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.line_item_horizontal_space)),
    ) {
        // Items are composed lazily as they scroll into view; they get a plain Modifier, so each
        // sizes itself, and index is the position in category.items.
        itemsIndexed(
            items = category.items
        ) { index, model ->
            model.DrawItem(
                category.type,
                AnalyticsLineContext(
                    parentLine = category,
                    itemIndex = index,
                ),
                modifier = Modifier
            )
        }
    }
}
