package valvovia

/**
 * Phone-entry state. prevState holds the preceding PhoneInputState, or null when there is none.
 */
data class InputPhone(
    val phone: PhoneNumber,
    val phoneTransformation: PhoneTransformation,
    val error: String,
    override val prevState: PhoneInputState?
) : PhoneInputState
