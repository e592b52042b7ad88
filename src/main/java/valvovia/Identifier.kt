package valvovia

/**
 * What the user typed to sign in, up or reset: an email or a phone, with a password, a social
 * network token or a one-time code. Written from its callers (AuthRepository and the auth
 * flows, which pass the email first, the phone third and the code by name); it becomes the
 * SignInUpApi request body.
 */
data class Identifier(
    val email: String? = null,
    val password: String? = null,
    val phone: String? = null,
    val token: String? = null,
    val code: String? = null,
)
