/*
 * Lays out one fight group as a row: a background card behind the left fighter, a "versus" caption
 * and the right fighter. A single Transition keyed on the expanded flag animates the row height
 * and the caption's top padding. The same Transition is passed to both fighterCard calls, so their
 * animations stay in step with the row's. Device flags from LocalDeviceConfig pick the padding
 * dimensions and add side spacers on tablets.
 */
@file:JvmName("FightersLineKt")

package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.belroro.repositories.models.Video
import com.belroro.widget.R
import com.belroro.widget.compose.theme.BaseTextStyle
import com.belroro.widget.compose.theme.CaptionText
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.scaledSp

@Composable
fun fightersLine(
    model: Video.FightGroup,
    expanded: Boolean,
    modifier: Modifier
) {
    val isTablet = LocalDeviceConfig.current.isTablet
    val isPhone = LocalDeviceConfig.current.isPhone

    // Keeping one Transition for the row keeps every animated value, here and inside fighterCard,
    // on the same timing whenever expanded flips.
    val transition = updateTransition(targetState = expanded, label = "Root transition")
    // Target values are re-read from dimension resources in each state, so the animation runs
    // between the collapsed and expanded heights.
    val lineHeight by transition.animateDp(
        transitionSpec = { shortTween() }
    ) {
        if (it) dimensionResource(id = R.dimen.fighters_line_height_expanded)
        else dimensionResource(id = R.dimen.fighters_line_height)
    }
    // Dimension ids depend on the device and are chosen once.
    val expandedCaptionPadding = remember {
        if (isPhone) R.dimen.fighters_card_middle_caption_padding_expanded_phone
        else R.dimen.fighters_card_middle_caption_padding_expanded
    }
    val collapsedCaptionPadding = remember {
        if (isPhone) R.dimen.fighters_card_middle_caption_padding_phone
        else R.dimen.fighters_card_middle_caption_padding
    }
    // The caption's top padding animates in step with the row height, so the caption moves while
    // the row grows or shrinks.
    val textPadding by transition.animateDp(
        transitionSpec = { shortTween() }
    ) {
        if (it) dimensionResource(id = expandedCaptionPadding)
        else dimensionResource(id = collapsedCaptionPadding)
    }
    val isLandscape = LocalDeviceConfig.current.isLandscape
    // In landscape, the corner-radius dimension is reused as the caption's side padding. Otherwise
    // a dedicated caption padding is used.
    val captionHorizontalPadding = remember {
        if (isLandscape) R.dimen.corner_radius
        else R.dimen.fighters_card_middle_caption_horizontal_padding
    }

    // The Box height follows the animated lineHeight, so the whole line resizes with the
    // transition.
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(lineHeight)
    ) {
        // Declared first so it is drawn beneath the Row. Its top padding leaves a gap above the
        // card that the full-height fighter cards can extend into.
        fightersCardBackground(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.fighters_card_background_top_padding))
                .fillMaxSize(1f)
                .clip(
                    RoundedCornerShape(
                        dimensionResource(id = R.dimen.corner_radius)
                    )
                )
        )

        // Both fighter cards take weight 1f. They split equally the width left after the caption
        // and any spacers.
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.fighters_card_horizontal_padding))
                .fillMaxSize(1f)
                .align(Alignment.BottomCenter),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Center
        ) {
            // Adds an inset on tablets. The matching spacer after the right fighter keeps the
            // layout symmetric.
            if (isTablet) {
                Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.fighters_card_tablet_paddings)))
            }
            fighterCard(
                fighter = model.leftFighter,
                isRightSide = false,
                transition,
                modifier = Modifier.fillMaxHeight(1f).weight(1f)
            )
            // Aligned to the top of the Row and pushed down by textPadding, so the caption's
            // vertical position is set by the animation. Font size and line height are both
            // scaledSp(32).
            Text(
                text = stringResource(id = R.string.fighters_card_title_versus_caption),
                modifier = Modifier
                    .padding(top = textPadding)
                    .padding(horizontal = dimensionResource(id = captionHorizontalPadding))
                    .align(Alignment.Top),
                style = BaseTextStyle
                    .copy(fontSize = scaledSp(32), lineHeight = scaledSp(32))
                    .copy(color = CaptionText)
            )
            fighterCard(
                fighter = model.rightFighter,
                isRightSide = true,
                transition,
                modifier = Modifier.fillMaxHeight(1f).weight(1f)
            )
            // Mirrors the leading tablet spacer, so the caption stays centered between the two
            // fighters.
            if (isTablet) {
                Spacer(modifier = Modifier.width(width = dimensionResource(id = R.dimen.fighters_card_tablet_paddings)))
            }
        }
    }
}
