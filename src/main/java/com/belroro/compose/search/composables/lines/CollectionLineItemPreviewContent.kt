/*
 * Renders a design-time preview of CollectionLineItem on an opaque white background, using a
 * hand-built item.
 */
package com.belroro.compose.search.composables.lines

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.VideoCollectionAssets
import com.belroro.repositories.models.VideoCollectionLineItem

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
internal fun CollectionLineItemPreview() {
    // Only the poster URL and the hex color string are set, and every other field of
    // VideoCollectionLineItem keeps its default.
    val item = VideoCollectionLineItem(
        assets = VideoCollectionAssets(
            collectionPoster3x2 = "https://images.example/resize/{SIZE}/_stor_/cms/showcases-collectionasset/d/e5/785b8eb258d38760b4e81d7a1e2d5de5-505-96b004d8b93049b8b5c17f3c8a73d865.jpg",
        ),
        color = "#7B0D16"
    )
    // Top padding of 32dp keeps the tile off the preview's top edge.
    CollectionLineItem(
        model = item,
        modifier = Modifier.padding(top = 32.dp)
    )
}
