package com.belroro.compose.catalogue.video.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.belroro.R
import com.belroro.compose.catalogue.video.ListType
import com.belroro.repositories.models.Genre
import com.belroro.repositories.source.network.api.VideoOrdering
import com.belroro.utils.DeviceHelper
import com.belroro.utils.DeviceType
import com.belroro.widget.compose.widget.CustomizableSwitch

@Composable
fun CatalogueVideoFilter(
    initOrdering: VideoOrdering,
    initListType: ListType,
    initGenre: Genre,
    genres: List<Genre>,
    onFilterChanged: (Genre, VideoOrdering) -> Unit,
    onListSwitchChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    val context = LocalContext.current
    val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE
    val isLandscape =
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Keyed on initGenre, so a new genre from the caller replaces the local selection; otherwise
    // the choice survives configuration changes and process recreation.
    var selectedGenre by rememberSaveable(initGenre) { mutableStateOf(initGenre) }
    var selectedOrder by rememberSaveable { mutableStateOf(VideoOrdering.RELEASE) }
    var isGenreSelectionOpened by rememberSaveable { mutableStateOf(false) }
    // Fraction of the row width given to the genre button, fixed when first composed: on a 900dp
    // row, 0.33 gives about 297dp and 0.37 about 333dp.
    val categoriesButtonWidth = remember { mutableFloatStateOf(if (isLandscape) 0.33f else 0.37f) }

    // Phones stack the genre filter above the switches. Other devices put everything in one row.
    if (isPhone) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Clearing resets to Genre.EMPTY and reports at once, so the caller always receives
            // the full genre and order pair, never one alone.
            CatalogueVideoGenresFilter(
                genre = selectedGenre,
                onClearGenreFilter = {
                    selectedGenre = Genre.EMPTY
                    onFilterChanged(selectedGenre, selectedOrder)
                },
                onOpenGenreFilter = { isGenreSelectionOpened = true },
            )
            Row(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_8)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The switch being on means RATING and off means RELEASE; every toggle reports the
                // current genre as well.
                OrderSwitch(
                    isRating = initOrdering == VideoOrdering.RATING,
                    onOrderChange = {
                        selectedOrder = if (it) VideoOrdering.RATING else VideoOrdering.RELEASE
                        onFilterChanged(selectedGenre, selectedOrder)
                    }
                )
                // Takes all remaining width, pushing the list switch to the end of the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f, true)
                )
                ListSwitch(
                    isBigList = initListType == ListType.BIG,
                    onListSwitchChange = onListSwitchChange
                )
            }
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            CatalogueVideoGenresFilter(
                genre = selectedGenre,
                modifier = Modifier
                    .fillMaxWidth(categoriesButtonWidth.floatValue),
                onClearGenreFilter = {
                    selectedGenre = Genre.EMPTY
                    onFilterChanged(selectedGenre, selectedOrder)
                },
                onOpenGenreFilter = { isGenreSelectionOpened = true },
            )
            // Takes the width left after the genre button, so both switches sit at the end of the
            // row.
            Spacer(
                modifier = Modifier
                    .weight(1f, true)
            )
            // End padding keeps the order switch from touching the list switch, which follows with
            // no spacer.
            OrderSwitch(
                modifier = Modifier.padding(end = dimensionResource(id = R.dimen.spacing_16)),
                isRating = initOrdering == VideoOrdering.RATING,
                onOrderChange = {
                    selectedOrder = if (it) VideoOrdering.RATING else VideoOrdering.RELEASE
                    onFilterChanged(selectedGenre, selectedOrder)
                }
            )
            ListSwitch(
                isBigList = initListType == ListType.BIG,
                onListSwitchChange = onListSwitchChange
            )
        }
    }
    // The selector is shown only while this flag is set; picking a genre closes it and reports the
    // new genre together with the current order.
    if (isGenreSelectionOpened) {
        CatalogueVideoGenreSelector(
            genres = genres,
            selectedGenre = selectedGenre,
            onGenreSelected = {
                selectedGenre = it
                onFilterChanged(selectedGenre, selectedOrder)
                isGenreSelectionOpened = false
            }
        )
    }
}

/**
 * A two-state toggle whose on state means ListType.BIG and off means ListType.SMALL.
 */
@Composable
private fun ListSwitch(
    isBigList: Boolean,
    modifier: Modifier = Modifier,
    onListSwitchChange: (Boolean) -> Unit,
) {
    CustomizableSwitch(
        modifier = modifier
            .width(width = dimensionResource(id = R.dimen.spacing_48))
            .height(height = dimensionResource(id = R.dimen.spacing_32)),
        insetContent = {
            InsetUnselectedBox {
                it.draw()
            }
        },
        backgroundContent = { isSwitchOn, _ ->
            TextContentBox(
                isSwitchOn = isSwitchOn,
                iconUnselected = { SmallListImage(type = ListType.SMALL) },
                iconSelected = { SmallListImage(type = ListType.BIG) }
            )
        },
        unselectedContent = { SmallListImage(type = ListType.SMALL) },
        selectedContent = { SmallListImage(type = ListType.BIG) },
        isOn = isBigList,
        onCheckedChange = onListSwitchChange
    )
}

/**
 * A two-state toggle whose on state stands for rating order; the caller maps on and off to
 * VideoOrdering.
 */
@Composable
private fun OrderSwitch(
    isRating: Boolean,
    modifier: Modifier = Modifier,
    onOrderChange: (Boolean) -> Unit,
) {
    CustomizableSwitch(
        modifier = modifier
            .width(width = dimensionResource(id = R.dimen.spacing_64))
            .height(height = dimensionResource(id = R.dimen.spacing_32)),
        backgroundContent = { isSwitchOn, _ ->
            InsetTextOrderBox { it.draw() }
            TextContentBox(
                isSwitchOn = isSwitchOn,
                iconUnselected = {
                    Text(
                        text = "Popular",
                        color = DarkNavy,
                        style = PopularFilterSubtitleUnselected
                    )
                },
                iconSelected = {
                    Text(
                        text = "Latest",
                        color = White,
                        style = PopularFilterSubtitleUnselected
                    )
                }
            )
        },
        unselectedContent = { PopularOption { it.draw() } },
        selectedContent = { LatestOption { it.draw() } },
        insetContent = { InsetSelectedBox { it.draw() } },
        isOn = isRating,
        onCheckedChange = onOrderChange
    )
}

@PreviewMultiDevices
@Composable
fun CatalogueVideoFilterPreview() {
    // Starts with rating order, small list and no genre, with callbacks that do nothing.
    CatalogueVideoFilter(
        initOrdering = VideoOrdering.RATING,
        initListType = ListType.SMALL,
        initGenre = Genre.EMPTY,
        genres = emptyList(),
        onFilterChanged = { _, _ -> },
        onListSwitchChange = {},
        modifier = Modifier.padding(top = 32.dp)
    )
}
