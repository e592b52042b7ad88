/*
 * Six SHOW_ states for the dialog, plus an UNDEFINED value.
 */
package com.belroro.dialogs.pincode

enum class PinDialogState {
    SHOW_ONBOARDING,
    SHOW_SETUP_PIN,
    SHOW_CHECK_PIN,
    SHOW_BIO_REQUEST,
    SHOW_ACC_VALIDATE,
    SHOW_RECOVERY,
    UNDEFINED
}
