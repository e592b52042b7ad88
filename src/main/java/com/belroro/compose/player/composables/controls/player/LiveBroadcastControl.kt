/*
 * Builds the control panel for live broadcast playback: a time bar above a box that layers a
 * tappable live card, the base player buttons and a settings button. The isLive flag drives three
 * things: the time bar's scrubbing argument, whether the card has an outline, and how opaque the
 * live mark is. Tapping the card only calls onReturnToLiveClick, and tapping the settings button
 * only calls onSettingsClick, so what either one does is up to the caller. Nothing at all is drawn
 * when no player is given.
 */
package com.belroro.compose.player.composables.controls.player

import com.belroro.R

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.Player
import com.belroro.compose.player.composables.components.BasePlayerButtons
import com.belroro.compose.player.composables.components.playbackTimeBar
import com.belroro.widget.compose.theme.BorderColor
import com.belroro.widget.compose.theme.CardBackgroundColor
import com.belroro.widget.compose.widget.noRippleClickable
import com.belroro.widget.compose.widget.buttons.IconButton
import com.belroro.widget.compose.theme.textStyle
import kotlin.text.Typography

/**
 * The live mark and label; the mark is dimmed while playback is behind the live edge.
 */
@Composable
private fun LiveBroadcastCardContent(isLive: Boolean) {
    Row(
        modifier = Modifier.padding(
            horizontal = dimensionResource(id = R.dimen.space_1x),
            vertical = dimensionResource(id = R.dimen.h_space_1x_4),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.h_space_1x_4)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_player_skin_status_live),
            contentDescription = null,
            alpha = if (isLive) 1f else 0.4f,
        )
        Text(
            text = stringResource(id = R.string.player_skin_live_label),
            style = Typography.textStyle(),
        )
    }
}

/**
 * Wraps the live mark in a flat rounded card with zero elevation, and tapping anywhere on it calls
 * onClick without a ripple. At the live edge the card gets a thin outline in BorderColor at 40%
 * opacity. Behind the live edge it has no outline, and the mark inside is drawn at 40% opacity.
 */
@Composable
private fun LiveBroadcastCard(
    isLive: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_day_1x))
    val border = if (isLive) {
        BorderStroke(
            width = dimensionResource(id = R.dimen.view_stroke_1x),
            color = BorderColor.copy(alpha = 0.4f),
        )
    } else null

    Card(
        modifier = modifier
            .noRippleClickable {
                onClick.invoke()
            },
        shape = shape,
        backgroundColor = CardBackgroundColor,
        border = border,
        elevation = 0.dp
    ) {
        LiveBroadcastCardContent(isLive = isLive)
    }
}

/**
 * Returns before emitting anything when player is null, so the settings button disappears too and
 * onSettingsClick cannot be reached until a player is given.
 */
@Composable
internal fun LiveBroadcastControl(
    player: Player?,
    isLive: Boolean,
    onReturnToLiveClick: () -> Unit,
    onSettingsClick: () -> Unit,
    modifier: Modifier,
) {
    if (player == null) return
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.vertical_space_1x_4)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // At the live edge the thumb follows the buffered position instead of the playback position.
        playbackTimeBar(player = player, scrubbing = !isLive)
        // The three children are stacked over one another, each with its own alignment: the card
        // in the centre, the player buttons along the bottom and the settings button at the top
        // end. They can overlap when the panel is narrow.
        Box(
            modifier = Modifier.fillMaxWidth(1f),
            contentAlignment = Alignment.Center
        ) {
            LiveBroadcastCard(
                modifier = Modifier.align(Alignment.Center),
                onClick = onReturnToLiveClick,
                isLive = isLive
            )
            BasePlayerButtons(
                player = player,
                modifier = Modifier
                    .fillMaxWidth(0.375f)
                    .align(Alignment.BottomCenter)
            )
            // The padding enlarges the touch area around the settings icon by space_1x on every
            // side.
            IconButton(
                R.drawable.ic_settings,
                modifier = Modifier.align(Alignment.TopEnd),
                contentPadding = PaddingValues(dimensionResource(id = R.dimen.space_1x)),
                onClick = onSettingsClick
            )
        }
    }
}
