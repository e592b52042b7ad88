/*
 * Draws a fixed-height, single-line badge. Its text and colors come from the Badge model, and its
 * height, padding, corner radius, border and typography come from BadgeStyle. The text is computed
 * once for each model and withTime pair and kept across recompositions. Large uses its own
 * dimensions and large type. Normal and Small share the normal height, padding and small type, and
 * differ only in the corner radius that BadgeStyle returns.
 */
package com.belroro.widget.compose.widget.badges

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.Badge
import com.belroro.widget.R
import com.belroro.widget.compose.theme.TypeLarge
import com.belroro.widget.compose.theme.TypeSmall

@Composable
fun Badge(
    model: Badge,
    style: BadgeStyle,
    withTime: Boolean,
    modifier: Modifier = Modifier,
) {
    // Keyed on both model and withTime, so a new model or a changed flag recomputes the text;
    // otherwise the stored string is reused without calling getText again.
    val date by remember(model, withTime) {
        mutableStateOf(model.getText(withTime))
    }

    val corner = style.getCornerRadius()

    // Small reads the normal height resource, so a Small badge is as tall as a Normal one.
    val size = when (style) {
        BadgeStyle.Large -> dimensionResource(R.dimen.badge_large_height)
        BadgeStyle.Normal -> dimensionResource(R.dimen.badge_normal_height)
        BadgeStyle.Small -> dimensionResource(R.dimen.badge_normal_height)
    }
    // Small gets the same padding values as Normal.
    val padding = when (style) {
        BadgeStyle.Large -> PaddingValues(
            horizontal = dimensionResource(R.dimen.badge_large_padding_horizontal),
            vertical = dimensionResource(R.dimen.badge_large_padding_vertical),
        )
        BadgeStyle.Normal -> PaddingValues(
            horizontal = dimensionResource(R.dimen.badge_normal_padding_horizontal),
            vertical = dimensionResource(R.dimen.badge_normal_padding_vertical),
        )
        BadgeStyle.Small -> PaddingValues(
            horizontal = dimensionResource(R.dimen.badge_normal_padding_horizontal),
            vertical = dimensionResource(R.dimen.badge_normal_padding_vertical),
        )
    }

    // Background and border share one corner shape, so the outline follows the fill. Padding comes
    // after them in the chain, so it insets the text inside the colored area rather than adding
    // space outside it.
    Box(
        modifier = modifier
            .wrapContentSize()
            .height(size)
            .background(model.getBackgroundColor(), RoundedCornerShape(corner))
            .then(
                // only styles that declare a border get one
                if (style.hasBorder) {
                    // Drawn over the background with the same radius, so the border edge matches
                    // the rounded fill.
                    Modifier.border(
                        dimensionResource(R.dimen.badge_border_width),
                        model.getBorderColor(),
                        RoundedCornerShape(corner)
                    )
                } else {
                    // An empty Modifier, so then() adds nothing for borderless styles.
                    Modifier
                }
            )
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        // With one line and ellipsis overflow, long text is cut short instead of growing past the
        // fixed height.
        Text(
            // lifts the text by one dp for optical centering
            modifier = Modifier.offset(y = (-1).dp),
            text = date,
            color = model.getTextColor(),
            style = when (style) {
                // Only Large uses the large type; both smaller styles share the small type.
                BadgeStyle.Large -> Typography.TypeLarge
                BadgeStyle.Normal -> Typography.TypeSmall
                BadgeStyle.Small -> Typography.TypeSmall
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
