/*
 * Dismiss outcomes: positive, neutral, negative, plus an UNDEFINED value.
 */
package com.belroro.dialogs.pincode

enum class PinDialogDismiss {
    DISMISS_POSITIVE,
    DISMISS_NEUTRAL,
    DISMISS_NEGATIVE,
    UNDEFINED
}
