/*
 * Draws a rounded, tappable filter bar for the current genre. It shows the genre name, or the
 * genre_no string when the genre id is 0, and adds a reset icon only when a genre is chosen. A tap
 * on the bar calls onGenreSelectClick. The composable stores no genre of its own, so the caller
 * must pass a new currentGenre for the display to change.
 */
package com.belroro.compose.common.videoitems

import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.ui.draw.clip

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import com.belroro.repositories.models.Genre
import com.belroro.widget.compose.theme.active
import com.belroro.widget.compose.theme.defaultTextStyle
import com.belroro.widget.compose.theme.inactive
import com.belroro.widget.compose.theme.overlay
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

@Composable
fun GenreFilter(
    currentGenre: Genre,
    modifier: Modifier = Modifier,
    onResetFilterClick: () -> Unit,
    onGenreSelectClick: () -> Unit
) {
    val resetFilterIcon = ImageVector.vectorResource(R.drawable.ic_close_circle)
    // Id 0 counts as no genre. With id 0 the flag is false, so the text falls back to genre_no in
    // the inactive colour and the icon is hidden. Any other id, say 7, makes it true and shows the
    // name. The flag is rebuilt whenever a different currentGenre is passed in.
    val isGenreSelected = remember(currentGenre) {
        mutableStateOf(currentGenre.id != 0)
    }
    // This is keyed on the flag alone, so the colour switches between active and inactive only
    // when the selection flips.
    val contentColor = remember(isGenreSelected.value) {
        mutableStateOf(if (isGenreSelected.value) active else inactive)
    }

    // The clip comes before the background so the tinted fill follows the rounded corners. The
    // click handler comes before the start padding, so the padded area also reacts to taps.
    Row(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.size_main_textfield_height))
            .clip(RoundedCornerShape(dimensionResource(R.dimen.mediumn_corner)))
            .background(overlay.copy(alpha = 0.16f))
            .clickableRippleBounds(
                onClick = { onGenreSelectClick() }
            )
            .padding(start = dimensionResource(id = R.dimen.spacing_double)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text all the width the icon leaves free, which pushes the icon to the
        // end of the row.
        Text(
            text = if (isGenreSelected.value) currentGenre.name
            else stringResource(id = R.string.genre_no),
            modifier = Modifier
                .weight(1f),
            style = Typography.defaultTextStyle()
                .copy(color = contentColor.value)
        )
        // The reset icon is shown only while a genre is selected
        if (isGenreSelected.value) {
            // The padding is applied before the icon's own click handler, so onResetFilterClick
            // fires for taps on the icon area inside that spacing.
            Image(
                painter = rememberVectorPainter(resetFilterIcon),
                contentDescription = null,
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.spacing_medium))
                    .clickableRippleBounds(
                        onClick = { onResetFilterClick() }
                    )
            )
        }
    }
}
