package valvovia

import kotlinx.serialization.Serializable


/**
 * Every field is optional and null by default, so any subset can be sent.
 */
@Serializable
public data class SignInUpApi(
    public val email: String? = null,
    public val pass: String? = null,
    public val phone: String? = null,
    public val netToken: String? = null,
    public val otp: String? = null,
) {
    public companion object
}
