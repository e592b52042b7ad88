package com.belroro.compose.showcases.lines.broadcast_category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.belroro.R
import com.belroro.widget.compose.theme.PlaceholderColor

// Empty fixed-size box shown as a list item of the line
internal val placeholderItemContent: @Composable LazyItemScope.(Int) -> Unit = {
    Box(
        Modifier
            .width(dimensionResource(R.dimen.showcase_card_ratio))
            .height(dimensionResource(R.dimen.thumb_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.corners_8dp)))
            .background(PlaceholderColor, RectangleShape)
    )
}
