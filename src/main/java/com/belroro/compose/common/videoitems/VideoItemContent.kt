package com.belroro.compose.common.videoitems

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.belroro.repositories.models.VideoData
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

/** Card size that VideoItem (big) and VideoItemSmall draw their content for. */
enum class SizeType {
    SMALL,
    BIG,
}

/**
 * The inside of a video card: the whole card area is the tap target and reports the model.
 */
@Composable
fun VideoItemContent(
    model: VideoData,
    sizeType: SizeType,
    onItemClick: (VideoData) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clickableRippleBounds { onItemClick(model) }
    )
}

/** One loading cell of the video grid, in the shape of the list type's card. */
@Composable
fun VideoSkeletonItem(listType: ListType) {
    when (listType) {
        ListType.BIG -> VideoItemSkeleton()
        ListType.SMALL -> VideoItemSkeletonBox()
    }
}
