package valvovia

/**
 * Parent-control status is kept both as display text and as a separate flag.
 */
data class SettingsAccountState(
    val accountData: AccountData,
    val isGoogleSignInEnabled: Boolean,
    val parentControlStateText: String,
    val isParentControlServiceEnabled: Boolean
)
