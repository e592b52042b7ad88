/*
 * Draws the purchases screen from a Purchases state inside a pull-to-refresh container, choosing
 * between a grouped list with a header per holder and a flat fixed-column grid of the same cards.
 * Both layouts build each card with PurchasesItem, which wraps PurchaseItemContent in a clickable
 * surface with a fixed height of 116dp. Every click becomes an ItemClick action carrying the
 * tapped entity and goes to the single actionsHandler passed to PurchasesContent. The pull gesture
 * sends ForceRefresh through the same handler. The column count comes from the device config: two
 * on tablets, one otherwise.
 */
package com.belroro.compose.watching.purchases.composable

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.widget.compose.theme.descStyle
import com.belroro.widget.compose.theme.secondaryTextColor
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.UrlImage
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.belroro.compose.watching.purchases.WatchingPurchasesScreenActions
import com.belroro.compose.watching.purchases.WatchingPurchasesScreenStates
import com.belroro.entity.WatchingPurchaseEntity
import com.belroro.entity.WatchingPurchaseEntityHolder
import com.belroro.navigation.widget.bottomspacer.rememberContentPadding
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.headerStyle
import com.belroro.widget.compose.widget.layouts.PullRefreshBox

import kotlin.text.Typography

/**
 * Entry composable with no state of its own: everything shown comes from state, and every user
 * input goes back out through actionsHandler.
 */
@Composable
fun PurchasesContent(
    state: WatchingPurchasesScreenStates.Purchases,
    actionsHandler: (WatchingPurchasesScreenActions) -> Unit,
) {
    // Read from the composition local, so the padding follows whatever device config is provided
    // higher up the tree.
    val deviceConfig = LocalDeviceConfig.current

    // Horizontal padding is narrower on compact screens. The lists inside also get
    // rememberContentPadding() as their content padding.
    PullRefreshBox(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                horizontal = dimensionResource(
                    if (deviceConfig.isCompact) R.dimen.space_2 else R.dimen.space_5
                )
            ),
        onRefresh = { actionsHandler(WatchingPurchasesScreenActions.ForceRefresh) },
        enabled = state.isRefreshing
    ) {
        // A non-empty groups list takes priority. The flat grid appears only when there are no
        // groups.
        when(state.entityHolders.isEmpty()) {
            true -> {
                // Gets a flat list built by joining each holder's purchaseEntities in holder
                // order, and wraps its per-entity callback into an ItemClick action here.
                PurchasesList(
                    modifier = Modifier.fillMaxSize(),
                    list = state.entityHolders.flatMap { it.purchaseEntities },
                    onItemClick = {
                        actionsHandler(
                            WatchingPurchasesScreenActions.ItemClick(it)
                        )
                    }
                )
            }
            else -> {
                // The whole action handler is passed down, so PurchasesGroups builds the ItemClick
                // actions itself.
                PurchasesGroups(
                    modifier = Modifier.fillMaxSize(),
                    groups = state.entityHolders,
                    onItemClick = actionsHandler
                )
            }
        }
    }
}

/**
 * Renders each holder as one lazy item: an uppercased title header, then its entities laid out in
 * rows of columns cards each.
 */
