/*
 * Shows a fighter's statistics row above a one-line description, as content for an
 * AnimatedVisibility block. The constructor values are captured by the composable lambda held in
 * content. invoke passes the block's scope, composer and changed flags straight to that lambda by
 * casting it to a plain three-argument function. FighterStats draws one StatItem per statistic in
 * a row spaced 8 dp apart.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.descriptionTextStyle
import kotlin.text.Typography

/**
 * Stats sit above a one-line description, both placed by horizontalAlignment. Being a Function3
 * lets it be called with the AnimatedVisibility block's scope, composer and changed flags.
 */
internal class FighterCardHorizontalContent(
    private val horizontalAlignment: Alignment.Horizontal,
    private val fighter: Video.FightGroup.Fighter,
    private val alignStart: Boolean,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Created once per instance, but the captured fields are read again every time the lambda
     * composes.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(dimensionResource(2131166010)),
            horizontalAlignment = horizontalAlignment,
        ) {
            // Passing null makes FighterStats fall back to a bare Modifier.
            FighterStats(fighter.statistics, null)

            // When alignStart is true the text aligns to the start, otherwise to the end; a longer
            // description is cut to one line ending in an ellipsis.
            Text(
                text = fighter.description,
                style = descriptionTextStyle(Typography),
                textAlign = if (alignStart) TextAlign.Start else TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * The unchecked cast relies on the composable lambda taking the scope, composer and changed
     * flags as plain call arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as (AnimatedVisibilityScope, Composer, Int) -> Unit).invoke(scope, composer, changed)
    }
}

/** The fighter's statistics in one row, as the vertical card shows them. */
@Composable
private fun FighterStats(statistics: List<Int>, modifier: Modifier?) {
    Row(modifier = modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Items follow the list order, and an empty list leaves the row with no children.
        statistics.forEach { value -> StatItem(value = value) }
    }
}
