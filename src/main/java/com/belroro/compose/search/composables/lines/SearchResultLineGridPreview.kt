/*
 * Preview of the search grid in the not-found state. It uses six empty cards of the editors type,
 * so it shows the message and the narrow cell width.
 */
package com.belroro.compose.search.composables.lines

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.compose.search.LinePagingState
import com.belroro.compose.search.SearchListType
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType

/** Empty cards, enough to fill a few grid rows. */
private val previewItems: List<LineItemData> = List(6) { LineItem.EMPTY }

@Preview
@Composable
internal fun SearchResultLineGridPreview() {
    // onTypeClick is left at its no-op default. With six items, every index meets the near-end
    // threshold, but nothing is requested.
    SearchResultLineGrid(
        model = LinePagingState(type = LineType.EDITORS, items = previewItems),
        listType = SearchListType.NOT_FOUND,
        onItemClick = { _, _ -> },
        modifier = Modifier.padding(top = 32.dp)
    )
}
