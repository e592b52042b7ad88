package valvovia

/** Posted by a sign-in method once the code is verified and the [account] is loaded. */
data class SessionLoaded(val account: Account)
