package com.belroro.dialogs.pincode

/**
 * Ordinals run from ACCOUNT_VALIDATE 0 to RECOVER_ERROR 5, so reordering changes them.
 */
enum class DialogScreen {
    ACCOUNT_VALIDATE,
    BIOMETRIC_REQUEST,
    ONBOARDING,
    PINPAD,
    RECOVER,
    /** The recover request failed: shown by the dialog's ComposeView, not an included page. */
    RECOVER_ERROR
}
