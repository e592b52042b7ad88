/*
 * Shows a download item's state as an icon inside a clickable row, with an optional label and an
 * optional dropdown menu. The item's state is used as the key into private lookup tables that pick
 * the icon and the badge drawables. The same state also starts or stops a slow spin animation,
 * which rotates the icon while the item is waiting. When the state is IN_PROGRESS, a progress
 * indicator is drawn over the icon. The boolean menu state is shared with MenuItemsContent, and
 * choosing the menu entry closes the menu and passes the item to the same click callback the row
 * uses.
 */
package com.belroro.widget.compose.widget

import com.belroro.R

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow

import com.belroro.repositories.models.DownloadItem
import com.belroro.repositories.models.DownloadState
import com.belroro.widget.compose.theme.StateTextColor
import com.belroro.widget.compose.theme.stateTextStyle
import com.belroro.widget.compose.widget.utils.NoRippleInteractionSource

import kotlin.text.Typography

@Composable
fun DownloadStateIcon(
    modifier: Modifier = Modifier,
    downloadState: DownloadItem,
    stateText: String,
    usePrimaryIcon: Boolean = false,
    showText: Boolean,
    onItemClick: (DownloadItem) -> Unit = {},
    style: DownloadIconStyle = DownloadIconStyle.DEFAULT,
    showMenu: Boolean = true,
    interactionSource: MutableInteractionSource = NoRippleInteractionSource(),
    indication: Indication? = null,
    contentPadding: PaddingValues = PaddingValues()
) {
    // Drives the dropdown's expanded flag; it starts closed, and both the dismiss handler and
    // MenuItemsContent reset it to false.
    val menuState = remember { mutableStateOf(false) }
    // Rotation in degrees, read inside the icon's graphicsLayer block below.
    val spinAnimation = remember { Animatable(0f) }

    // Keyed on the state, so a state change cancels the running animateTo and starts this block
    // again with the new state.
    LaunchedEffect(downloadState.state) {
        if (downloadState.state in spinningStates) {
            // One full turn takes 30,000 ms with linear easing, which is 12 degrees per second;
            // Restart jumps from 360 back to 0, and the icon looks the same at both angles.
            spinAnimation.animateTo(
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 30_000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            )
        } else {
            // Snapping to 0 first leaves any state that doesn't spin drawn upright, not frozen at
            // whatever angle it had reached.
            spinAnimation.snapTo(0f)
            spinAnimation.stop()
        }
    }

    // The whole row, icon and label, is one button target, and it reports the current item. By
    // default there is no visible ripple, because the indication is null and the interaction
    // source is NoRippleInteractionSource.
    Row(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                enabled = true,
                onClick = { onItemClick(downloadState) },
                role = Role.Button
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.size(
                dimensionResource(
                    if (usePrimaryIcon) R.dimen.bx_primary_download_button_size
                    else R.dimen.bx_secondary_download_button_size
                )
            ),
            contentAlignment = Alignment.Center
        ) {
            // A state missing from the table falls back to the unknown drawable. IN_PROGRESS has
            // no entry, so it gets the unknown icon, with the progress indicator drawn on top.
            val iconRes = if (usePrimaryIcon) {
                primaryIcons[downloadState.state] ?: R.drawable.bx_ic_primary_unknown
            } else {
                secondaryIcons[downloadState.state] ?: R.drawable.bx_ic_secondary_unknown
            }

            // Because the rotation is read inside the graphicsLayer lambda, each animation frame
            // updates only the layer, without recomposing the icon. The padding comes after the
            // layer in the chain, so the padded content turns together with the icon.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(1.0f)
                    .graphicsLayer { rotationZ = spinAnimation.value }
                    .padding(contentPadding),
                tint = style.iconColor
            )

            // The badge tables have exactly the keys in spinningStates, so inside this branch the
            // lookup finds a drawable.
            if (downloadState.state in spinningStates) {
                val badgeRes = if (usePrimaryIcon) {
                    primaryBadges[downloadState.state]
                } else secondaryBadges[downloadState.state]

                Icon(
                    painter = painterResource(badgeRes ?: 0),
                    contentDescription = null,
                    modifier = Modifier.size(
                        dimensionResource(
                            if (usePrimaryIcon) R.dimen.bx_primary_download_badge_size
                            else R.dimen.bx_secondary_download_badge_size
                        )
                    ),
                    tint = style.iconColor
                )
            }

            // Converts whole percents into the 0 to 1 range, for example 45 becomes 45f / 100 =
            // 0.45f.
            if (downloadState.state == DownloadState.IN_PROGRESS) {
                DownloadProgress(
                    progress = downloadState.intPercents.toFloat() / 100,
                )
            }
        }

        // The label stays on one line and is cut off with an ellipsis when the row is too narrow.
        if (showText) {
            Text(
                text = stateText,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.bx_space_small))
                    .padding(vertical = dimensionResource(R.dimen.bx_item_margin)),
                color = StateTextColor,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = Typography.stateTextStyle
            )
        }
    }

    // The menu's Box is a sibling of the row, not inside it, and it is aligned to the top end.
    if (showMenu) {
        Box(contentAlignment = Alignment.TopEnd) {
            DropdownMenu(
                expanded = menuState.value,
                onDismissRequest = { menuState.value = false },
                modifier = Modifier.background(
                    color = style.menuBackground,
                    shape = RectangleShape
                )
            ) {
                MenuItemsContent(downloadState, onItemClick, menuState)
            }
        }
    }
}

