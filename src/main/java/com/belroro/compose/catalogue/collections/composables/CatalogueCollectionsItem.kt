package com.belroro.compose.catalogue.collections.composables

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.compose.catalogue.collections.CatalogueCollectionsScreenActions
import com.belroro.repositories.models.VideoCollection
import com.belroro.widget.compose.widget.layouts.StackLayout

@Composable
fun CatalogueCollectionsItem(
    model: VideoCollection,
    onItemClick: (CatalogueCollectionsScreenActions.OnItemClick) -> Unit,
    modifier: Modifier = Modifier
) {
    StackLayout(
        background = model.collectionColor,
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
