/*
 * Renders the favourites grid with pull-to-refresh and paging. FavoritesScreenContent lays out a
 * fixed-column lazy grid of FavoriteCard items from state.items, and it sends every user event
 * upward through the single action callback instead of changing state itself. The device type and
 * orientation from LocalDeviceConfig pick the column count and the padding once, on first
 * composition. A snapshotFlow watching whether the grid can scroll further sends LoadNext when the
 * end is reached, and pulling down sends ForceRefresh. Each card shows a cropped poster, and a
 * selected entity also gets a border and a dark overlay.
 */
package com.belroro.compose.watching.favourites.compose

import androidx.compose.ui.layout.ContentScale
import com.belroro.R

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import com.belroro.compose.watching.favourites.WatchingFavoritesScreenActions
import com.belroro.compose.watching.favourites.WatchingFavoritesScreenState
import com.belroro.entity.FavoriteEntity
import com.belroro.widget.compose.theme.CardBackground
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.SelectedBorderColor
import com.belroro.widget.compose.widget.layouts.PullRefreshBox
import com.belroro.widget.compose.widget.utils.isSelectedBorder
import com.belroro.widget.compose.widget.UrlImage
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
internal fun FavoritesScreenContent(
    modifier: Modifier = Modifier,
    state: WatchingFavoritesScreenState.Favourites,
    action: (WatchingFavoritesScreenActions) -> Unit,
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    val isLandscape = LocalDeviceConfig.current.isLandscape

    val lazyGridState = rememberLazyGridState()
    // Dimension resource ids
    val horizontalPaddingValue = remember {
        // Tablet wins over landscape, so a landscape tablet uses the same id as a portrait tablet.
        if (isTablet) 2131166010
        else if (isLandscape) 2131166017
        else 2131166014
    }
    // Vertical padding ignores orientation, so a landscape phone keeps the portrait value
    // vertically while its horizontal padding changes.
    val verticalPaddingValue = remember {
        if (isTablet) 2131166010
        else 2131166014
    }

    // Chosen once, with the same precedence: a landscape tablet gets 5 columns.
    val columns = remember {
        when {
            isTablet -> 5
            isLandscape -> 3
            else -> 2
        }
    }

    // Keyed on Unit, so the collector starts once and lives as long as this composable. Because of
    // distinctUntilChanged, LoadNext fires once per change to false. When the items do not fill
    // the viewport, for example an empty list, the first emission is already false, so loading
    // starts at once. Scrolling back up (true) and then down to the end again (false) sends
    // another LoadNext.
    LaunchedEffect(Unit) {
        snapshotFlow { lazyGridState.canScrollForward }.distinctUntilChanged().collect { value ->
            if (!value) action(WatchingFavoritesScreenActions.LoadNext)
        }
    }

    // The refreshing flag from state goes in as enabled. A pull sends ForceRefresh, and this
    // composable never changes isRefreshing itself.
    PullRefreshBox(
        enabled = state.isRefreshing,
        modifier = Modifier.fillMaxSize(),
        onRefresh = { action(WatchingFavoritesScreenActions.ForceRefresh) }
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            state = lazyGridState,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(horizontalPaddingValue),
                vertical = dimensionResource(verticalPaddingValue)
            ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(horizontalPaddingValue)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(horizontalPaddingValue)),
        ) {
            // No key is given, so items are tracked by position, and the index sent with ItemClick
            // is the item's position in state.items at that composition.
            itemsIndexed(
                items = state.items,
            ) { index, item ->
                FavoriteCard(
                    entity = item,
                    onClick = {
                        action(WatchingFavoritesScreenActions.ItemClick(item, index))
                    },
                    onLongClick = {
                        action(WatchingFavoritesScreenActions.ItemLongClick(item))
                    },
                )
            }
        }
    }
}

/**
 * Draws one favourite as a rounded card whose callbacks receive the entity back. The caller's
 * lambdas ignore that argument and use their captured item instead.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun FavoriteCard(
    modifier: Modifier = Modifier,
    entity: FavoriteEntity,
    onClick: (FavoriteEntity) -> Unit,
    onLongClick: (FavoriteEntity) -> Unit,
) {
    val shape = RoundedCornerShape(dimensionResource(R.dimen.compose_corner_radius_300))
    // aspectRatio sets width over height, so a cell 200 dp wide gets a card about 145 dp tall,
    // with the width coming from the grid's column count.
    val ratioModifier = modifier
        .aspectRatio(1.3793104f)

    Card(
        modifier = ratioModifier.isSelectedBorder(entity.selected, shape, SelectedBorderColor),
        shape = shape,
        backgroundColor = CardBackground,
    ) {
        // The clickable Box fills the card, so taps and long presses anywhere on it, overlay
        // included, reach the callbacks. The opt-in above covers combinedClickable.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .combinedClickable(
                    onClick = { onClick(entity) },
                    onLongClick = { onLongClick(entity) },
                )
        ) {
            Box(modifier = Modifier) {
                UrlImage(
                    url = entity.poster,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
                // Declared after the image in the same Box, so it draws on top. Alpha comes before
                // background, so the black fill shows at 60% opacity and the poster stays visible
                // beneath it, clipped to the card's corners.
                if (entity.selected) ConstraintLayout(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(shape)
                        .alpha(0.6f)
                        .background(color = Color.Black)
                ) {

                }
            }
        }
    }
}
