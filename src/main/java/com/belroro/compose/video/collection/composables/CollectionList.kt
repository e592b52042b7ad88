/*
 * Lays out a collection page as a Box with three stacked layers: the banner Header, a
 * LazyVerticalGrid, and BackHeader on top. The header writes its measured size into
 * imageContainerSize, and that height becomes the grid's top padding. The caller's
 * imageContainerOffset is read inside the offset lambda, so changing it moves the header at layout
 * time without recomposing. The grid holds, in order, an optional placeholder block, the
 * collection's items, and then the other collections as coloured tiles.
 */
package com.belroro.compose.video.collection.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.IntOffset

import com.belroro.compose.video.collection.CollectionScreenActions
import com.belroro.compose.video.collection.CollectionScreenState

/**
 * The collection page: the banner [Header] moves up with the scroll by [imageContainerOffset], the
 * grid of the collection's items lies below it, then the other collections; [BackHeader] stays on
 * top. Phones show one column, tablets two, three in landscape.
 */
@Composable
internal fun Collection(
    state: CollectionScreenState,
    nestedScrollConnection: NestedScrollConnection,
    action: (CollectionScreenActions) -> Unit,
    isTablet: Boolean,
    isLandscape: Boolean,
    imageContainerSize: MutableState<androidx.compose.ui.unit.IntSize>,
    imageContainerOffset: MutableIntState,
) {
    // Phones get 1 column in either orientation. Tablets get 3 in landscape and 2 in portrait.
    val columns = when {
        !isTablet -> 1
        isLandscape -> 3
        else -> 2
    }
    // One spacing value serves as the side and bottom padding and as the gap between cells in both
    // directions.
    val spacing = dimensionResource(R.dimen.padding_medium)
    // The grid starts below the banner, so the banner's height is its top padding.
    val headerHeight = with(LocalDensity.current) { imageContainerSize.value.height.toDp() }
    // The nestedScroll on the parent Box receives the grid's scroll deltas before and after the
    // grid consumes them; that is where the caller can change the header offset.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
        // Placed first, so it is drawn beneath the grid and BackHeader. Until onSizeChanged fires
        // after the first layout, the grid's top padding uses whatever size imageContainerSize
        // started with.
        Header(
            collection = state.collection,
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { imageContainerSize.value = it }
                .offset { IntOffset(0, imageContainerOffset.intValue) }
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = spacing, top = headerHeight, end = spacing, bottom = spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing),
        ) {
            // The placeholder appears only while refreshing with no items yet. Once items exist, a
            // refresh keeps them on screen instead.
            if (state.collectionItems.isEmpty() && state.isRefreshing) {
                // maxLineSpan makes the placeholder span every column, whether there are 1, 2 or
                // 3.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    Column(verticalArrangement = Arrangement.spacedBy(spacing)) {
                        CollectionPlaceholders(Modifier.fillMaxWidth())
                    }
                }
            }
            // index counts within collectionItems only, starting at 0; the placeholder row is not
            // counted.
            itemsIndexed(state.collectionItems) { index, item ->
                LineItemCard(item, modifier = Modifier.fillMaxWidth()) {
                    action(CollectionScreenActions.OnItemClick(it, index))
                }
            }
            // The other collections have their own index, which restarts at 0. Each tile is
            // coloured by its collectionColor and sends OnCollectionItemClick when tapped.
            itemsIndexed(state.otherCollections) { index, item ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.padding_medium)))
                        .background(item.collectionColor)
                        .clickable { action(CollectionScreenActions.OnCollectionItemClick(item, index)) }
                        .padding(spacing)
                ) {
                    Text(text = item.title)
                }
            }
        }
        // Declared last, so it is drawn above the header and grid and does not move with the
        // offset.
        BackHeader(onBackClick = { action(CollectionScreenActions.OnBackClick) })
    }
}
