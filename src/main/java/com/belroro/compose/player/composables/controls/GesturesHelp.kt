/*
 * Draws a full-screen overlay that shows gesture hints over the player and reports when the user
 * closes it. GesturesHelp puts Background (a dim fill plus two gradient bands) under a Box that
 * holds a title, a three-part grid of finger icons with tinted arrows, and a close button. No
 * state is kept here. The only output is PlayerActions.OnGesturesHelperClose sent through the
 * actions callback, so the caller decides whether the overlay stays on screen.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.belroro.compose.player.PlayerActions
import com.belroro.compose.player.R
import com.belroro.widget.compose.theme.controlsGradient1
import com.belroro.widget.compose.theme.controlsGradient2
import com.belroro.widget.compose.theme.gesturesArrows
import com.belroro.widget.compose.theme.h4
import com.belroro.widget.compose.theme.player_background_gestures
import com.belroro.widget.compose.widget.buttons.IconButton

import kotlin.text.Typography

// Dimmed backdrop with gradient fades at the top and the bottom
@Composable
fun Background(
    modifier: Modifier = Modifier
) {
    // The outer Box fills the space it is given with the theme colour at 0.88 alpha, so whatever
    // lies underneath stays faintly visible. The two bands inside are drawn over this fill in the
    // order they are declared.
    Box(
        modifier = modifier
            .fillMaxSize(1f)
            .background(
                color = player_background_gestures.copy(alpha = 0.88f),
                shape = RectangleShape
            )
    ) {
        // The top band covers a third of the height. Brush.linearGradient with no start or end
        // runs from the band's top-left corner to its bottom-right corner, so the fade from the
        // 0.8-alpha colour into controlsGradient2 is diagonal.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(0.33f)
                .align(Alignment.TopCenter)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            controlsGradient1.copy(alpha = 0.8f),
                            controlsGradient2
                        )
                    )
                )
        )
        // The bottom band is a little taller and lists the colours in reverse, so the 0.8-alpha
        // colour sits at its bottom-right end. On a 1000 px tall screen the bands are 330 px and
        // 380 px, which leaves about 290 px in the middle with only the dim fill.
        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .fillMaxHeight(0.38f)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            controlsGradient2,
                            controlsGradient1.copy(alpha = 0.8f)
                        )
                    )
                )
        )
    }
}

/**
 * The overlay is stateless and hides nothing by itself. A tap on the close button only invokes
 * actions, so the overlay stays visible until the caller stops composing it.
 */
@Composable
fun GesturesHelp(
    modifier: Modifier = Modifier,
    actions: (PlayerActions) -> Unit
) {
    // Background and the Box are both children of this Surface and are drawn in order, so the Box
    // content appears on top of the backdrop.
    Surface(
        modifier = modifier,
        color = controlsGradient2
    ) {
        // Declared first so the text, icons and button paint over it.
        Background(Modifier.fillMaxSize(1f))
        // Each child here is placed on its own with align: the title at top-center, the grid at
        // the center and the close button at top-end.
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
        ) {
            // Header
            Text(
                text = stringResource(R.string.props_player_gestures_title),
                modifier = Modifier
                    .padding(
                        top = dimensionResource(R.dimen.default_margin_extra_giant)
                    )
                    .align(Alignment.TopCenter),
                style = Typography.h4
            )

            // Gestures grid
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.75f)
                    .fillMaxHeight(0.6f)
                    .align(Alignment.Center),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Left column
                Column(
                    modifier = Modifier.fillMaxHeight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Arrangement.SpaceBetween pushes the up and down arrows to the ends of the
                    // column and leaves the finger in the middle. The column spans the full grid
                    // height, which is 60% of the screen.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_up),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = gesturesArrows)
                    )
                    // Finger drawables get no ColorFilter and keep their own colours, while every
                    // arrow is tinted with gesturesArrows. A null contentDescription marks the
                    // image as decorative for accessibility services.
                    Image(
                        painter = painterResource(R.drawable.ic_finger),
                        contentDescription = null
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = gesturesArrows)
                    )
                }

                // Center row
                Row(
                    modifier = Modifier.fillMaxHeight(1f),
                    horizontalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.default_margin_gigant)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The arrows in this row are held a fixed default_margin_gigant apart instead
                    // of being spread out. The outer Row's SpaceBetween then places the three
                    // groups across 75% of the width.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_left),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = gesturesArrows)
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_finger_alt),
                        contentDescription = null
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = gesturesArrows)
                    )
                }

                // Right column
                Column(
                    modifier = Modifier.fillMaxHeight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The right column repeats the left column's arrow layout and differs only in
                    // its finger drawable.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_up),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = gesturesArrows)
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_finger_double),
                        contentDescription = null
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_down),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(color = gesturesArrows)
                    )
                }
            }

            // Close button
            IconButton(
                icon = R.drawable.ic_cancel,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(
                        top = dimensionResource(R.dimen.default_margin_giant)
                    )
                    .padding(
                        end = dimensionResource(R.dimen.default_margin_huge)
                    ),
                onClick = { actions.invoke(PlayerActions.OnGesturesHelperClose) }
            )
        }
    }
}

/**
 * IDE-only previews, kept private so other code cannot call them.
 */
@Preview
@Composable
private fun BackgroundPreview() {
    Background()
}

@Preview
@Composable
private fun GesturesHelpPreview() {
    // With an empty lambda, tapping the close button in the preview has no effect.
    GesturesHelp(actions = {})
}
