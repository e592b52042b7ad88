/*
 * Immutable state for the bind-TV screen; updates make copies, and EMPTY holds all the defaults.
 */
package com.belroro.compose.settings.bindtv

data class SettingsBindTvScreenState(
    val otpText: String = "",
    val otpErrorText: String = "",
    val isFullscreen: Boolean = false,
) {
    companion object {
        val EMPTY = SettingsBindTvScreenState()
    }
}
