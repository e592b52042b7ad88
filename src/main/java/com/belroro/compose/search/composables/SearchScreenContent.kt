/*
 * Draws the search screen from a SearchScreenState and sends every user intent back as a
 * SearchScreenActions value through one action callback. Error states replace the whole screen.
 * Content states show a search field above a pull-to-refresh area. SearchContent chooses the body
 * for each kind of content: results with several lines become horizontal rows, and a single line
 * becomes a grid. Both result layouts call NextPageTrigger for each item, and it requests a line's
 * next page once a composed item is near that line's end.
 */
package com.belroro.compose.search.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.belroro.R
import com.belroro.compose.search.ContentState
import com.belroro.compose.search.SearchResultLineModel
import com.belroro.compose.search.SearchScreenActions
import com.belroro.compose.search.SearchScreenState
import com.belroro.repositories.models.showcases.lineitems.AnalyticsLineContext
import com.belroro.repositories.models.showcases.lines.ShowcaseLineEmpty
import com.belroro.repositories.models.showcases.lines.ShowcaseStyle
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.GeoError
import com.belroro.widget.compose.widget.InternetProblem
import com.belroro.widget.compose.widget.SearchTextField
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.utils.statusBarPadding
import kotlin.text.Typography

/** Items from the end of a line at which its next page is asked for. */
private const val NEXT_PAGE_DISTANCE = 5

@Composable
fun SearchContent(
    content: ContentState.Content,
    action: (SearchScreenActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (content) {
        is ContentState.Content.Preset -> SearchPreset(
            content,
            modifier = modifier.padding(top = dimensionResource(R.dimen.s_half_gap)),
        )

        is ContentState.Content.NotFound -> SearchNotFound(
            content,
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.s_gap))
                .padding(top = dimensionResource(R.dimen.s_gap)),
        )

        is ContentState.Content.Result -> {
            // Two or more lines show as rows with "see all" buttons. One line, or none, goes to
            // the grid, which draws nothing when the list is empty.
            if (content.lines.size > 1) {
                SearchResultAsLines(
                    content,
                    onMoreClick = { action(SearchScreenActions.OnMoreClick(it)) },
                    onLoadNextPage = { action(SearchScreenActions.OnLoadNextPage(it)) },
                    modifier = modifier.padding(top = dimensionResource(R.dimen.s_gap)),
                )
            } else {
                SearchResultAsGrid(
                    content,
                    onLoadNextPage = { action(SearchScreenActions.OnLoadNextPage(it)) },
                    modifier = modifier.padding(horizontal = dimensionResource(R.dimen.s_gap)),
                )
            }
        }

        is ContentState.Content.Empty -> {}
    }
}

@Composable
fun SearchScreen(state: SearchScreenState, action: (SearchScreenActions) -> Unit, modifier: Modifier = Modifier) {
    // Binding the state to a val lets the Content branch pass contentState to SearchContent as
    // ContentState.Content without a cast.
    when (val contentState = state.contentState) {
        is ContentState.GeoError -> {
            // Dismissing the geo error and refreshing after a network error both send
            // OnForceRefresh, not the plain OnRefresh that the pull gesture sends.
            GeoError(
                modifier = Modifier.fillMaxSize(),
                onDismiss = { action(SearchScreenActions.OnForceRefresh) },
            )
        }

        is ContentState.NetworkError -> {
            InternetProblem(
                onRefresh = { action(SearchScreenActions.OnForceRefresh) },
                type = contentState.errorType,
            )
        }

        is ContentState.Content -> {
            Column(
                modifier = modifier.statusBarPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SearchTextField(
                    textValue = state.query,
                    enabled = true,
                    onTextChanged = { action(SearchScreenActions.OnTextChanged(it)) },
                    onClear = { action(SearchScreenActions.OnTextChanged("")) },
                    modifier = Modifier
                        .padding(horizontal = dimensionResource(R.dimen.s_gap))
                        .padding(top = dimensionResource(R.dimen.s_double_gap)),
                )

                // weight(1f) gives the box all the height left below the field, so the lazy lists
                // inside get a bounded height to scroll in.
                PullRefreshBox(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onRefresh = { action(SearchScreenActions.OnRefresh) },
                    enabled = state.isLoading,
                ) {
                    // No modifier is passed here, so each SearchContent branch starts from the
                    // default Modifier and adds only its own padding.
                    SearchContent(
                        contentState,
                        action = action,
                    )
                }
            }
        }
    }
}

