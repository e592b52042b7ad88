/*
 * Holds the immutable help screen state: support contacts, app version, network error and the
 * complaint wait countdown, which the view model replaces by copying.
 */
package com.belroro.compose.settings.help

import com.belroro.repositories.NetErrorType
import com.belroro.repositories.models.SupportContact

data class SettingsHelpScreenState(
    val phone: SupportContact = SupportContact.EMPTY,
    val email: SupportContact = SupportContact.EMPTY,
    val appVersion: String = "2.2.4",
    val networkError: NetErrorType = NetErrorType.NO_ERROR,
    val isShowComplicateTime: Boolean = false,
    val complicateWaitTime: Long = 0
)
