/*
 * Draws a rounded, outlined row holding a free-trial label and a switch, with a fixed hint line
 * under it. Taps go to the outlined box, not to the switch. When enabled, the box sends taps
 * through a debounced click to onClick; when disabled it ignores them. The switch only shows the
 * checked value it is given, so the caller owns that state and must flip it in onClick for the
 * switch to move.
 */
package com.belroro.compose.purchase.composables

import com.belroro.R

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.widget.compose.theme.ColorWhite
import com.belroro.widget.compose.theme.regular
import com.belroro.widget.compose.theme.switchDefaultState
import com.belroro.widget.compose.widget.utils.clickableDebounce

import kotlin.text.Typography

@Composable
fun FlexibleTrialToggle(
    days: Int,
    checked: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // The title is dimmed while the toggle is disabled
    val alpha = remember(enabled) { mutableFloatStateOf(if (enabled) 1f else 0.4f) }
    // One shape is used for both the clip and the border, so the tap ripple and the outline follow
    // the same rounded corners.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_2))
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clip comes before the click modifier so the ripple stays inside the corners. When
        // disabled, an empty Modifier is chained instead, so the box takes no clicks at all.
        Box(
            modifier = Modifier
                .clip(shape)
                .border(
                    width = dimensionResource(id = R.dimen.stroke_2),
                    shape = shape,
                    color = ColorWhite.copy(alpha = 0.16f)
                )
                .then(if (enabled) Modifier.clickableDebounce(onClick = onClick) else Modifier),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.padding(
                    horizontal = dimensionResource(id = R.dimen.interval_1_5),
                    vertical = dimensionResource(id = R.dimen.interval_1)
                ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight(1f, fill = true) gives the label the width left after the switch. A long
                // label is cut with an ellipsis on one line rather than pushing the switch off the
                // row.
                Text(
                    modifier = Modifier.weight(1f, true),
                    text = stringResource(R.string.free_trial_on_x_days, days),
                    style = Typography.regular(),
                    color = ColorWhite.copy(alpha = alpha.floatValue),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // With onCheckedChange null the switch has no click handling of its own, so a tap
                // on it goes to the parent box. The enabled flag only changes how it looks.
                Switch(
                    checked = checked,
                    onCheckedChange = null,
                    enabled = enabled,
                    colors = switchDefaultState()
                )
            }
        }
        // The hint is always shown at a fixed 0.4 alpha, whatever the value of enabled.
        Text(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(top = dimensionResource(id = R.dimen.interval_1)),
            text = stringResource(R.string.you_can_cancel_subscription),
            style = Typography.regular(),
            color = ColorWhite.copy(alpha = 0.4f)
        )
    }
}
