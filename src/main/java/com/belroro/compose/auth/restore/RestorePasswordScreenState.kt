/*
 * Holds the immutable UI state of the restore-password screen. Every field has a default, so the
 * shared empty instance starts loading, with empty text and the change-password button disabled.
 */
package com.belroro.compose.auth.restore

import com.belroro.compose.auth.united.CurrentAuthType

data class RestorePasswordScreenState(
    val login: String = "",
    val authType: CurrentAuthType = CurrentAuthType.EMAIL,
    val isLoading: Boolean = true,
    val otpText: String = "",
    val otpErrorText: String = "",
    val codeReceivingDisabled: Boolean = false,
    val negativeBtnText: String = "",
    val changePassBtnEnabled: Boolean = false,
    val passwordErrorMessage: String = "",
    val newPassword: String = "",
) {
    companion object {
        val empty = RestorePasswordScreenState()
    }
}
