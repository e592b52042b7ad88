/*
 * Draws a badge with a rounded outline around a tinted logo followed by the rating text in upper
 * case. The outer row fixes the height, lets the width follow its content and centres both
 * children vertically, with 3dp of spacing between them. The logo's end padding adds to that
 * spacing, so the visible gap is 3dp plus padding_26.
 */
package com.belroro.widget.compose.widget.badges

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.widget.compose.theme.BadgeOutlineColor
import com.belroro.widget.compose.theme.BadgeTextColor
import com.belroro.widget.compose.theme.badgeRatingStyle

@Composable
fun BadgeWithLogo(rating: String, modifier: Modifier = Modifier) {
    // Border comes before padding in the chain, so the outline is drawn at the outer edge and the
    // padding insets the content inside it. Width is left to the content, while the height stays
    // fixed at padding_50.
    Row(
        modifier = modifier
            .border(
                dimensionResource(id = R.dimen.padding_2),
                color = BadgeOutlineColor,
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.padding_14))
            )
            .wrapContentWidth()
            .height(dimensionResource(id = R.dimen.padding_50))
            .padding(
                start = dimensionResource(id = R.dimen.padding_30),
                end = dimensionResource(id = R.dimen.padding_30),
                top = dimensionResource(id = R.dimen.padding_26),
                bottom = dimensionResource(id = R.dimen.padding_26),
            ),
        horizontalArrangement = Arrangement.spacedBy(3.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo is tinted with the outline colour so it matches the border. A null content
        // description marks it as decorative, so accessibility services skip it.
        Image(
            painter = painterResource(R.drawable.ic_logo),
            contentDescription = null,
            modifier = Modifier
                .padding(end = dimensionResource(id = R.dimen.padding_26))
                .width(dimensionResource(id = R.dimen.padding_109))
                .height(dimensionResource(id = R.dimen.padding_115)),
            colorFilter = ColorFilter.tint(BadgeOutlineColor)
        )
        // The text fills the row's height and is nudged 1dp down. It stays on one line.
        // Upper-casing uses the current locale, so a rating such as "8.6" is unchanged.
        Text(
            text = rating.toUpperCase(Locale.current),
            modifier = Modifier
                .fillMaxHeight()
                .offset(y = (1).dp),
            color = BadgeTextColor,
            maxLines = 1,
            style = Typography.badgeRatingStyle,
        )
    }
}

/**
 * Preview rendering the badge with a sample rating of "8.6".
 */
@Preview
@Composable
private fun BadgeWithLogoPreview() {
    BadgeWithLogo(rating = "8.6")
}
