package valvovia

/**
 * The account settings state is the settings screen's one; this name points at it.
 */
typealias SettingsAccountState = com.belroro.compose.settings.account.SettingsAccountState
