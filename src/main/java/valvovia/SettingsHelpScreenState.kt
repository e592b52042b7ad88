package valvovia

/**
 * Data class, so states with equal fields compare equal.
 */
data class SettingsHelpScreenState(
    val phone: SupportContact,
    val email: SupportContact,
    val appVersion: String,
    val networkError: ConnectionType,
    val isShowComplicateTime: Boolean,
    val complicateWaitTime: Long,
)
