package com.belroro.compose.common.videoitems

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.repositories.models.CatalogueVideo
import com.belroro.repositories.models.Video
import com.belroro.repositories.models.VideoData
import com.belroro.widget.compose.theme.gradientEnd
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

/** Card size that VideoItem (big) and VideoItemSmall draw their content for. */
enum class SizeType {
    SMALL,
    BIG,
}

/**
 * The inside of a video card: the whole card area is the tap target and reports the model. The
 * poster fills the card; the BIG card adds the title along its bottom edge over a gradient, where
 * VideoItemSkeleton draws its title bar. The BIG list hands in Video models and the SMALL list
 * CatalogueVideo ones (KidsHomeViewModel); any other model leaves the bare tap target.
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
    ) {
        val (title, poster) = when (model) {
            is Video -> model.title to model.assets.hProductBackground
            is CatalogueVideo -> model.title to model.assets.productPoster
            else -> return@Box
        }
        UrlImage(
            url = poster,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
            placeholder = R.drawable.ic_baseline_image
        )
        if (sizeType == SizeType.BIG) {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, gradientEnd)))
                    .padding(dimensionResource(id = R.dimen.spacing_small)),
                text = title,
                style = Typography.titleStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/** One loading cell of the video grid, in the shape of the list type's card. */
@Composable
fun VideoSkeletonItem(listType: ListType) {
    when (listType) {
        ListType.BIG -> VideoItemSkeleton()
        ListType.SMALL -> VideoItemSkeletonBox()
    }
}
