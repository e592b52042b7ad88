package valvovia

/**
 * This settings help screen state is the live code's com.belroro.compose.settings.help one; this name points at it.
 */
typealias SettingsHelpScreenState = com.belroro.compose.settings.help.SettingsHelpScreenState
