package com.belroro.dialogs.pincode

/**
 * Ordinals run from ACCOUNT_VALIDATE 0 to RECOVER 4, so reordering changes them.
 */
enum class DialogScreen {
    ACCOUNT_VALIDATE,
    BIOMETRIC_REQUEST,
    ONBOARDING,
    PINPAD,
    RECOVER
}
