/*
 * Wraps the shared VideoItemContent in a rounded Card with the card colour and passes
 * SizeType.BIG. The click callback is handed on unchanged, so taps are reported by the content and
 * not by the card.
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
fun VideoItem(
    model: VideoData,
    modifier: Modifier = Modifier,
    onItemClick: (VideoData) -> Unit
) {
    val shape = RoundedCornerShape(
        dimensionResource(id = R.dimen.mediumn_corner)
    )
    // The caller's modifier comes first and the 1.5 ratio is applied after it, so the height
    // follows the width. For example, a width of 300dp gives a height of 200dp.
    Card(
        modifier = modifier
            .aspectRatio(1.5f),
        shape = shape,
        backgroundColor = cardColor
    ) {
        VideoItemContent(
            model = model,
            sizeType = SizeType.BIG,
            onItemClick = onItemClick
        )
    }
}
