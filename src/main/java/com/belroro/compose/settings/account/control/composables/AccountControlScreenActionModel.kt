package com.belroro.compose.settings.account.control.composables

/** The taps of the account-control list (AccountControlContent), one object a row, and back. */
sealed interface AccountControlScreenActionModel {
    data object OnBackClick : AccountControlScreenActionModel
    data object OnParentControlClick : AccountControlScreenActionModel
    data object OnAccountServiceClick : AccountControlScreenActionModel
    data object OnPrivacyClick : AccountControlScreenActionModel
    data object OnNotificationClick : AccountControlScreenActionModel
    data object OnPersonalInfoClick : AccountControlScreenActionModel
}
