/*
 * Renders a search result section: an uppercase shelf header, an optional not-found message, then
 * a lazy grid of line items from a paging state. The paging state supplies the items, the line
 * type and the end-reached and refreshing flags. The line type sets the minimum cell width, and
 * the flags decide whether showing an item near the end calls onTypeClick to load more. Item taps
 * go back through onItemClick with the item's grid position.
 */
package com.belroro.compose.search.composables.lines

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.compose.search.LinePagingState
import com.belroro.compose.search.SearchListType
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.headlineStyle
import kotlin.text.Typography

@Composable
fun SearchResultLineGrid(
    listType: SearchListType,
    model: LinePagingState,
    onItemClick: ((item: LineItemData, index: Int) -> Unit),
    modifier: Modifier,
    onTypeClick: ((type: LineType) -> Unit) = {}
) {
    // Collections use the wide minimum width. Adaptive columns then fit as many cells of at least
    // this width as the row allows and stretch them equally, so wider cells give fewer columns.
    val cellWidth = if (model.type == LineType.COLLECTION) dimensionResource(id = R.dimen.grid_wide_item_width) else dimensionResource(id = R.dimen.grid_item_width)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.delivery_shelf_header).uppercase(),
            style = headlineStyle(Typography)
        )
        // Only the not-found list type adds this message, and it sits between the header, which
        // always shows, and the grid.
        if (listType == SearchListType.NOT_FOUND) {
            Text(
                text = stringResource(id = R.string.delivery_shelf_not_found_message),
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.padding_standard)),
                style = bodyStyle(Typography)
            )
        }
        val lineItems = model.items
        // Remembered so the scroll position survives recomposition of the grid.
        val listState = rememberLazyGridState()
        val space = dimensionResource(id = R.dimen.space_horizontal)
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = cellWidth),
            modifier = Modifier.padding(top = space).fillMaxWidth().wrapContentHeight(),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(space),
            horizontalArrangement = Arrangement.spacedBy(space)
        ) {
            // The threshold is counted from the end. With 20 items, indices 14 to 19 trigger the
            // call. With 6 or fewer items, size - 6 is at most zero, so every item triggers it. It
            // fires on each composition of such an item until endReached or isRefreshing is set.
            itemsIndexed(lineItems) { index, item ->
                // Request the next page when one of the last items is shown
                if (index >= lineItems.size - 6 && !model.endReached && !model.isRefreshing) {
                    onTypeClick(model.type)
                }
                // The wrapper adds this item's grid index to the item reported by the child.
                SearchResultLineItems(
                    model.type,
                    item,
                    onItemClick = { item -> onItemClick(item, index) })
            }
        }
    }
}