@Composable
fun PurchasesGroups(
    modifier: Modifier,
    groups: List<WatchingPurchaseEntityHolder>,
    onItemClick: (WatchingPurchasesScreenActions) -> Unit,
) {
    val isCompact = LocalDeviceConfig.current.isCompact
    val isTablet = LocalDeviceConfig.current.isTablet
    // Number of items per row
    val columns = remember { mutableIntStateOf(if (isTablet) 2 else 1) }

    // columns is remembered without a key, so its value is fixed at first composition and is not
    // re-read if isTablet changes while this stays composed.
    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        contentPadding = rememberContentPadding(),
    ) {
        // Each group, with its header and all its rows, is a single lazy item, so a large group is
        // composed as a whole rather than row by row.
        items(groups) {
            Text(
                modifier = Modifier
                    .padding(
                        top = dimensionResource(
                            if (isCompact) R.dimen.space_2 else R.dimen.space_3
                        ),
                        bottom = dimensionResource(R.dimen.space_4)
                    ),
                text = it.title.uppercase(),
                style = Typography.headerStyle
            )
            // Example: five entities on a tablet (columns 2) give chunks of sizes 2, 2 and 1; on a
            // phone (columns 1) every chunk holds one entity.
            val chunkedCarrier = it.purchaseEntities.chunked(columns.intValue)
            chunkedCarrier.forEach { chunk ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            bottom = dimensionResource(R.dimen.space_4)
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = dimensionResource(R.dimen.space_4),
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each card gets weight 1f, so the cards in a row share equally the width left
                    // after the spacedBy gaps, and each card is 116dp tall.
                    chunk.forEach { entity ->
                        PurchasesItem(
                            modifier = Modifier
                                .height(116.dp)
                                .weight(1f),
                            entity = entity,
                            onItemClick = {
                                onItemClick(
                                    WatchingPurchasesScreenActions.ItemClick(entity)
                                )
                            },
                        )
                    }
                    // Keeps the last, incomplete row aligned with the full ones
                    if (chunk.size < columns.intValue) {
                        // With at most two columns, a short chunk holds exactly one card, so this
                        // single spacer of equal weight fills the missing card's slot, gap
                        // included, and the lone card keeps the same half width as the cards above
                        // it.
                        Spacer(
                            modifier = Modifier.weight(
                                1f
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * Clickable card; the Surface overload that takes onClick needs the experimental-API opt-in above.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PurchasesItem(
    modifier: Modifier,
    entity: WatchingPurchaseEntity,
    onItemClick: () -> Unit,
) {
    val isCompact = LocalDeviceConfig.current.isCompact
    // The corner radius comes from a dimension resource, so all cards share the same rounding.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.corner_radius))
    val color = MaterialTheme.colors.surface

    // contentColorFor picks the theme's matching content color for the surface color, and texts
    // inside inherit it unless they set their own color.
    Surface(
        onClick = onItemClick,
        modifier = modifier,
        enabled = true,
        shape = shape,
        color = color,
        contentColor = contentColorFor(color),
        elevation = 1.dp,
    ) {
        PurchaseItemContent(
            isCompact = isCompact,
            entity = entity
        )
    }
}

/**
 * Poster on the left; title, subtitle and the time label on the right.
 */
@Composable
fun PurchaseItemContent(
    isCompact: Boolean,
    entity: WatchingPurchaseEntity,
) {
    // fillMaxSize takes the card's bounds, so the row's height is the fixed height the caller set
    // on the card.
    Row(
        modifier = Modifier.fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The poster's width follows its height: at 116dp tall and a 2:3 ratio it is about 77dp
        // wide, and Crop fills that box and cuts off any overflow.
        UrlImage(
            url = entity.poster,
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(2f / 3f),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the text column all the width left after the poster; its padding is
        // smaller on compact screens.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(dimensionResource(if (isCompact) R.dimen.space_2 else R.dimen.space_4)),
            verticalArrangement = Arrangement.Top
        ) {
            // Up to two lines, with an ellipsis beyond that.
            Text(
                entity.title,
                style = Typography.titleStyle,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                entity.subtitle,
                style = Typography.descStyle,
                color = secondaryTextColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // No overflow is set here, so an over-long duration is clipped rather than ellipsized.
            Text(
                entity.contentDuration,
                style = Typography.descStyle,
                color = secondaryTextColor,
                maxLines = 1
            )
        }
    }
}

/**
 * Flat grid of cards. Unlike PurchasesGroups it takes an entity callback, and the same gap is
 * applied between columns and between rows.
 */
@Composable
fun PurchasesList(
    modifier: Modifier,
    list: List<WatchingPurchaseEntity>,
    onItemClick: (WatchingPurchaseEntity) -> Unit,
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    // Number of grid columns
    val columns = remember { mutableIntStateOf(if (isTablet) 2 else 1) }
    // The remembered grid state keeps the scroll position across recompositions.
    val gridState = rememberLazyGridState()

    // GridCells.Fixed gets 1 or 2 columns. rememberContentPadding() is applied as content padding,
    // so the first and last rows can scroll clear of that padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns.intValue),
        modifier = modifier,
        state = gridState,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.space_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.space_4)),
        contentPadding = rememberContentPadding(),
    ) {
        items(list) {
            // fillMaxWidth takes the cell width set by the grid, and the 116dp height matches the
            // cards in the grouped layout.
            PurchasesItem(
                modifier = Modifier
                    .height(116.dp)
                    .fillMaxWidth(),
                entity = it,
                onItemClick = {
                    onItemClick(it)
                }
            )
        }
    }
}
