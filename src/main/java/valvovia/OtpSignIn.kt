/*
 * Phone-input state holding the entered otp, error text, code-receiving button settings and the
 * preceding state.
 */
package valvovia

internal data class OtpSignIn(
    val otp: String,
    internal val error: String = "",
    internal val codeReceivingEnabled: Boolean = false,
    internal val codeReceivingBtnText: String = "",
    override val prevState: PhoneInputState? = null
) : PhoneInputState
