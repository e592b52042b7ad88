/*
 * Draws one horizontally scrolling search result line from a LinePagingState. A genres line is
 * handed to GenresLine; any other type gets a title row, an optional "more" caption and a LazyRow
 * of cards chosen by SearchResultLineItems. rememberPrevious keeps the item count and line type
 * from the last composition, and an effect compares them with the current ones to scroll back to
 * the first item. Items near the end of the row call onNearEnd so the caller can load the next
 * page.
 */
package com.belroro.compose.search.composables.lines

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.compose.general.lines.genres.GenresLine
import com.belroro.compose.search.LinePagingState
import com.belroro.repositories.models.GeneralLines
import com.belroro.repositories.models.GeneralPartnerItem
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.LineItem
import com.belroro.repositories.models.LineItemData
import com.belroro.repositories.models.LineType
import com.belroro.repositories.models.VideoCollectionLineItem
import com.belroro.widget.compose.theme.MoreButtonColor
import com.belroro.widget.compose.theme.typeCaption
import com.belroro.widget.compose.theme.typeTitle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/**
 * onMoreClick receives the whole model. forceScroll sends the row back to the start whenever it is
 * true at the moment the effect (re)starts.
 */
@Composable
fun SearchResultLine(
    model: LinePagingState,
    onItemClick: (LineItemData, Int) -> Unit,
    modifier: Modifier = Modifier,
    onMoreClick: (LinePagingState) -> Unit = {},
    onNearEnd: (LineType) -> Unit = {},
    forceScroll: Boolean,
) {
    val listState = rememberLazyListState()
    val items = model.items
    val isVisibleMoreBtn =
        remember(items.size) {
            derivedStateOf {
                listState.layoutInfo.visibleItemsInfo.size < model.items.size
            }
        }
    // Null in the first composition, so the shrink check below is skipped there.
    val prevSize = items.size.rememberPrevious()
    val prevType = model.type.rememberPrevious()

    // Scroll back to the start when the list shrank, the line type changed or a scroll is forced
    LaunchedEffect(items.size, model.type, forceScroll) {
        // prevSize and prevType are the values captured by the composition that started this
        // effect. Example: prevSize 20 and a new size of 5 gives 20 > 5, so the row scrolls to 0.
        // In the first composition prevType is null, so the type test is true and a scroll to 0
        // also runs then.
        snapshotFlow {
            (prevSize != null && prevSize > model.items.size) || model.type != prevType || forceScroll
        }.collect {
            if (it) listState.scrollToItem(0)
        }
    }
    // The genres branch keeps only GenresLineItem entries and does not use listState, the "more"
    // caption or near-end paging.
    when (model.type) {
        LineType.GENRES ->
            GenresLine(
                model = items.filterIsInstance<GenresLineItem>(),
                onItemClick = onItemClick,
                modifier = modifier,
                title = model.title,
                style = Typography.typeTitle,
            )

        else -> {
            Column(modifier = modifier) {
                Row(
                    modifier =
                        Modifier
                            .padding(horizontal = dimensionResource(R.dimen.grid_4x))
                            .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier,
                        text = model.title.uppercase(),
                        style = Typography.typeTitle,
                    )
                    // Compared by equality, so the "more" caption is never shown for the common
                    // empty line or for NOW_WATCHING lines.
                    if (items != GeneralLines.Line.EMPTY_LINE_COMMON &&
                        model.type != LineType.NOW_WATCHING
                    ) {
                        if (isVisibleMoreBtn.value) {
                            Text(
                                text = stringResource(R.string.more_btn),
                                modifier =
                                    Modifier.clickableRippleBounds(true) {
                                        onMoreClick(model)
                                    },
                                style = Typography.typeCaption.copy(color = MoreButtonColor),
                            )
                        }
                    }
                }
                LazyRow(
                    modifier =
                        Modifier
                            .padding(top = dimensionResource(R.dimen.grid_4_5x))
                            .fillMaxWidth()
                            .wrapContentHeight(),
                    state = listState,
                    contentPadding =
                        PaddingValues(
                            horizontal = dimensionResource(R.dimen.grid_4x),
                        ),
                    horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.grid_4_5x)),
                ) {
                    itemsIndexed(items) { index, data ->
                        // Ask for the next page when one of the last items is shown
                        if (index >= model.items.size - 6 &&
                            !model.endReached && !model.isRefreshing
                        ) {
                            // Example: with 30 items, indexes 24 to 29 call this. With fewer than
                            // 6 items, every index qualifies. This runs again on each composition
                            // of those items until endReached or isRefreshing becomes true.
                            onNearEnd(model.type)
                        }
                        // The card's own click is turned into onItemClick with the item and its
                        // position in the line.
                        SearchResultLineItems(
                            model.type,
                            data,
                            onItemClick = {
                                onItemClick(data, index)
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * The value this had in the previous composition, or null in the first one.
 */
@Composable
private fun <T> T.rememberPrevious(): T? {
    // A plain one-slot array is not snapshot state, so writing to it in SideEffect does not
    // trigger another recomposition.
    val holder = remember { arrayOfNulls<Any?>(1) }
    @Suppress("UNCHECKED_CAST")
    val previous = holder[0] as T?
    // Stored after the composition is applied, so this composition still reads the old value.
    SideEffect { holder[0] = this }
    return previous
}

@Composable
fun SearchResultLineItems(
    lineType: LineType,
    item: LineItemData,
    onItemClick: (LineItemData) -> Unit,
) {
    // Each branch casts the item to the class its line type uses, and a mismatched item throws
    // ClassCastException. Types without a branch draw nothing.
    when (lineType) {
        LineType.EDITORS, LineType.NOW_WATCHING ->
            CommonLineItem(
                model = item as LineItem,
                onClick = onItemClick,
            )
        LineType.COLLECTION ->
            CollectionLineItem(
                model = item as VideoCollectionLineItem,
                onClick = onItemClick,
            )
        LineType.PARTNER ->
            TvChannelLineItem(
                model = item as GeneralPartnerItem,
                onClick = onItemClick,
            )
        else -> {}
    }
}

@Preview
@Composable
private fun SearchResultLinePreview() {
    // Four empty items in an EDITORS line. Since 4 is below the 6-item threshold, every item would
    // call onNearEnd, which is left as the no-op default here.
    SearchResultLine(
        model =
            LinePagingState(
                title = "Фильмы и сериалы",
                type = LineType.EDITORS,
                items =
                    listOf(
                        LineItem.EMPTY,
                        LineItem.EMPTY,
                        LineItem.EMPTY,
                        LineItem.EMPTY,
                    ),
            ),
        onItemClick = { _, _ -> },
        modifier = Modifier.padding(top = 32.dp),
        forceScroll = false,
    )
}
