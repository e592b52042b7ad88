package com.belroro.widget.pinpad

import com.belroro.R

import androidx.annotation.DrawableRes

/**
 * Supported types of keypad buttons.
 *
 * @property iconRes Icon resource ID.
 */
@Suppress(
    "AnnotateVersionCheck",
    "EmptyClassBlock",
)
/**
 * Being sealed, a `when` over the types can be exhaustive. The nested sealed Digit lets callers
 * test `is Digit` and read its digit.
 */
sealed class PinButtonType(@DrawableRes val iconRes: Int) {
    /**
     * "Digit" keypad button.
     */
    sealed class Digit(internal val digit: Int, iconRes: Int) :
        PinButtonType(iconRes) {

        /**
         * Each object pairs a value from 0 to 9 with its own icon. Keep the digit and the drawable
         * matched when editing.
         */
        data object Zero : Digit(0, R.drawable.pj_number_round)
        data object One : Digit(1, R.drawable.b_number_round)
        data object Two : Digit(2, R.drawable.c_number_round)
        data object Three : Digit(3, R.drawable.d_number_round)
        data object Four : Digit(4, R.drawable.e_number_round)
        data object Five : Digit(5, R.drawable.f_number_round)
        data object Six : Digit(6, R.drawable.g_number_round)
        data object Seven : Digit(7, R.drawable.h_number_round)
        data object Eight : Digit(8, R.drawable.i_number_round)
        data object Nine : Digit(9, R.drawable.l_number_round)
    }

    /**
     * "Delete" (Remove character from the entered PIN) keypad button.
     */
    @Suppress("AnnotateVersionCheck")
    data object Delete : PinButtonType(R.drawable.delete_round_icon)

    /**
     * "Biometric" (Activate biometric authentication prompt) keypad button.
     */
    @Suppress("AnnotateVersionCheck")
    data object Biometric : PinButtonType(R.drawable.ic_fingerprint)
}
