/*
 * Actions from the bind-TV content: a back press, or an OTP edit with its filled flag.
 */
package com.belroro.compose.settings.bindtv

sealed interface SettingsBindTvScreenAction {
    data object OnBackClick : SettingsBindTvScreenAction
    data class OnOtpChanged(val value: String, val isFilled: Boolean) : SettingsBindTvScreenAction
}
