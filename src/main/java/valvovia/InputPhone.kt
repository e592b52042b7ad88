/*
 * Phone input state holding the typed number, its display transformation, an error text and the
 * previous state.
 */
package valvovia

import androidx.compose.ui.text.input.VisualTransformation

data class InputPhone(
    val phone: String,
    val phoneTransformation: VisualTransformation,
    val error: String,
    override val prevState: PhoneInputState?
) : PhoneInputState
