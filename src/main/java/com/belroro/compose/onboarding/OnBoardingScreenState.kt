/*
 * Immutable onboarding UI snapshot: registration visibility, a buffering flag, and the current
 * player, or null when none exists.
 */
package com.belroro.compose.onboarding

import androidx.media3.common.Player

data class OnBoardingScreenState(
    val registrationVisibility: Boolean = false,
    val showLoadingIndicator: Boolean = false,
    val player: Player? = null,
){
    companion object {
        val EMPTY = OnBoardingScreenState()
    }
}
