package com.belroro.utils

import androidx.biometric.BiometricPrompt

/** The outcome of a biometric prompt shown by [BiometricHelper]. */
interface BiometricAuthListener {
    fun onAuthSucceeded(result: BiometricPrompt.AuthenticationResult)

    /** The prompt ended without success, including when the user cancelled it. */
    fun onAuthError(errorMessage: String)
}
