/*
 * Draws a small rounded badge that shows one line of label text in the primary badge colours. The
 * Row takes the caller's modifier, sizes its width to the label, fixes its height from a dimension
 * resource, paints a rounded background and then insets the content with padding. The label is
 * uppercased when upper is true and is kept as remembered state, which the Text reads when
 * drawing.
 */
package com.belroro.widget.compose.widget.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.widget.R
import com.belroro.widget.compose.theme.PrimaryBadgeBackground
import com.belroro.widget.compose.theme.PrimaryBadgeText
import com.belroro.widget.compose.theme.badgeTextStyle
import kotlin.text.Typography

/**
 * The label is recomputed whenever text or upper changes.
 * uppercase() uses the invariant locale, not the device one.
 */
@Composable
fun BadgePrimarySmall(
    text: String,
    modifier: Modifier = Modifier,
    upper: Boolean = true
) {
    // The label is kept across recompositions until text or upper changes.
    val str = remember(text, upper) { mutableStateOf(if (upper) text.uppercase() else text) }
    // Background is chained before padding, so the colour fills the whole fixed-height box while
    // the label sits inside the padded area. The caller's modifier comes first, so its constraints
    // apply to all of this.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(dimensionResource(id = R.dimen.dp_h20))
            .background(color = PrimaryBadgeBackground, shape = RoundedCornerShape(dimensionResource(id = R.dimen.dp_cr4)))
            .padding(
                start = dimensionResource(R.dimen.dp_ph12),
                top = dimensionResource(R.dimen.dp_pv6),
                end = dimensionResource(R.dimen.dp_ph12),
                bottom = dimensionResource(R.dimen.dp_pv6)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With maxLines = 1 a long label stays on one line. The width follows the text up to the
        // parent's limit, and past that limit the line is cut by Text's default overflow.
        Text(
            text = str.value,
            // Lets the text exceed the badge's fixed inner height.
            modifier = Modifier
                .wrapContentHeight(unbounded = true),
            style = badgeTextStyle(Typography),
            color = PrimaryBadgeText,
            maxLines = 1
        )
    }
}

@Preview
@Composable
private fun BadgePrimarySmallPreview() {
    // Since upper defaults to true, the preview shows the sample label in uppercase.
    BadgePrimarySmall(text = "Скоро")
}
