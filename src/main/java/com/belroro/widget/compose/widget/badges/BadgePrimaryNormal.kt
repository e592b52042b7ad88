/*
 * Draws a one-line text badge as a content-wide row with a fixed height, a rounded primary
 * background and padding, all sized from dimension resources. The text is uppercased when the flag
 * is set and is cached per text and flag pair. It is drawn in the badge text style and color, and
 * a preview shows the uppercase case.
 */
package com.belroro.widget.compose.widget.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.belroro.widget.R
import com.belroro.widget.compose.theme.BadgePrimaryBackgroundColor
import com.belroro.widget.compose.theme.BadgePrimaryTextColor
import com.belroro.widget.compose.theme.badgeTextStyle
import kotlin.text.Typography

@Composable
internal fun BadgePrimaryNormal(
    text: String,
    modifier: Modifier = Modifier,
    uppercase: Boolean = true
) {
    // Remember keyed on text and uppercase recomputes when either changes; uppercase() is
    // locale-independent, e.g. "Новые серии" becomes "НОВЫЕ СЕРИИ".
    val adaptText = remember(text, uppercase) {
        // Nothing writes this state after it is created, so a new value appears only when a
        // remember key changes.
        mutableStateOf(
            if (uppercase)
                text.uppercase()
            else
                text
        )
    }

    // The caller's modifier is applied first. Background comes before padding, so the rounded
    // colored shape also covers the padded area.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .height(dimensionResource(id = R.dimen.layout_height_badge_primary_normal))
            .background(
                color = BadgePrimaryBackgroundColor,
                shape = RoundedCornerShape(
                    dimensionResource(
                        id = R.dimen.layout_corner_radius
                    )
                )
            )
            .padding(
                start = dimensionResource(id = R.dimen.layout_padding_start_badge_primary_normal),
                top = dimensionResource(id = R.dimen.layout_padding_top_badge_primary_normal),
                end = dimensionResource(id = R.dimen.layout_padding_start_badge_primary_normal),
                bottom = dimensionResource(id = R.dimen.layout_padding_bottom_badge_primary_normal)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Unbounded wrapContentHeight lets the text measure taller than the fixed row height
        // instead of being squeezed to it. maxLines 1 keeps long text on a single line.
        Text(
            text = adaptText.value,
            modifier = Modifier.wrapContentHeight(unbounded = true),
            color = BadgePrimaryTextColor,
            maxLines = 1,
            style = Typography.badgeTextStyle
        )
    }
}

/**
 * showBackground draws a plain background behind the badge in the preview.
 */
@Preview(
    showBackground = true
)
@Composable
internal fun BadgePrimaryNormalPreview() {
    // Uses a non-Latin sample to preview the uppercase path.
    BadgePrimaryNormal(
        text = "Новые серии",
        uppercase = true,
    )
}
