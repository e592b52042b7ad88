package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.descriptionTextStyle
import kotlin.text.Typography
import valvovia.ui.ToStringHelper

/**
 * Stats sit above a one-line description, both placed by horizontalAlignment.
 */
private class FighterCardHorizontalContent(
    private val horizontalAlignment: Alignment.Horizontal,
    private val fighter: Video.FightGroup.Fighter,
    private val alignStart: Boolean,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) {
        // Vertical spacing is resolved during composition through spacedByDimension with the
        // current composer.
        Column(
            verticalArrangement = ToStringHelper.spacedByDimension(2131166010, currentComposer, Arrangement),
            horizontalAlignment = horizontalAlignment,
        ) {
            FighterStats(fighter.statistics, null)

            Text(
                text = fighter.description,
                style = descriptionTextStyle(Typography),
                textAlign = if (alignStart) TextAlign.Start else TextAlign.End,
                overflow = TextOverflow.c,
                maxLines = 1,
            )
        }
    }
}
