/*
 * Relays Android biometric prompt callbacks into a prompt state object reached through the
 * listener, which every callback casts to PromptCallbackBridge, so any other listener type throws
 * ClassCastException. Errors, failures and successes are each posted to their own live data holder
 * on that state, and the holder is created on first use. Each callback does nothing when the
 * bridge's reference yields null or the state is not awaiting a result, and errors are also
 * dropped while suppressed. Help messages are ignored.
 */
package valvovia;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final AuthenticationListener listener;

    public BiometricAuthCallback(AuthenticationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAuthenticationError(int i, CharSequence charSequence) {
        PromptCallbackBridge bridge = (PromptCallbackBridge) this.listener;
        if (bridge.viewModelRef.get() == null || ((BiometricPromptState) bridge.viewModelRef.get()).errorsSuppressed || !((BiometricPromptState) bridge.viewModelRef.get()).awaitingResult) {
            return;
        }
        // The platform's error code and message are wrapped exactly as they arrived, so observers
        // of the error holder see the raw values.
        AuthError authError = new AuthError(i, charSequence);
        BiometricPromptState promptState = (BiometricPromptState) bridge.viewModelRef.get();
        if (promptState.errorLiveData == null) {
            promptState.errorLiveData = new androidx.lifecycle.b();
        }
        BiometricPromptState.updateValue(promptState.errorLiveData, authError);
    }

    @Override
    public void onAuthenticationFailed() {
        PromptCallbackBridge bridge = (PromptCallbackBridge) this.listener;
        if (bridge.viewModelRef.get() == null || !((BiometricPromptState) bridge.viewModelRef.get()).awaitingResult) {
            return;
        }
        BiometricPromptState promptState = (BiometricPromptState) bridge.viewModelRef.get();
        if (promptState.failureLiveData == null) {
            promptState.failureLiveData = new androidx.lifecycle.b();
        }
        BiometricPromptState.updateValue(promptState.failureLiveData, Boolean.TRUE);
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        if (authenticationResult != null) {
            BiometricPrompt.CryptoObject cryptoObject = authenticationResult.getCryptoObject();
            int i = Build.VERSION.SDK_INT;
            // Only on API 30 or later, and only for a crypto object that holds no cipher,
            // signature or MAC, is the identity credential read.
            if (cryptoObject != null && CryptoObjectCompat.getCipher(cryptoObject) == null && CryptoObjectCompat.getSignature(cryptoObject) == null && CryptoObjectCompat.getMac(cryptoObject) == null && i >= 30) {
                CryptoObjectApi30.getIdentityCredential(cryptoObject);
            }
        }
        // Worked cases: on API 30 and above the type comes from the result, or is -1 if the result
        // is null; API 29 gives -1; API 28 and below give 2.
        int i2 = Build.VERSION.SDK_INT;
        // -1 stands for an authentication type that cannot be determined
        int authType = i2 >= 30 ? authenticationResult != null ? AuthResultCompat.getAuthenticationType(authenticationResult) : -1 : i2 != 29 ? 2 : -1;
        AuthResult authResult = new AuthResult();
        PromptCallbackBridge bridge = (PromptCallbackBridge) this.listener;
        if (bridge.viewModelRef.get() == null || !((BiometricPromptState) bridge.viewModelRef.get()).awaitingResult) {
            return;
        }
        // When the type cannot be determined, the state's pending data is reset before the fresh
        // result is posted.
        if (authType == -1) {
            ((BiometricPromptState) bridge.viewModelRef.get()).resetPendingState();
            authResult = new AuthResult();
        }
        BiometricPromptState promptState = (BiometricPromptState) bridge.viewModelRef.get();
        if (promptState.resultLiveData == null) {
            promptState.resultLiveData = new androidx.lifecycle.b();
        }
        BiometricPromptState.updateValue(promptState.resultLiveData, authResult);
    }
}