// States shown with a rotating icon and a waiting badge.
private val spinningStates = setOf(
    DownloadState.WAIT_CAPABILITY,
    DownloadState.INITIALIZATION,
    DownloadState.QUEUED
)

/**
 * The three waiting states share the queued icon, NOT_AVAILABLE shows the retry icon, and
 * IN_PROGRESS has no entry.
 */
private val primaryIcons = mapOf(
    DownloadState.WAIT_CAPABILITY to R.drawable.bx_ic_primary_queued,
    DownloadState.INITIALIZATION to R.drawable.bx_ic_primary_queued,
    DownloadState.QUEUED to R.drawable.bx_ic_primary_queued,
    DownloadState.COMPLETED to R.drawable.bx_ic_primary_completed,
    DownloadState.PAUSED to R.drawable.bx_ic_primary_paused,
    DownloadState.ERROR to R.drawable.bx_ic_primary_error,
    DownloadState.NOT_AVAILABLE to R.drawable.bx_ic_primary_retry,
    DownloadState.UNKNOWN to R.drawable.bx_ic_primary_unknown
)

/**
 * Same keys as primaryIcons, mapped to the secondary-size drawables.
 */
private val secondaryIcons = mapOf(
    DownloadState.WAIT_CAPABILITY to R.drawable.bx_ic_secondary_queued,
    DownloadState.INITIALIZATION to R.drawable.bx_ic_secondary_queued,
    DownloadState.QUEUED to R.drawable.bx_ic_secondary_queued,
    DownloadState.COMPLETED to R.drawable.bx_ic_secondary_completed,
    DownloadState.PAUSED to R.drawable.bx_ic_secondary_paused,
    DownloadState.ERROR to R.drawable.bx_ic_secondary_error,
    DownloadState.NOT_AVAILABLE to R.drawable.bx_ic_secondary_retry,
    DownloadState.UNKNOWN to R.drawable.bx_ic_secondary_unknown
)

/**
 * Drawn over the spinning icon at badge size, and only for the states in spinningStates.
 */
private val primaryBadges = mapOf(
    DownloadState.WAIT_CAPABILITY to R.drawable.bx_ic_primary_progress_animation,
    DownloadState.INITIALIZATION to R.drawable.bx_ic_primary_progress_animation,
    DownloadState.QUEUED to R.drawable.bx_ic_primary_progress_animation
)

/**
 * Secondary-size counterpart of primaryBadges, with the same three keys.
 */
private val secondaryBadges = mapOf(
    DownloadState.WAIT_CAPABILITY to R.drawable.bx_ic_secondary_progress_animation,
    DownloadState.INITIALIZATION to R.drawable.bx_ic_secondary_progress_animation,
    DownloadState.QUEUED to R.drawable.bx_ic_secondary_progress_animation
)

/**
 * The menu's one entry, named after what a tap does in the item's state; choosing it closes the
 * menu and passes the item on.
 */
@Composable
private fun MenuItemsContent(
    item: DownloadItem,
    onItemClick: (DownloadItem) -> Unit,
    menuState: MutableState<Boolean>,
) {
    // The waiting states and IN_PROGRESS all offer pause. Any state not listed, such as
    // NOT_AVAILABLE or UNKNOWN, falls through to start.
    val label = when (item.state) {
        DownloadState.IN_PROGRESS, DownloadState.QUEUED, DownloadState.INITIALIZATION,
        DownloadState.WAIT_CAPABILITY -> R.string.download_state_pause
        DownloadState.PAUSED -> R.string.download_state_resume
        DownloadState.ERROR -> R.string.download_state_retry
        DownloadState.COMPLETED -> R.string.download_state_delete
        else -> R.string.download_state_start
    }
    // The menu is closed before the callback runs, so it hides whatever the callback then does to
    // the item's state.
    DropdownMenuItem(
        onClick = {
            menuState.value = false
            onItemClick(item)
        }
    ) {
        Text(text = stringResource(label))
    }
}
