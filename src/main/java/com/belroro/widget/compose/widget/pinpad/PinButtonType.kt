package com.belroro.widget.compose.widget.pinpad

import com.belroro.R

import androidx.annotation.DrawableRes

/**
 * Represents the different types of buttons available on the PIN pad.
 * Each button has an associated icon resource.
 * This sealed class hierarchy allows for type-safe handling of different button functionalities.
 *
 * @param iconRes The resource ID of the icon for the button.
 */
sealed class PinButtonType(@field:DrawableRes val iconRes: Int) {
    /**
     * Represents a delete button with a back arrow icon.
     */
    data object Delete : PinButtonType( R.drawable.ic_baseline_keyboard_backspace_24)
    /**
     * Represents a biometric authentication button with a fingerprint icon.
     */
    data object Biometric : PinButtonType(R.drawable.ic_fingerprint)

    /**
     * Represents a digit button (0-9) with a numeric icon.
     * This allows for standard digit entries.
     *
     * @param value The integer value of the digit (0-9).
     * @param iconRes The resource ID of the icon for the digit button.
     */
    sealed class Digit(val value: Int, iconRes: Int) : PinButtonType(iconRes) {
        /**
         * Each digit is a singleton whose value matches its icon. PinButton styles every Digit
         * subtype alike, with the filled background and 40% icon, so these ten share one look.
         */
        data object Zero : Digit(0, R.drawable.ic_code_0_box)
        data object One : Digit(1, R.drawable.ic_code_1_box)
        data object Two : Digit(2, R.drawable.ic_code_2_box)
        data object Three : Digit(3, R.drawable.ic_code_3_box)
        data object Four : Digit(4, R.drawable.ic_code_4_box)
        data object Five : Digit(5, R.drawable.ic_code_5_box)
        data object Six : Digit(6, R.drawable.ic_code_6_box)
        data object Seven : Digit(7, R.drawable.ic_code_7_box)
        data object Eight : Digit(8, R.drawable.ic_code_8_box)
        data object Nine : Digit(9, R.drawable.ic_code_9_box)

    }
}
