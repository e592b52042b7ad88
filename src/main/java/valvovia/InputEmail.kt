/*
 * Email entry state with the field value, an error message, social buttons and an optional
 * previous state.
 */
package valvovia

import androidx.compose.ui.text.input.TextFieldValue

data class InputEmail(
    val email: TextFieldValue = TextFieldValue(""),
    val error: String = "",
    val socialButtons: List<SocialButton> = emptyList(),

    override val prevState: PhoneInputState? = null,
) : PhoneInputState
