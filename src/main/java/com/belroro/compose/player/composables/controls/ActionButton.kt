/*
 * Shows an outlined button labelled with the action's title string; a click hands the same state
 * back to the caller's handler.
 */
package com.belroro.compose.player.composables.controls

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belroro.compose.player.ActionButtonState
import com.belroro.widget.compose.widget.buttons.OutlinedButton

@Composable
internal fun ActionButton(
    state: ActionButtonState,
    onClick: (ActionButtonState) -> Unit,
    modifier: Modifier,
) {
    OutlinedButton(
        stringResource(state.action.title),
        remember(state, onClick) { { onClick(state) } },
        modifier,
    )
}
