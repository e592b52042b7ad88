/*
 * Maps each player action button choice to the string resource used as its label.
 */
package com.belroro.compose.player

import com.belroro.R

import androidx.annotation.StringRes

enum class ActionButtonAction(@StringRes val title: Int) {
    TO_START_POSITION(R.string.player_action_watch_from_start),
    SKIP_INTRO(R.string.player_action_skip_intro),
    UNKNOWN(R.string.error_title)
}
