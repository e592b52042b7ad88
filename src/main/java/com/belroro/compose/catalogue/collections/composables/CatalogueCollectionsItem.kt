/*
 * Draws one catalogue collection as a full-width tile: a box in the collection's colour holds its
 * cropped poster, with the title at the bottom-left. A tap sends an OnItemClick with index 0, and
 * the grid replaces that index with the item's real position before the action reaches the view
 * model.
 */
package com.belroro.compose.catalogue.collections.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import com.belroro.R
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreenActions
import com.belroro.repositories.models.VideoCollection
import com.belroro.widget.compose.widget.layouts.StackLayout

@Composable
internal fun CatalogueCollectionsItem(
    model: VideoCollection,
    onItemClick: (CatalogueCollectionsScreenActions.OnItemClick) -> Unit,
    modifier: Modifier = Modifier
) {
    // aspectRatio(1.5f) makes the height the width divided by 1.5, so a 300-wide tile is 200 tall.
    // That gives a 3:2 frame like the poster it shows.
    StackLayout(
        color = model.collectionColor,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(1.5f)
    ) {
        CollectionItemContent(
            model = model,
            onItemClick = onItemClick,
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * The collection's 3:2 poster with its title over it; a tap reports the collection (the caller
 * sets its place in the list).
 */
@Composable
private fun CollectionItemContent(
    model: VideoCollection,
    onItemClick: (CatalogueCollectionsScreenActions.OnItemClick) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier.clickableRippleBounds { onItemClick(CatalogueCollectionsScreenActions.OnItemClick(model, 0)) },
        contentAlignment = Alignment.BottomStart,
    ) {
        // Crop fills the whole tile and cuts off any poster edges that do not fit the tile's
        // shape.
        UrlImage(
            url = model.assets.collectionPoster3x2,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // Drawn after the image so it sits on top, and placed bottom-left by the Box alignment.
        Text(
            text = model.title,
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_default)),
        )
    }
}
