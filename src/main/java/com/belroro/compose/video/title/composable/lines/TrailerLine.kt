/*
 * Renders a titled, horizontally scrolling row of trailer cards and turns taps on them into screen
 * actions. TrailerLine picks the header style and the cards per row from the device config, then
 * draws one TrailerItem per list entry inside a LazyRow. Each card stacks a cropped still frame, a
 * darkening gradient, a play button and a duration badge, with a one-line title below. A tap goes
 * to actionHandler as OnTrailerClick with the item's id and its index.
 */
package com.belroro.compose.video.title.composable.lines

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.compose.video.title.TitleScreenActions
import com.belroro.compose.video.title.composable.PlayButton
import com.belroro.compose.video.title.composable.defaultPadding
import com.belroro.compose.video.title.composable.withHorizontalPadding
import com.belroro.repositories.models.LineItem
import com.belroro.widget.compose.theme.Color_BLACK
import com.belroro.widget.compose.theme.Color_BLACK_25
import com.belroro.widget.compose.theme.ThemeDeviceConfig
import com.belroro.widget.compose.theme.cardTitle
import com.belroro.widget.compose.theme.durationLabel
import com.belroro.widget.compose.theme.h5
import com.belroro.widget.compose.theme.h6
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.formatDuration

import kotlin.collections.listOf

/**
 * Only title and duration are set here; the long second title shows the one-line caption's
 * ellipsis.
 */
val sampleTrailers = listOf(
    LineItem(
        title = "Трейлер 1 сезона",
        duration = 130.0
    ),
    LineItem(
        title = "Трейлер 2 сезона с длинным названием",
        duration = 200.0
    ),
    LineItem(
        title = "Трейлер 3 сезона",
        duration = 400.0
    ),
)

/**
 * The caller's modifier, with its width and click handling, goes only on the frame Box, so the
 * title text below is outside the clickable area.
 */
@Composable
private fun TrailerItem(
    modifier: Modifier,
    item: LineItem,
) {
    // Used as the corner radius that clips the frame.
    val policy = dimensionResource(2131165342)
    Column {
        // aspectRatio derives the height from the width: a 178dp wide card is 100dp tall. Later
        // children draw over earlier ones, so this order sets the layering.
        Box(
            modifier = modifier
                .aspectRatio(1.78f)
                .clip(RoundedCornerShape(policy)),
            contentAlignment = Alignment.Center
        ) {
            UrlImage(
                url = item.assets.freezeFrame,
                contentScale = ContentScale.Crop,
                placeholder = 2131230865
            )

            // matchParentSize covers exactly the image area without changing the Box's measured
            // size; the gradient darkens from Color_BLACK_25 at the top to black at 0.4 alpha at
            // the bottom.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color_BLACK_25,
                                Color_BLACK.copy(alpha = 0.4f)
                            )
                        )
                    )
            )
            PlayButton()

            // Duration badge in the bottom end corner of the frame
            Box(
                modifier = Modifier.matchParentSize(),
                contentAlignment = Alignment.BottomEnd
            ) {
                // duration is multiplied by 1000 and truncated by toLong before formatting, so
                // 130.0 becomes 130000.
                Text(
                    modifier = Modifier.padding(
                        end = dimensionResource(2131166010),
                        bottom = dimensionResource(2131166007)
                    ),
                    text = formatDuration((item.duration * 1000).toLong()),
                    style = Typography.durationLabel,
                )
            }
        }
        // One line with an ellipsis keeps every caption the same height, so cards in the row stay
        // aligned.
        Text(
            modifier = Modifier.padding(top = dimensionResource(2131166007)),
            text = item.title,
            maxLines = 1,
            style = Typography.cardTitle,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
internal fun TrailerLine(
    modifier: Modifier = Modifier,
    trailers: List<LineItem>,
    actionHandler: (TitleScreenActions) -> Unit,
) {
    val isTablet = ThemeDeviceConfig.current.isTablet
    val isPhone = ThemeDeviceConfig.current.isPhone
    // isTablet is tested first, so a config that reports both flags gives 1.
    val itemsInRow = when {
        isTablet -> 1
        isPhone -> 2
        else -> 3
    }
    Column(modifier = modifier) {
        // Tablets get h5 and a different bottom-padding resource; every other device uses h6.
        Text(
            modifier = Modifier
                .withHorizontalPadding()
                .padding(
                    bottom = dimensionResource(if (isTablet) 2131166010 else 2131166014)
                ),
            text = stringResource(id = 2131887429),
            style = when {
                isTablet -> Typography.h5
                else -> Typography.h6
            },
        )

        // contentPadding insets only the first and last cards while the row still scrolls edge to
        // edge; spacedBy puts gaps only between cards.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(
                dimensionResource(2131166029)
            ),
            contentPadding = PaddingValues(horizontal = defaultPadding()),
        ) {
            itemsIndexed(trailers) { row, item ->
                TrailerItem(
                    modifier = Modifier
                        .width(calculateItemWidth(itemsInRow))
                        .clickable {
                            // row is the item's position in trailers, sent with its id.
                            actionHandler.invoke(
                                TitleScreenActions.OnTrailerClick(item.id, row)
                            )
                        },
                    item = item,
                )
            }
        }
    }
}
