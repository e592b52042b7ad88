/*
 * Immutable UI state for account settings; every field has a default, so SettingsAccountState()
 * starts empty and not refreshing.
 */
package com.belroro.compose.settings.account

import com.belroro.repositories.models.AccountData

data class SettingsAccountState(
    val accountData: AccountData = AccountData.EMPTY,

    val isGoogleSignInEnabled: Boolean = false,
    val parentControlStateText: String = "",
    val isParentControlServiceEnabled: Boolean = false,
    val isRefreshing: Boolean = false,
)
