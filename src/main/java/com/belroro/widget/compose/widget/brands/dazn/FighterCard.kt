/*
 * Draws one fighter's column in a fight header. A Boolean transition owned by the caller switches
 * between expanded and collapsed. The name size animation and both AnimatedVisibility blocks read
 * that one transition, so they all change together when the caller flips its target state.
 */
package com.belroro.widget.compose.widget.brands.dazn

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.descriptionTextStyle
import com.belroro.widget.compose.theme.fighterNameTextStyle
import java.util.Locale
import kotlin.text.Typography

/**
 * One side of a fight: the fighter's country, name, statistics and description. The right-hand
 * fighter is laid out from the start edge, the left-hand one from the end edge, so both face the
 * "vs" caption between them. While [transition] targets false (the line is collapsed) only the
 * name shows, in a smaller size.
 */
@Composable
internal fun fighterCard(
    fighter: Video.FightGroup.Fighter,
    isRightSide: Boolean,
    transition: Transition<Boolean>,
    modifier: Modifier = Modifier,
) {
    // Used by both the outer and the inner column, so the country, statistics and description sit
    // against the same edge as the name.
    val alignment = if (isRightSide) Alignment.Start else Alignment.End
    val textAlign = if (isRightSide) TextAlign.Start else TextAlign.End
    // Moves the name's font size between 16 and 24 as the transition runs. Halfway through, the
    // name is 20 sp. The value feeds the Text style on each frame.
    val titleSize by transition.animateFloat(transitionSpec = { shortTween() }, label = "Fighter name size") { expanded ->
        if (expanded) 24f else 16f
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = alignment
    ) {
        // Only fades, so the country row keeps its full height while fading out and frees the
        // space only once the fade has finished.
        transition.AnimatedVisibility(
            visible = { it },
            enter = fadeIn(shortTween()),
            exit = fadeOut(shortTween())
        ) {
            // Passing isRightSide flips the icon order in the country row together with the side.
            CountryItem(country = fighter.country, isIconFirst = isRightSide)
        }
        // The name shows in both states. Uppercasing with Locale.ROOT keeps the result the same on
        // every device locale. One line with an ellipsis stops a long name from wrapping at 24 sp.
        Text(
            text = fighter.name.uppercase(Locale.ROOT),
            modifier = Modifier.fillMaxWidth(),
            textAlign = textAlign,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = fighterNameTextStyle.copy(fontSize = titleSize.sp)
        )
        // Expands and shrinks vertically as well as fading, so the card's height animates between
        // the name-only state and the full one.
        transition.AnimatedVisibility(
            visible = { it },
            enter = fadeIn(shortTween()) + expandVertically(shortTween()),
            exit = fadeOut(shortTween()) + shrinkVertically(shortTween())
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = alignment
            ) {
                // Draws one StatItem for each entry, in list order, 8 dp apart. An empty list
                // leaves an empty row.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    fighter.statistics.forEach { value -> StatItem(value = value) }
                }
                // The description is cut to one line, like the name.
                Text(
                    text = fighter.description,
                    style = descriptionTextStyle(Typography),
                    textAlign = textAlign,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
