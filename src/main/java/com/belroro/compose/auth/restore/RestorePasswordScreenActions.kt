/*
 * Defines the closed set of user events the restore-password content can send, so the screen's
 * when over them needs no else branch.
 */
package com.belroro.compose.auth.restore

sealed interface RestorePasswordScreenActions {
    data object OnBackClick : RestorePasswordScreenActions
    data object OnRequestNewCode : RestorePasswordScreenActions
    data object OnSavePassClick : RestorePasswordScreenActions
    data class OnOtpChanged(val optText: String, val isOtpFilled: Boolean) : RestorePasswordScreenActions
    data class OnPasswordFieldChanged(val value: String) : RestorePasswordScreenActions
}
