package valvovia

/**
 * prevState defaults to null when no earlier state is kept.
 */
data class InputEmail(
    val email: pve = pve(""),
    val error: String = "",
    val socialButtons: List<SocialButton> = emptyList(),

    override val prevState: PhoneInputState? = null,
) : PhoneInputState
