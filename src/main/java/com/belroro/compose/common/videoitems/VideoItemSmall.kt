/*
 * Wraps the shared VideoItemContent in a rounded Card with the card colour and passes
 * SizeType.SMALL. The click callback is handed on unchanged, so the content reports taps on the
 * item.
 */
package com.belroro.compose.common.videoitems

import com.belroro.R

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.belroro.repositories.models.VideoData
import com.belroro.widget.compose.theme.cardColor

@Composable
fun VideoItemSmall(
    model: VideoData,
    modifier: Modifier = Modifier,
    onItemClick: (VideoData) -> Unit
) {
    val shape = RoundedCornerShape(
        dimensionResource(id = R.dimen.mediumn_corner)
    )
    // The width is about 1.38 times the height, so a card 138dp wide is roughly 100dp tall.
    // VideoItemSkeletonBox uses the same ratio.
    Card(
        modifier = modifier
            .aspectRatio(1.3793104f),
        shape = shape,
        backgroundColor = cardColor
    ) {
        VideoItemContent(
            model = model,
            sizeType = SizeType.SMALL,
            onItemClick = onItemClick
        )
    }
}
