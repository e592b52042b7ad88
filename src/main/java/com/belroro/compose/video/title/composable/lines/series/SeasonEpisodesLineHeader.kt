/*
 * Draws a season picker header: a label, a horizontally scrolling row of season badges with a fade
 * over each edge, and an AllSeriesButton on tablets. Tapping a badge sends OnChangeSeason with
 * that season's number, and the highlight follows whatever selectedSeason the caller passes back
 * in. Two derived states read the shared LazyListState and set the alpha of each fade's outer
 * colour. Each fade is therefore shown only while content is hidden on its side. The overlays are
 * declared after the LazyRow inside the same Box, so they draw on top of the badges.
 */
package com.belroro.compose.video.title.composable.lines.series

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.repositories.models.Season
import com.belroro.widget.compose.theme.LocalDeviceConfig
import com.belroro.widget.compose.theme.edgeFadeColor
import com.belroro.widget.compose.theme.edgeFadeInnerColor
import com.belroro.widget.compose.theme.phoneTextStyle
import com.belroro.widget.compose.theme.tabletTextStyle
import com.belroro.widget.compose.widget.noRippleClickable
import kotlin.text.Typography

@Composable
fun SeasonEpisodesLineHeader(
    modifier: Modifier,
    seasons: List<Season>,
    selectedSeason: Int,
    actionHandler: (TitleScreenActions) -> Unit
) {
    val isTablet: Boolean = LocalDeviceConfig.current.isTablet
    val listState: LazyListState = rememberLazyListState()
    val gradientWidth: Dp = if (isTablet) 160.dp else 128.dp
    // One value serves as both the list's edge padding and the gap between badges; phones take it
    // from the season_items_size dimension.
    val itemContentPadding: Dp = dimensionResource(
        id = if (isTablet) R.dimen.row_content_padding else R.dimen.season_items_size
    )
    // Converted to pixels because layoutInfo offsets are in pixels; the end-edge check below uses
    // it to account for the trailing content padding.
    val itemContentPaddingPx: Float = with(LocalDensity.current) { itemContentPadding.toPx() }
    // Start edge is shaded once the list has been scrolled away from its beginning
    val transparentEndValue by remember {
        derivedStateOf {
            // At rest (index 0, offset 0) this yields 0f, and any scroll gives 1f. Because it is
            // derived state, readers recompose only when the 0/1 result flips, not on every scroll
            // pixel.
            if (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0) 1f else 0f
        }
    }
    // End edge is shaded while the last season is not fully visible
    val rememberShowEnd by remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
            // No visible item (empty list or no layout yet) or a last visible index short of the
            // final one keeps the fade. Otherwise the last badge's right edge is compared to the
            // viewport end minus the padding. Example: viewportEndOffset 1000, padding 16px, badge
            // at 900 with size 90 ends at 990 > 984, so the fade stays. Fully scrolled it ends at
            // 984, giving 0f.
            if (lastItem == null || lastItem.index < layoutInfo.totalItemsCount - 1) 1f
            else if (lastItem.offset + lastItem.size > layoutInfo.viewportEndOffset - itemContentPaddingPx) 1f
            else 0f
        }
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = R.string.season_episodes_line_header),
            style = if (isTablet) Typography.tabletTextStyle() else Typography.phoneTextStyle()
        )
        // weight(1f) gives the list whatever width the label and button leave, so the badges
        // scroll inside that space.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = itemContentPadding),
                horizontalArrangement = Arrangement.spacedBy(
                    space = itemContentPadding,
                    alignment = Alignment.Start
                )
            ) {
                items(seasons) { season ->
                    SeasonNumberBadge(
                        modifier = Modifier.noRippleClickable {
                            // The season number, not the list position, is both sent and compared
                            // for isCurrent, so every badge carrying the selected number is
                            // highlighted.
                            actionHandler(TitleScreenActions.OnChangeSeason(season.seasonNumber))
                        },
                        seriesName = season.seasonNumber,
                        isCurrent = season.seasonNumber == selectedSeason,
                        alpha = 1f
                    )
                }
            }
            // matchParentSize makes the overlay cover the area the LazyRow measured without
            // changing that measurement.
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.CenterStart) {
                // Left fade runs from the outer colour, with alpha driven by transparentEndValue,
                // into edgeFadeInnerColor.
                Box(
                    modifier = Modifier
                        .width(gradientWidth)
                        .fillMaxHeight()
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    edgeFadeColor.copy(alpha = transparentEndValue),
                                    edgeFadeInnerColor
                                )
                            )
                        )
                )
            }
            Box(modifier = Modifier.matchParentSize(), contentAlignment = Alignment.CenterEnd) {
                // Mirror of the left fade: inner colour first, and the outer colour's alpha
                // follows rememberShowEnd.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(gradientWidth)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    edgeFadeInnerColor,
                                    edgeFadeColor.copy(alpha = rememberShowEnd)
                                )
                            )
                        )
                )
            }
        }
        // As in the movie header, only tablets get the button, which sends OnAllSeriesClick.
        if (isTablet) AllSeriesButton {
            actionHandler(TitleScreenActions.OnAllSeriesClick)
        }
    }
}
