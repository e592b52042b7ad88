package valvovia

/** Result of an account check: whether an account already exists for the login. */
data class SignUpCredential(val exists: Boolean)
