package com.belroro.utils

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

/** Shows the system biometric prompt over the current activity. */
class BiometricHelper(
    private val currentActivityHelper: CurrentActivityHelper,
    private val resourceReader: ResourceReader,
) {

    /** Whether the device can check the user by biometrics now (hardware present, enrolled). */
    fun isBiometricAvailable(): Boolean {
        val activity = currentActivityHelper.getCurrentActivity() ?: return false
        return BiometricManager.from(activity).canAuthenticate(BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }

    /** Asks for a biometric check under [title]; with no current activity it fails at once. */
    fun authenticate(title: String, listener: BiometricAuthListener) {
        val activity = currentActivityHelper.getCurrentActivity()
        if (activity == null) {
            listener.onAuthError("")
            return
        }
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                listener.onAuthSucceeded(result)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                listener.onAuthError(errString.toString())
            }
        }
        val prompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback)
        val info = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .setNegativeButtonText(resourceReader.getString(android.R.string.cancel))
            .build()
        prompt.authenticate(info)
    }
}
