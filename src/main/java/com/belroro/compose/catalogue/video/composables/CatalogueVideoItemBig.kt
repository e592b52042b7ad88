/*
 * Draws a large catalogue card for one video, with a preview that feeds it a sample Video. The
 * card's size is always fixed at a 3:2 ratio. Its content is drawn only for a non-empty Video.
 * That content is a stack of layers: a background image, two gradients tinted with the video's
 * colour, an optional corner badge and a thin bottom line. Above them sits a column with the
 * season count, the logo or title, the chips and a clipped description. A tap anywhere on the
 * filled card hands the Video to onItemClick.
 */
package com.belroro.compose.catalogue.video.composables

import com.belroro.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.belroro.repositories.models.Badge
import com.belroro.repositories.models.VideoData
import com.belroro.repositories.models.Season
import com.belroro.repositories.models.Video
import com.belroro.widget.compose.theme.bodyStyle
import com.belroro.widget.compose.theme.cardBackground
import com.belroro.widget.compose.theme.gradientStart
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.LoadImageBy
import com.belroro.widget.compose.widget.badges.BadgeSecondarySmall
import com.belroro.widget.compose.widget.badges.BadgeSmall
import com.belroro.widget.compose.widget.badges.BadgeWithLogo
import com.belroro.widget.compose.widget.layouts.RowWithTrimNotFit
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

import kotlin.text.Typography

@Composable
@Preview
fun CatalogueVideoItemBigPreview() {

    // The size of this two-item list is both the plural selector and the number shown in the
    // season badge's text.
    val seasons = listOf(Season.EMPTY, Season.EMPTY)
    val badge = Badge("Скоро", "#000000", "#E19900")
    val video1 = Video(
        title = "Белая ворона",
        description = "Откровенная молодежная драма, главные герои которой постигают жизнь через наркотики, секс и травмы",
        badge = badge,
        seasons = seasons,
        backgroundColor = "#191A1D",
    )
    // The click handler is empty, so tapping the preview card does nothing.
    CatalogueVideoItemBig(
        modifier = Modifier.padding(top = 32.dp),
        data = video1,
        onItemClick = {
        },
    )
}

/**
 * Callers may pass any VideoData, but only a Video can reach onItemClick, because the click is
 * wired up inside the smart-cast branch below.
 */
@Composable
fun CatalogueVideoItemBig(
    data: VideoData,
    modifier: Modifier = Modifier,
    onItemClick: (video: Video) -> Unit,
) {
    // Sizes come from dimension resources, so they follow the device's resource qualifiers and are
    // not fixed dp values.
    val corner = RoundedCornerShape(dimensionResource(R.dimen.corner_radius_medium))
    val paddingSmall = dimensionResource(R.dimen.grid_size_3)
    val padding = dimensionResource(R.dimen.grid_size_4r)
    // The aspect ratio sets height as width divided by 1.5, for example 300dp wide gives 200dp
    // tall. The card still takes this space when its content is skipped.
    Card(
        modifier = modifier
            .aspectRatio(1.5f),
        shape = corner,
        backgroundColor = cardBackground,
    ) {
        // Any other VideoData, or an empty Video, leaves just the blank card with its background
        // colour.
        if (data is Video && !data.isEmpty) {
            // The colour is recomputed only when a different data value arrives. The state is
            // never written here, so it only caches composeColor across recompositions.
            val gradient = remember(data) { mutableStateOf(data.composeColor) }
            // Box children draw in order, so each later layer paints over the earlier ones.
            Box(
                Modifier
                    .fillMaxSize()
                    .clickableRippleBounds(true) { onItemClick.invoke(data) }) {
                // FillBounds stretches the image to the card's exact size, ignoring its own
                // proportions.
                UrlImage(
                    url = data.assets.hProductBackground,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds,
                    placeholder = R.drawable.img_default_h,
                )
                // This gradient spans the whole card, from gradientStart at the top to the video's
                // colour at the bottom, so the text column's lower part sits on that colour.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Brush.verticalGradient(listOf(gradientStart, gradient.value))
                        )
                )
                // The height is bounded by width divided by 2, so a 300x200 card gets a 300x150
                // band at the top. It fades to the video colour at alpha 0.2 rather than full
                // strength.
                Box(
                    modifier = Modifier
                        .aspectRatio(2f)
                        .background(
                            Brush.verticalGradient(listOf(gradientStart, gradient.value.copy(0.2f)))
                        )
                )
                if (data.hasBadge()){
                    BadgeSmall(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = paddingSmall, end = paddingSmall),
                        badge = data.badge,
                        isActive = false
                    )
                }
                // The line is tinted with the badge's colour even when hasBadge is false, since it
                // reads data.badge unconditionally.
                Divider(
                    modifier = Modifier
                        .height(dimensionResource(R.dimen.progress_line_height))
                        .background(
                            data.badge.getBackgroundColor(),
                            RectangleShape
                        )
                        .align(Alignment.BottomCenter),
                )
                // fillMaxHeight gives the column the card's full height, so the weighted box below
                // can take whatever is left over.
                Column(
                    modifier = Modifier
                        .padding(start = paddingSmall, top = paddingSmall)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Top) {
                    // The season count picks the plural form and also fills the format argument.
                    if (data.hasSeasons()) {
                        BadgeSecondarySmall(
                            text = pluralStringResource(R.plurals.card_count_season_fmt, data.seasons.size, data.seasons.size)
                        )
                    }
                    // The weighted box gets the height left after the season badge, chip row and
                    // description are measured. Its bottom-aligned children therefore sit just
                    // above the chips.
                    Box(
                        modifier = Modifier
                            .padding(vertical = padding)
                            .weight(1f)
                    ) {
                        // The logo takes half the card's width. Its height comes from the image
                        // itself, because it is loaded and scaled by width.
                        UrlImage(
                            url = data.assets.productLogo,
                            modifier = Modifier
                                .fillMaxWidth(0.5f)
                                .wrapContentHeight()
                                .align(Alignment.BottomStart),
                            contentScale = ContentScale.FillWidth,
                            by = LoadImageBy.WIDTH,
                        )
                        // When there is no logo, the title takes the same bottom-start spot,
                        // limited to one ellipsised line.
                        if (!data.assets.hasLogo()) {
                            Text(
                                modifier = Modifier.align(Alignment.BottomStart),
                                text = data.title,
                                style = Typography.titleStyle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    // The padding value serves both as the gap between chips and as the space
                    // below the row.
                    RowWithTrimNotFit(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = padding),
                        spacing = padding
                    ) {
                        // Each chip draws itself (a rating chip as a badge with a logo).
                        data.listOfChips.forEach {
                            it.DrawChip()
                        }
                    }
                    // Long descriptions are cut to three lines and end with an ellipsis.
                    Text(
                        modifier = Modifier
                            .padding(bottom = padding,),
                        text = data.description,
                        style = Typography.bodyStyle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                    )
                }
            }
        }
    }
}