/** The preset showcase lines shown before anything is typed, in the search look. */
@Composable
internal fun SearchPreset(content: ContentState.Content.Preset, modifier: Modifier = Modifier) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // The key comes from each line's hashCode, so the key changes whenever the value that
        // hashCode depends on changes.
        items(items = content.lines, key = { line -> line.hashCode() }) { line ->
            line.DrawLine(modifier = Modifier, style = ShowcaseStyle.Search)
        }
    }
}

/** Nothing matched: the message, then the line offered instead. */
@Composable
internal fun SearchNotFound(content: ContentState.Content.NotFound, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.search_not_found),
            style = Typography.bodyStyle,
        )
        content.line.DrawLine(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.s_gap)),
            style = ShowcaseStyle.Search,
        )
    }
}

/** Several result lines, one row each; "more" opens a line on its own. */
@Composable
internal fun SearchResultAsLines(
    content: ContentState.Content.Result,
    onMoreClick: (SearchResultLineModel) -> Unit,
    onLoadNextPage: (SearchResultLineModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(modifier = modifier.fillMaxSize()) {
        // Keying by line id keeps each row's identity, and the scroll state of its LazyRow, stable
        // while pages are added to it.
        items(items = content.lines, key = { line -> line.id }) { line ->
            val parentLine = ShowcaseLineEmpty(id = line.id, type = line.type, title = line.title)
            Column(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.s_gap))) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.s_gap)),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(text = line.title, style = Typography.titleStyle)
                    TextButton(onClick = { onMoreClick(line) }) {
                        Text(text = stringResource(R.string.see_all), style = Typography.bodyStyle)
                    }
                }
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.s_half_gap)),
                ) {
                    // A trigger is composed with every item, but it only starts an effect for
                    // items near the end of the line.
                    itemsIndexed(line.items) { index, item ->
                        NextPageTrigger(line, index, onLoadNextPage)
                        item.DrawItem(line.type, AnalyticsLineContext(parentLine, index), Modifier)
                    }
                }
            }
        }
    }
}

/** One result line laid out as a grid. */
@Composable
internal fun SearchResultAsGrid(
    content: ContentState.Content.Result,
    onLoadNextPage: (SearchResultLineModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With an empty result list the function returns before drawing even the title.
    val line = content.lines.firstOrNull() ?: return
    val parentLine = ShowcaseLineEmpty(id = line.id, type = line.type, title = line.title)
    Column(modifier = modifier.fillMaxSize()) {
        Text(text = line.title, style = Typography.titleStyle)
        // Adaptive columns fit as many cells of at least search_card_width as the width allows.
        // The width left over is shared among those cells.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = dimensionResource(R.dimen.search_card_width)),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = dimensionResource(R.dimen.s_half_gap)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.s_half_gap)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.s_half_gap)),
        ) {
            itemsIndexed(line.items) { index, item ->
                NextPageTrigger(line, index, onLoadNextPage)
                item.DrawItem(line.type, AnalyticsLineContext(parentLine, index), Modifier)
            }
        }
    }
}

/** Asks for the line's next page once an item near its end is shown, unless it is loading or done. */
@Composable
private fun NextPageTrigger(line: SearchResultLineModel, index: Int, onLoadNextPage: (SearchResultLineModel) -> Unit) {
    // With 20 items the threshold is 15, so items at indexes 15 to 19 qualify. With fewer than 5
    // items the threshold is negative, so every item qualifies. While the line is loading or has
    // reached its end, nothing fires.
    if (index >= line.items.size - NEXT_PAGE_DISTANCE && !line.endReached && !line.isLoading) {
        // Because the effect is keyed on the id and the item count, it runs once per item for each
        // page size. After a page arrives and the size grows, a qualifying item that is still
        // composed fires again.
        LaunchedEffect(line.id, line.items.size) { onLoadNextPage(line) }
    }
}
