/*
 * Fills the screen with a surface in the background color. It passes the state and the action
 * callback unchanged to the inner content, which draws the list and the logo.
 */
package com.belroro.compose.general.composables

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belroro.compose.general.GeneralScreenActions
import com.belroro.compose.general.GeneralScreenState
import com.belroro.widget.compose.theme.BackgroundColor

@Composable
fun GeneralScreenContent(
    modifier: Modifier = Modifier,
    state: GeneralScreenState,
    actions: (GeneralScreenActions) -> Unit
) {
    Surface(
        modifier = modifier.fillMaxSize(),
        color = BackgroundColor,
    ) {
        GeneralScreenInnerContent(state = state, actions = actions)
    }
}
