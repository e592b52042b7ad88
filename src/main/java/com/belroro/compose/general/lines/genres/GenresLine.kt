/*
 * Shows a titled horizontal row of genre cards limited to one content type, with a switch that
 * flips between movies and series. GenresLine picks a starting type from the model, holds it in
 * saveable state, and rebuilds the filtered card list from it. The switch is enabled only when the
 * model mixes content types, and a card click reports the item with its position in the filtered
 * list. A preview fills the line with sixteen generated items of two types, taking titles from
 * genreNames.
 */
package com.belroro.compose.general.lines.genres

import com.belroro.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.belroro.repositories.models.GenresItemContentType
import com.belroro.repositories.models.GenresLineItem
import com.belroro.repositories.models.VideoAssets
import com.belroro.repositories.models.VideoType
import com.belroro.widget.compose.theme.lineTitle
import com.belroro.widget.compose.widget.TextSwitch
import okhttp3.internal.toHexString
import kotlin.random.Random
import kotlin.text.Typography

/**
 * The title defaults to a string resource and is shown uppercased. The style defaults to the
 * theme's lineTitle.
 */
@Composable
fun GenresLine(
    model: List<GenresLineItem>,
    onItemClick: (GenresLineItem, Int) -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(id = R.string.lineup_name_genres),
    style: TextStyle = Typography.lineTitle(),
) {
    // UNKNOWN wins if present, otherwise series are preferred over movies
    val currentGenre = rememberSaveable(model) {
        // Keying on model resets the choice whenever a new model arrives, while the saved value
        // survives recreation. An empty model has neither UNKNOWN nor SERIES, so it starts on
        // MOVIES. The isNotEmpty check adds nothing beyond the contains check.
        mutableStateOf(
            if (model
                    .map {
                        it.contentType
                    }.takeIf { formats ->
                        formats.isNotEmpty() && formats.contains(GenresItemContentType.UNKNOWN)
                    } != null) {
                GenresItemContentType.UNKNOWN
            } else if (model
                    .map { it.contentType }
                    .contains(GenresItemContentType.SERIES)
            ) {
                GenresItemContentType.SERIES
            } else {
                GenresItemContentType.MOVIES
            }
        )
    }

    // Rebuilt when the model or the selected content type changes; items of other types stay hidden until
    // the switch selects them.
    val genreItems by remember(model, currentGenre.value) {
        mutableStateOf(model.filter { it.contentType == currentGenre.value })
    }

    // This is true only with at least two distinct content types. For example, a list holding only
    // SERIES gives a single group and a disabled switch. Like the selection, it is recomputed only
    // when model changes.
    val isSelectorEnabled = rememberSaveable(model) {
        mutableStateOf(model.groupBy { it.contentType }.map { it.key }.size > 1)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.general_offset_size_x2)
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title.uppercase(),
                style = style,
            )
            // The last argument passes whether MOVIES is the current type. When UNKNOWN or SERIES
            // is current, it is false.
            TextSwitch(
                isSelectorEnabled.value,
                {
                    // A true value from the switch selects MOVIES and false selects SERIES.
                    // UNKNOWN can therefore only be the initial choice, never one set through the
                    // switch.
                    currentGenre.value =
                        if (it) GenresItemContentType.MOVIES else GenresItemContentType.SERIES
                },
                stringResource(id = R.string.filters_format_collection),
                stringResource(id = R.string.filters_format_series),
                currentGenre.value == GenresItemContentType.MOVIES
            )
        }

        // This state is not keyed on the selected type, so it is not recreated when the switch
        // swaps the list contents.
        val listState = rememberLazyListState()

        LazyRow(
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.general_offset_size_x2))
                .fillMaxWidth()
                .wrapContentHeight(),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.general_offset_size_x2),
            ),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.general_offset_size_x4)),
        ) {
            // The index counts positions within genreItems, not within model. With ten series
            // followed by six movies and MOVIES selected, the first movie card reports 0 rather
            // than 10.
            itemsIndexed(genreItems) { index: Int, item: GenresLineItem ->
                GenreLineItem(
                    model = item,
                    modifier = Modifier
                        .width(dimensionResource(id = R.dimen.sc_asset_card_width_x2))
                        .height(dimensionResource(id = R.dimen.sc_asset_card_height_x2_5))
                ) {
                    onItemClick(item, index)
                }
            }
        }
    }
}

/**
 * The black background and 360dp width mimic a narrow dark screen for rendering the line.
 */
@Preview(
    name = "Смотрите в этой категории",
    showBackground = true,
    widthDp = 360,
    backgroundColor = 0xFF000000
)
@Composable
fun GenresLinePreview() {
    val genres: MutableList<GenresLineItem> = mutableListOf()
    // The range 0..15 makes sixteen items. Items 0 to 9 are SERIES and items 10 to 15 are MOVIES,
    // so the preview opens on SERIES with the switch enabled. Titles wrap through genreNames by i
    // % 10, so item 12 reuses entry 2.
    for (i in 0..15) {
        // Each colour channel comes from nextInt(255), giving 0 to 254, padded to two hex digits.
        // For example, 10 becomes "a" and then "0a", so a colour reads like "#0a7ffe". The id is
        // random, so ids are not stable between renders.
        genres.add(
            GenresLineItem(
                id = Random.nextLong(),
                type = VideoType.GENRE,
                title = genreNames[i % 10],
                contentType = if (i > 9) GenresItemContentType.MOVIES else GenresItemContentType.SERIES,
                assets = VideoAssets(
                    genreCover = "https://cdn.example/resize/{SIZE}/_stor_/cms/showcases-showcaselineasset/d/4e/ab9d8ef2ffa9145d6c325cefa41d5d4e-57-f053b84a80da43978a1807ffbc73bdef.jpg"
                ),
                color = "#${Random.nextInt(255).toHexString().padStart(2, '0')}${Random.nextInt(255).toHexString().padStart(2, '0')}${
                    Random.nextInt(
                        255
                    ).toHexString().padStart(2, '0')
                }"
            )
        )
    }
    // toList hands GenresLine a read-only copy of the built list. The empty click handler ignores
    // taps.
    GenresLine(
        genres.toList(),
        { _, _ -> },
        Modifier.padding(top = 32.dp)
    )
}
/**
 * Exactly ten names, which matches the modulo used by the preview to pick titles.
 */
val genreNames = listOf(
    "Анимация",
    "Биографические",
    "Боевики",
    "Военные",
    "Детективы",
    "Документальные",
    "Драмы",
    "Исторические",
    "Комедии",
    "Криминал",
)
