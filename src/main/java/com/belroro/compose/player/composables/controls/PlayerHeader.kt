/*
 * Builds the player's top bar from flags on the HeaderState passed in: an optional age-rating
 * icon, then the title and subtitle with cast, picture-in-picture and close buttons, then an
 * optional health warning below. User taps leave this code only as PlayerActions through the
 * actions callback. A remembered canClick flag is shared by the cast and picture-in-picture
 * buttons, so a tap on either blocks both for about one second. A LaunchedEffect keyed on that
 * flag then sets it back to true.
 */
package com.belroro.compose.player.composables.controls

import com.belroro.R

import com.belroro.compose.player.PlayerActions
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.compose.player.HeaderState
import com.belroro.repositories.models.AgeMarkData
import com.belroro.repositories.models.AgeMarkStyle
import com.belroro.widget.compose.theme.bannerGradientEnd
import com.belroro.widget.compose.theme.bannerGradientStart
import com.belroro.widget.compose.theme.iconColor
import com.belroro.widget.compose.theme.subtitleStyle
import com.belroro.widget.compose.theme.titleStyle
import com.belroro.widget.compose.widget.buttons.IconButton
import com.belroro.widget.compose.widget.buttons.ChromecastButton

import kotlinx.coroutines.delay

import kotlin.text.Typography

/**
 * Draws the age-rating badge in a square whose sides are height_age_mark, using the drawable that
 * getStyle returns for the Player style. Fit scaling keeps the whole badge visible without
 * cropping, and the null content description leaves it out of accessibility announcements.
 */
@Composable
internal fun AgeMarkIcon(
    data: AgeMarkData,
    modifier: Modifier
) {
    Image(
        painter = painterResource(id = data.getStyle(AgeMarkStyle.Player)),
        contentDescription = null,
        modifier = modifier.size(dimensionResource(id = R.dimen.height_age_mark)),
        contentScale = ContentScale.Fit
    )
}

@Composable
internal fun PlayerHeader(
    state: HeaderState,
    actions: (PlayerActions) -> Unit,
    modifier: Modifier
) {
    // The flag starts true, so both throttled buttons work on first display, and remember keeps
    // its value across recompositions.
    val canClick = remember { mutableStateOf(true) }
    // Re-enables clicks one second after they were blocked.
    LaunchedEffect(canClick.value) {
        // The effect is keyed on the flag, so setting it to false cancels any running wait and
        // starts a new one. For example, a tap at 0 ms re-enables clicks at about 1000 ms; the
        // switch back to true relaunches the effect, which only assigns true again.
        delay(1000L)
        canClick.value = true
    }

    // The gradient is drawn only while the title block is shown. It starts from the start colour
    // at 80% alpha at the top and ends at the end colour.
    val modifierWithBackground =
        if (state.show) {
            modifier
                .background(
                    Brush.verticalGradient(
                        listOf(
                            bannerGradientStart.copy(alpha = 0.8f),
                            bannerGradientEnd
                        )
                    )
                )
        } else {
            modifier
        }

    Box(
        modifierWithBackground,
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(horizontal = dimensionResource(id = R.dimen.dp14))
                .padding(top = dimensionResource(id = R.dimen.dp10)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The age mark depends only on showAgeRestrictions, so it can appear even when
                // state.show hides the rest of the row.
                if (state.showAgeRestrictions) {
                    AgeMarkIcon(
                        data = state.ageRestrictions,
                        modifier = Modifier.padding(
                            end = dimensionResource(id = R.dimen.dp10)
                        )
                    )
                }
                if (state.show) {
                    // weight(1f) gives the text column all the width the buttons leave, so a long
                    // title is cut with an ellipsis instead of pushing the buttons aside.
                    Column(
                        Modifier
                            .padding(end = dimensionResource(id = R.dimen.dp10))
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(
                            text = state.title,
                            modifier = Modifier.fillMaxWidth(1f),
                            style = Typography.titleStyle(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // A blank subtitle is skipped entirely, so a header with only a title has
                        // no empty line and no extra top gap.
                        if (state.subTitle.isNotBlank()) {
                            Text(
                                text = state.subTitle,
                                modifier = Modifier
                                    .padding(top = dimensionResource(id = R.dimen.dp1))
                                    .fillMaxWidth(1f),
                                style = Typography.subtitleStyle(),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }

                    if (state.isCastAvailable) {
                        // The cast button only clears canClick when tapped and sends no
                        // PlayerAction from here; its enabled state follows the flag.
                        ChromecastButton(
                            modifier = Modifier
                                .padding(end = dimensionResource(id = R.dimen.dp14))
                                .width(dimensionResource(id = R.dimen.dp30))
                                .height(dimensionResource(id = R.dimen.dp26))
                                .align(Alignment.CenterVertically),
                            onClick = { canClick.value = false },
                            enabled = canClick.value
                        )
                    }

                    if (state.isPipEnabled) {
                        // This button stays enabled while blocked, but its tint dims to 30% alpha
                        // and its handler ignores the tap.
                        IconButton(
                            icon = R.drawable.selector_minimize_button,
                            tint = if (canClick.value) iconColor else iconColor.copy(alpha = 0.3f),
                            modifier = Modifier
                                .padding(end = dimensionResource(id = R.dimen.dp14))
                                .width(dimensionResource(id = R.dimen.dp30))
                                .height(dimensionResource(id = R.dimen.dp26))
                                .align(Alignment.CenterVertically),
                            contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.dp1))
                        ) {
                            // The flag is cleared before the action is sent, which blocks both
                            // this button and the cast button for the next second.
                            if (canClick.value) {
                                canClick.value = false
                                actions(PlayerActions.OnPipModeClick)
                            }
                        }
                    }

                    // The close button has no throttle, so every tap sends OnCloseClick; unlike
                    // the other buttons it has empty content padding.
                    IconButton(
                        icon = R.drawable.selector_close_button,
                        modifier = Modifier.align(Alignment.CenterVertically),
                        contentPadding = PaddingValues(),
                    ) { actions(PlayerActions.OnCloseClick) }
                }
            }

            // The warning sits under the row and does not depend on state.show, so it can appear
            // without the title block or gradient.
            if (state.showHealthWarning) {
                HealthWarningBanner(
                    modifier = Modifier.padding(top = dimensionResource(id = R.dimen.dp10))
                )
            }
        }
    }
}
