/*
 * Shows the current video genre filter as a rounded, clickable row. The row's text and colour come
 * from the genre passed in. Tapping anywhere on the row calls the genre-select callback. When a
 * genre is set, the row shows the genre's name and an icon at the end whose own click calls the
 * reset callback. When no genre is set, it shows the all-genres label and no icon.
 */
package com.belroro.compose.catalogue.video.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.Genre
import com.belroro.widget.compose.theme.Black100
import com.belroro.widget.compose.theme.Gray100
import com.belroro.widget.compose.theme.Indigo300
import com.belroro.widget.compose.theme.textStyle
import com.belroro.widget.compose.widget.utils.clickableRippleBounds
import kotlin.text.Typography

@Composable
fun CatalogueVideoGenresFilter(
    currentGenre: Genre,
    modifier: Modifier = Modifier,
    onResetFilterClick: () -> Unit,
    onGenreSelectClick: () -> Unit,
) {
    // Loaded on every recomposition but only drawn when a filter is set.
    val filterDefaultIcon = ImageVector.vectorResource(id = R.drawable.app_ic_filter)
    // A genre id of 0 means no genre filter is applied
    val isFilterSet by remember(currentGenre) {
        mutableStateOf(currentGenre.id != 0)
    }
    // Example: id 123 gives Indigo300, while id 0 gives Gray100.
    val textColor by remember(isFilterSet) {
        mutableStateOf(if (isFilterSet) (Indigo300) else (Gray100))
    }

    // Clip runs before background, so the fill takes the rounded shape. The click handler sits
    // before the start padding, so the ripple and tap area cover the whole row.
    Row(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.app_size_54dp))
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.app_corner_radius_12dp)))
            .background(Black100)
            .clickableRippleBounds { onGenreSelectClick.invoke() }
            .padding(start = dimensionResource(id = R.dimen.app_padding_16dp)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f fills the remaining width, which pushes the reset icon to the row's end.
        Text(
            text = if (isFilterSet) currentGenre.name else stringResource(id = R.string.app_filter_all_genres),
            modifier = Modifier.weight(1f),
            style = Typography.textStyle().copy(
                color = textColor
            )
        )

        if (isFilterSet) {
            // Builds the painter from the same vector resource loaded above.
            val filterClearIcon = rememberVectorPainter(filterDefaultIcon)
            Image(
                painter = filterClearIcon,
                contentDescription = null,
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.app_padding_22dp))
                    .clickableRippleBounds {
                        onResetFilterClick.invoke()
                    },
            )
        }
    }
}

@Preview
@Composable
fun CatalogueVideoGenresFilterPreview() {
    // Uses id 123, so the preview renders the filter-set state with the genre name and the reset
    // icon.
    CatalogueVideoGenresFilter(
        modifier = Modifier.padding(top = 32.dp),
        currentGenre = Genre(
            id = 123,
            name = "Боевик"
        ),
        onResetFilterClick = {
        },
        onGenreSelectClick = {
        },
    )
}
