/*
 * Shows a grid of loading placeholders with a fixed number of columns and the same item_spacing
 * gap between rows and between columns. The grid body is a remembered lambda that emits itemCount
 * VideoSkeletonItem cells, so it is rebuilt only when listType or itemCount changes.
 */
package com.belroro.compose.common.videoitems

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun VideoSkeleton(modifier: Modifier = Modifier, listType: ListType, columns: Int, itemCount: Int = 10) {
    val horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.item_spacing))
    val verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.item_spacing))
    // Placeholder cells shown while the real items are loading
    val content: LazyGridScope.() -> Unit = remember(listType, itemCount) {
        {
            // With the default itemCount of 10 and columns = 2, this gives five rows of
            // placeholders.
            items(itemCount) { VideoSkeletonItem(listType) }
        }
    }

    // columns must be positive, because GridCells.Fixed rejects zero or negative counts.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = modifier.fillMaxSize(),
        horizontalArrangement = horizontalArrangement,
        verticalArrangement = verticalArrangement,
        content = content,
    )
}
