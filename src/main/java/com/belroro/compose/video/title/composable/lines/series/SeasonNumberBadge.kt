/*
 * Draws a square badge showing a number, sized from tablet or mobile dimension resources. The
 * current item gets a solid Secondary fill with ColorText digits; any other item gets a Secondary
 * border at 40% alpha with Secondary digits. The modifier chain is built in a fixed order: first
 * size, then fill or border, then alpha.
 */
package com.belroro.compose.video.title.composable.lines.series

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource

import com.belroro.widget.compose.theme.ColorText
import com.belroro.widget.compose.theme.LocalIsRunningOnTablet
import com.belroro.widget.compose.theme.Secondary
import com.belroro.widget.compose.theme.month
import com.belroro.widget.compose.theme.pills

import kotlin.text.Typography

@Composable
fun SeasonNumberBadge(
    modifier: Modifier,
    seriesName: Int,
    isCurrent: Boolean,
    alpha: Float,
) {
    // The same tablet flag picks both the badge size and the text style below.
    val isTablet = LocalIsRunningOnTablet.current.isTablet

    val shape = RoundedCornerShape(dimensionResource(R.dimen.corner_card_lesson))

    var modifiedModifier = modifier
        .size(
            dimensionResource(
                when (isTablet) {
                    true -> R.dimen.badge_size_tablet
                    false -> R.dimen.badge_size_mobile
                }
            )
        )

    // The two conditions are opposites, so exactly one branch runs: either a filled shape or an
    // outlined one, never both.
    if (isCurrent) {
        modifiedModifier = modifiedModifier
            .background(color = Secondary.copy(alpha = 1f), shape = shape)
    }
    if (!isCurrent) {
        modifiedModifier = modifiedModifier
            .border(
                width = dimensionResource(R.dimen.progress_discount_border),
                color = Secondary.copy(alpha = .4f),
                shape = shape
            )
    }

    // Alpha comes last, so it fades the whole badge, text included. For example, alpha 0.5 over
    // the 0.4 border gives an effective border opacity of 0.2.
    modifiedModifier = modifiedModifier.alpha(alpha = alpha)

    Box(modifier = modifiedModifier, contentAlignment = Alignment.Center) {
        // The number is shown through toString, so 12 renders as "12".
        Text(
            text = seriesName.toString(),
            color = if (isCurrent) ColorText else Secondary,
            style = when (isTablet) {
                true -> Typography.month
                false -> Typography.pills
            }
        )
    }
}
