/*
 * Renders one resume card in a fixed 270dp-wide column, with three parts stacked from top to
 * bottom. The first is a rounded thumbnail with a centred progress play icon and, unless the item
 * is finished, the remaining time in its bottom-end corner. The second is the parent title on one
 * line. The third is a row with a season and episode label for non-movie content and a close icon
 * pushed to the far end. A tap on the thumbnail calls action, and a tap on the close icon calls
 * onMenuClick. Both callbacks receive the same model, so the caller tells the two taps apart by
 * which callback fires.
 */
package com.belroro.compose.showcases.lineitems.cw

import com.belroro.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.repositories.models.VideoType
import com.belroro.repositories.models.showcases.lineitems.ShowcaseLineItemContinue
import com.belroro.widget.compose.theme.ColorLightCharcoal
import com.belroro.widget.compose.theme.ColorSilver
import com.belroro.widget.compose.theme.body2
import com.belroro.widget.compose.theme.caption
import com.belroro.widget.compose.widget.UrlImage
import com.belroro.widget.compose.widget.formatRemainingTime
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.icons.PlayIconWithProgress
import com.belroro.widget.compose.widget.utils.clickableRippleBounds

@Composable
fun ContinueLineItem(
    model: ShowcaseLineItemContinue,
    action: (ShowcaseLineItemContinue) -> Unit,
    onMenuClick: (ShowcaseLineItemContinue) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(dimensionResource(id = R.dimen.dp270)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The clip to the card corner radius comes before the background and the click modifier.
        // Because of this order, both the charcoal fill behind a loading image and the tap area
        // follow the rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.dp160))
                .clip(RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius)))
                .background(color = ColorLightCharcoal, shape = RectangleShape)
                .clickableRippleBounds(false) { action(model) }
        ) {
            UrlImage(
                url = model.thumbnailUrl,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Drawn after the image inside the Box, so it sits on top of the thumbnail, centred at
            // 50dp.
            PlayIconWithProgress(
                progress = model.progress(),
                modifier = Modifier
                    .size(dimensionResource(R.dimen.dp50))
                    .align(Alignment.Center)
            )
            // Both paddings inset the text from the bottom-end corner: 6dp up from the bottom and
            // 12dp in from the right.
            val textModifier = Modifier.align(Alignment.BottomEnd)
                .padding(bottom = dimensionResource(R.dimen.dp6))
                .padding(end = dimensionResource(R.dimen.dp12))
            // Once the item is finished, no time text is drawn. Otherwise the text is built from
            // the duration and the progress percent.
            if (!model.isFinished) {
                Text(
                    text = formatRemainingTime(model.duration, model.progressPercent),
                    modifier = textModifier,
                    style = Typography.caption
                )
            }
        }
        // fillMaxWidth comes after the 12dp end padding, so the ellipsis falls 12dp short of the
        // column edge.
        Text(
            text = model.parentContentTitle,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.dp6))
                .padding(end = dimensionResource(id = R.dimen.dp12))
                .fillMaxWidth(1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = Typography.caption
        )
        // The row uses the same 12dp end inset as the title. For a movie it holds only the spacer
        // and the close icon, so the icon still sits at the right end.
        Row(modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dp12)).fillMaxWidth(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {
            // show season n episode number if its not movie type
            if (model.parentContentType != VideoType.MOVIE) {
                val episodeNumber = model.episodeNumber
                val seasonNumber = model.seasonNumber
                var subTitleNEpisode = ""
                // A season number of 0 selects the episode-only format. For example, season 0
                // episode 5 formats only 5, while season 2 episode 5 fills both numbers into the
                // season and episode format. String.format uses the default locale.
                if (seasonNumber == 0) {
                    subTitleNEpisode = String.format(stringResource(R.string.season_episode_abbreviation_episode_1_episode_format), episodeNumber)
                } else {
                    subTitleNEpisode = String.format(stringResource(R.string.season_episode_abbreviation), seasonNumber, episodeNumber)
                }
                // rememberUpdatedState is read straight back through .value, so the text always
                // equals the string computed in this composition.
                Text(
                    text = rememberUpdatedState(subTitleNEpisode).value,
                    modifier = Modifier.padding(end = dimensionResource(id = R.dimen.dp12)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Typography.body2.copy(color = ColorSilver.copy(alpha = 0.80f))
                )
            }
            // The weighted spacer takes all the width the subtitle leaves, which pushes the close
            // icon to the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            // Opens the item's menu, without a ripple. The 6dp padding around the
            // icon widens its touch area, and the negative offset lifts it by the same amount.
            Box(modifier = Modifier
                .noRippleClickable {
                    onMenuClick(model)
                }
                .offset(y = -dimensionResource(id = R.dimen.dp6))
            ) {
                // The visible touch area is close_icon_size plus 6dp of padding on each side, for
                // example 12dp wider and taller than the icon itself.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.dp6))
                        .size(dimensionResource(id = R.dimen.close_icon_size))
                )
            }
        }
    }
}
