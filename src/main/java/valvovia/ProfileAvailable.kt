package valvovia

/** Whether the account may create a kids profile. */
data class ProfileAvailable(val available: Boolean)
