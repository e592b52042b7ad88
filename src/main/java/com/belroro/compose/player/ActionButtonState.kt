/*
 * Holds whether the action button is shown and which action it performs.
 */
package com.belroro.compose.player

import androidx.media3.common.util.UnstableApi

@UnstableApi
data class ActionButtonState(
    val showButton: Boolean = false,
    val action: ActionButtonAction = ActionButtonAction.UNKNOWN,
)
