/*
 * Draws the catalogue's filter bar: a genre button, an order switch and a list-type switch. On
 * phones these sit in a column with both switches on a second row; on other devices they share one
 * row. CatalogueVideoFilter keeps the chosen genre, the chosen order and whether the genre picker
 * is open in saved state. Each change of genre or order reports both current values together
 * through onFilterChanged. The list switch passes its value straight to the caller, and both
 * switches draw their track, thumb and side content with the small private helpers below.
 */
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
import com.belroro.compose.common.videoitems.ListType
import com.belroro.widget.compose.theme.AccentColor
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.theme.captionMedium
import com.belroro.widget.compose.theme.white
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import kotlin.text.Typography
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
    // The device type alone chooses the layout branch below; orientation only affects the genre
    // button's width.
    val isPhone = DeviceHelper.getDeviceType(context) == DeviceType.PHONE
    val isLandscape =
        configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // Keyed on initGenre, so a caller passing a different initial genre discards the saved
    // selection and starts again from the new value.
    var selectedGenre by rememberSaveable(initGenre) { mutableStateOf(initGenre) }
    // Has no key, so a later change of initOrdering does not reset the selection once it is saved.
    var selectedOrder by rememberSaveable { mutableStateOf(initOrdering) }
    // Saved, so an open genre picker reappears after the state is restored.
    var isGenreSelectionOpened by rememberSaveable { mutableStateOf(false) }
    // Computed once, when this remember first runs: 0.33 of the row width in landscape, 0.37
    // otherwise.
    val categoriesButtonWidth = remember { mutableFloatStateOf(if (isLandscape) 0.33f else 0.37f) }

    if (isPhone) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // State is written before onFilterChanged is called, so the callback receives the new
            // genre, e.g. (Genre.EMPTY, current order) after a reset.
            CatalogueVideoGenresFilter(
                currentGenre = selectedGenre,
                onResetFilterClick = {
                    selectedGenre = Genre.EMPTY
                    onFilterChanged(selectedGenre, selectedOrder)
                },
                onGenreSelectClick = { isGenreSelectionOpened = true },
            )
            Row(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.spacing_8)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Checked maps to RATING and unchecked to RELEASE; toggling on reports
                // (selectedGenre, RATING).
                OrderSwitch(
                    isRating = initOrdering == VideoOrdering.RATING,
                    onOrderChange = {
                        selectedOrder = if (it) VideoOrdering.RATING else VideoOrdering.RELEASE
                        onFilterChanged(selectedGenre, selectedOrder)
                    }
                )
                // The weighted spacer takes all spare width, pushing the list switch to the row's
                // end.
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
            // The width is a fraction of the row, e.g. a 1000px row in portrait gives a 370px
            // genre button.
            CatalogueVideoGenresFilter(
                currentGenre = selectedGenre,
                modifier = Modifier
                    .fillMaxWidth(categoriesButtonWidth.floatValue),
                onResetFilterClick = {
                    selectedGenre = Genre.EMPTY
                    onFilterChanged(selectedGenre, selectedOrder)
                },
                onGenreSelectClick = { isGenreSelectionOpened = true },
            )
            // Absorbs the remaining width so both switches end up grouped at the row's end.
            Spacer(
                modifier = Modifier
                    .weight(1f, true)
            )
            // End padding keeps a gap between the order switch and the list switch.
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
    // The picker stays composed while the flag is set. Any dismiss applies and reports the genre
    // it returns, even when that genre is unchanged, and only then closes the picker.
    if (isGenreSelectionOpened) {
        CatalogueVideoGenreSelector(
            genres = genres,
            currentGenre = selectedGenre,
            onDismiss = {
                selectedGenre = it
                onFilterChanged(selectedGenre, selectedOrder)
                isGenreSelectionOpened = false
            }
        )
    }
}

/**
 * Checked means the big-list grid; unchecked means the small-list lines.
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
        track = { SwitchTrack() },
        unselected = { isCurrent -> ListTypeIcon(type = ListType.SMALL, isCurrent = isCurrent) },
        selected = { isCurrent -> ListTypeIcon(type = ListType.BIG, isCurrent = isCurrent) },
        thumb = { SwitchThumb() },
        checked = isBigList,
        onCheckedChange = onListSwitchChange
    )
}

/**
 * Checked means rating order, labelled "Popular"; unchecked is labelled "Latest", which the caller
 * maps to release order.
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
        track = { SwitchTrack() },
        unselected = { isCurrent -> SwitchLabel(text = "Latest", isCurrent = isCurrent) },
        selected = { isCurrent -> SwitchLabel(text = "Popular", isCurrent = isCurrent) },
        thumb = { SwitchThumb() },
        checked = isRating,
        onCheckedChange = onOrderChange
    )
}

/** The switch's rounded background. */
@Composable
private fun BoxScope.SwitchTrack() {
    // matchParentSize sizes the track to the switch's box without making it part of how that box
    // is measured.
    Box(
        modifier = Modifier
            .matchParentSize()
            .background(CardBackgroundColor, RoundedCornerShape(50))
    )
}

/** The rounded highlight that slides under the chosen side. */
@Composable
private fun BoxScope.SwitchThumb() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AccentColor, RoundedCornerShape(50))
    )
}

/** The list-type icon of one side: the small list as lines, the big list as a grid. */
@Composable
private fun ListTypeIcon(type: ListType, isCurrent: Boolean) {
    // The side currently chosen is drawn fully white; the other side is dimmed to 60 percent
    // alpha.
    Icon(
        painter = painterResource(
            id = if (type == ListType.SMALL) R.drawable.ic_video_switch_line else R.drawable.ic_video_switch_grid
        ),
        contentDescription = null,
        tint = if (isCurrent) white else white.copy(alpha = 0.6f),
    )
}

/** The text of one side of the order switch. */
@Composable
private fun SwitchLabel(text: String, isCurrent: Boolean) {
    Text(
        text = text,
        color = if (isCurrent) white else white.copy(alpha = 0.6f),
        style = Typography.captionMedium,
    )
}

/**
 * With an empty genres list, the preview's picker has nothing to offer if opened.
 */
@Preview
@Composable
fun CatalogueVideoFilterPreview() {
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
